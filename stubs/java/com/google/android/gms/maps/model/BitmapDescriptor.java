// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): a marker image, here a drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
