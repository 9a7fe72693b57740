package it.welletor.dima.polisocial.creationActivities;

public class ChipItem implements com.plumillonforge.android.chipview.a_2 {

    private final String label;

    public ChipItem(String label) {
        this.label = label;
    }

    @Override
    public String a() {
        return label;
    }

}
