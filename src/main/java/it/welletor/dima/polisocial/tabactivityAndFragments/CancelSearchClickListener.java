/*
 * Click handler that stops the map fragment's venue loading task, if one was started, and then
 * asks the shared tab host to switch venue views.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

class CancelSearchClickListener implements View.OnClickListener {
    private final VenuesMapFragment mapFragment;

    CancelSearchClickListener(VenuesMapFragment map) {
        mapFragment = map;
    }

    public void onClick(View v) {
        if ((mapFragment.venuesTask != null)) {
            mapFragment.venuesTask.cancel(true);
        }

        VenuesMapFragment.parentTabs.switchVenuesView();

    }
}
