/*
 * Info window tap handler that finds the venue row containing the marker's title and opens that
 * venue's Foursquare page through an ACTION_VIEW intent.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;

class OpenVenueOnInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    private final ArrayList venues;
    private final VenuesMapFragment.VenuesLoadTask loadTask;

    OpenVenueOnInfoWindowClickListener(VenuesMapFragment.VenuesLoadTask venuesLoadTask, ArrayList venues) {
        loadTask = venuesLoadTask;
        this.venues = venues;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        // Each element is a list of strings with the venue id first. The first row whose entries
        // include the title wins; with no match the id stays empty.
        Iterator vin = venues.iterator();
        ArrayList curVen;
        String venId = "";
        while (vin.hasNext()) {
            curVen = (ArrayList) vin.next();
            if (curVen.contains(marker.getTitle())) {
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
