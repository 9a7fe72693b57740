/*
 * A tap on empty map space brings back the add-rental button that a marker tap set to GONE.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements GoogleMap.OnMapClickListener {
    final RentalMapFragment.RentalLoadTask loadTask;

    MapClickListener(RentalMapFragment.RentalLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // setVisibility undoes the GONE set by MarkerClickListener before the button's show call
        // runs.
        loadTask.outerFragment.addRentalButton.setVisibility(View.VISIBLE);
        loadTask.outerFragment.addRentalButton.show();
    }

}
