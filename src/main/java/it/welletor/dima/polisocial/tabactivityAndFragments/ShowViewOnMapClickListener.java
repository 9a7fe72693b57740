package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

class ShowViewOnMapClickListener implements com.google.android.gms.maps.c_2.b_2 {
    private final VenuesMapFragment.VenuesLoadTask loadTask;

    ShowViewOnMapClickListener(VenuesMapFragment.VenuesLoadTask venuesLoadTask) {
        loadTask = venuesLoadTask;
    }

    @Override
    public void a(LatLng point) {
        // Restores the GPS button that the marker listener hid. The clicked point is not used.
        loadTask.outer.gpsFab.setVisibility(View.VISIBLE);
        loadTask.outer.gpsFab.a();
    }
}
