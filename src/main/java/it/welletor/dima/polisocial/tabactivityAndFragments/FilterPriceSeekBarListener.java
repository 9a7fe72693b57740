/*
 * Keeps the filter fragment's price label in step with the price seek bar, writing the bar's value
 * followed by a euro sign.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.widget.SeekBar;

class FilterPriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final MapFilterFragment filterFragment;

    FilterPriceSeekBarListener(MapFilterFragment mapFilterFragment) {
        filterFragment = mapFilterFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so the label follows both drags and programmatic setProgress calls;
        // a value of 40 shows as "40 €".
        filterFragment.priceText.setText(Integer.toString(progress)+" €");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
