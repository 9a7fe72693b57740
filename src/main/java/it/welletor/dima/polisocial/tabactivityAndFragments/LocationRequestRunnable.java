/*
 * Deferred call that passes the map fragment's Google API client and a VenuesMapFragment held as
 * listener to a Play Services location method; both fields are read only when run executes.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

class LocationRequestRunnable implements Runnable {
    private final VenuesMapFragment mapFragment;
    private final VenuesMapFragment locationListener;

    LocationRequestRunnable(VenuesMapFragment map, VenuesMapFragment locListenerHolder) {
        mapFragment = map;
        locationListener = locListenerHolder;
    }

    public void run() {
        com.google.android.gms.location.i.b.a(mapFragment.googleApiClient, locationListener);
    }
}
