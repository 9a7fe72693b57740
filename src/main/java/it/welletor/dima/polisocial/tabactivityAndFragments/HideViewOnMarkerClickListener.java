/*
 * Marker tap handler that hides the map fragment's GPS button.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class HideViewOnMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    private final VenuesMapFragment.VenuesLoadTask loadTask;

    HideViewOnMarkerClickListener(VenuesMapFragment.VenuesLoadTask venuesLoadTask) {
        loadTask = venuesLoadTask;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        loadTask.outer.gpsFab.setVisibility(View.GONE);

        // Returning false keeps the map's default marker behaviour, so the info window and camera
        // move still happen.
        return false;
    }
}
