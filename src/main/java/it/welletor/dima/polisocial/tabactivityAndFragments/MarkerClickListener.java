/*
 * Hides the add-rental button when a marker is tapped; MapClickListener shows it again on the next
 * tap on empty map.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener  {
    final RentalMapFragment.RentalLoadTask loadTask;

    MarkerClickListener(RentalMapFragment.RentalLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        loadTask.outerFragment.addRentalButton.setVisibility(View.GONE);
        // Returning false keeps the map's default marker handling, which centers the camera and
        // opens the info window.
        return false;
    }
}
