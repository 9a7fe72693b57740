/*
 * Links the price slider to the rental map: the price label follows every progress change, and
 * releasing the slider makes its value the price cap and reloads the rentals.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.widget.SeekBar;

class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RentalMapFragment fragment;

    PriceSeekBarListener(RentalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing at 250, for example, sets maxPrice to 250, and the next load sends that as the
        // price limit; userChangedPrice makes that load show a progress dialog.
        fragment.maxPrice = seekBar.getProgress();
        fragment.userChangedPrice = true;
        fragment.reloadRentals();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Also runs when showRentals sets the progress itself, so after the first load the label
        // matches the slider.
        fragment.priceValue.setText(Integer.toString(progress) + " €");
    }

}
