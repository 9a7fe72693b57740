// Stand-in for Google Play services' fused location provider (a device service, not rebuilt), under
// the names the app calls: i.b.a(client, listener) asks for the device's position for the listener.
// It gives the newest last known fix of the device's enabled providers (the platform
// LocationManager) to the listener on the main thread while the client is connected; with no fix
// it gives nothing.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class i {

    private i() {
    }

    public static final class b {

        private b() {
        }

        public static void a(final GoogleApiClient client, final LocationListener listener) {
            LocationManager manager =
                    (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
            if (newest == null) {
                return;
            }
            final Location location = newest;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (client.isConnected()) {
                        listener.onLocationChanged(location);
                    }
                }
            });
        }
    }
}
