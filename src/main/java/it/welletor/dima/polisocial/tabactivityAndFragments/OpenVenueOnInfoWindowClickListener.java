package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

class OpenVenueOnInfoWindowClickListener implements com.google.android.gms.maps.c_2.a_2 {
    private final ArrayList venues;
    private final VenuesMapFragment.VenuesLoadTask loadTask;

    OpenVenueOnInfoWindowClickListener(VenuesMapFragment.VenuesLoadTask venuesLoadTask, ArrayList venues) {
        loadTask = venuesLoadTask;
        this.venues = venues;
    }

    @Override
    public void a(com.google.android.gms.maps.model.c_2 marker) {

        // Each venue row holds its id at index 0, and the first row containing the marker's value
        // wins. With no match the id stays empty and the bare venue path opens.
        Iterator vin = venues.iterator();
        ArrayList curVen;
        String venId = "";
        while (vin.hasNext()) {
            curVen = (ArrayList) vin.next();
            if (curVen.contains(marker.c())) {
                venId = (String) curVen.get(0);
                break;
            }
        }

        String link = "http://foursquare.com/venue/" + venId;
        Intent webActivity = new Intent(Intent.ACTION_VIEW,
                Uri.parse(link));
        loadTask.outer.startActivity(webActivity);
    }
}
