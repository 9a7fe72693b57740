package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

class HideViewOnMarkerClickListener implements com.google.android.gms.maps.c_2.c_3 {
    private final VenuesMapFragment.VenuesLoadTask loadTask;

    HideViewOnMarkerClickListener(VenuesMapFragment.VenuesLoadTask venuesLoadTask) {
        loadTask = venuesLoadTask;
    }

    @Override
    public boolean a(com.google.android.gms.maps.model.c_2 marker) {
        // Hides the GPS button while a marker is selected. ShowViewOnMapClickListener shows it
        // again on the next map click.
        loadTask.outer.gpsFab.setVisibility(View.GONE);

        return false;
    }
}
