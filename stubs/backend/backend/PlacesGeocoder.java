/*
 * Stand-in for the device's geocoder (a device service, which this host does not have): a
 * Robolectric shadow of android.location.Geocoder, registered for every Robolectric run in
 * src/test/resources/robolectric.properties. getFromLocationName finds the typed text,
 * case-insensitively, among the places of stubs/backend/data/places.tsv, the data the backend
 * places rentals with.
 */
package backend;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlacesGeocoder {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        for (String[] place : Store.tsv("places.tsv")) {
            if (found.size() < maxResults && Store.norm(place[0]).contains(Store.norm(locationName))) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, place[0]);
                address.setLatitude(Double.parseDouble(place[1]));
                address.setLongitude(Double.parseDouble(place[2]));
                found.add(address);
            }
        }
        return found;
    }
}
