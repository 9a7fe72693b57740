/*
 * Wraps a fixed label so the chip view library can display it as a chip.
 */
package it.welletor.dima.polisocial.creationActivities;

public class ChipItem implements com.plumillonforge.android.chipview.Chip {

    private final String label;

    public ChipItem(String label) {
        this.label = label;
    }

    @Override
    public String getText() {
        return label;
    }

}
