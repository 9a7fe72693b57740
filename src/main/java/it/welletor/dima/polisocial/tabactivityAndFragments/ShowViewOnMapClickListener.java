/*
 * Map tap handler that makes the map fragment's GPS button visible again, after
 * HideViewOnMarkerClickListener hid it when a marker was tapped.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class ShowViewOnMapClickListener implements GoogleMap.OnMapClickListener {
    private final VenuesMapFragment.VenuesLoadTask loadTask;

    ShowViewOnMapClickListener(VenuesMapFragment.VenuesLoadTask venuesLoadTask) {
        loadTask = venuesLoadTask;
    }

    @Override
    public void onMapClick(LatLng point) {
        loadTask.outer.gpsFab.setVisibility(View.VISIBLE);
        loadTask.outer.gpsFab.show();
    }
}
