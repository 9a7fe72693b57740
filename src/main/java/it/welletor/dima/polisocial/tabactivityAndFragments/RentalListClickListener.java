package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

/**
 * Shows the rentals of the map as a list, or hides the list again.
 */
class RentalListClickListener implements View.OnClickListener {

    final RentalMapFragment fragment;

    RentalListClickListener(RentalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleRentalList();
    }
}
