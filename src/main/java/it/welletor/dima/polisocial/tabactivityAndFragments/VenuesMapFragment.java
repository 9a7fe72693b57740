package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.melnykov.fab.FloatingActionButton;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.request.FoursquareTokenService;
import it.welletor.dima.polisocial.auth.model.SessionResponse;
import it.welletor.dima.polisocial.utils.ApiClientFactory;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the venues near the device's fused location as map markers. A marker's info window opens
 * the venue, the GPS button searches again around the current position, and the list button goes
 * back to the venues list.
 */
public class VenuesMapFragment extends Fragment
        implements LocationListener, GoogleApiClient.ConnectionCallbacks {

    static TabActivity.VenuesViewSwitcher parentTabs;
    MapView mapView;
    GoogleMap map;
    FloatingActionButton gpsFab;
    GoogleApiClient googleApiClient;
    VenuesLoadTask venuesTask;

    public VenuesMapFragment() {
    }

    public static VenuesMapFragment newInstance(TabActivity.VenuesViewSwitcher callback) {
        VenuesMapFragment.parentTabs = callback;
        return new VenuesMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_venues_map, container, false);
        mapView = (MapView) v.findViewById(R.id.venues_map);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        gpsFab = (FloatingActionButton) v.findViewById(R.id.fab_gps);
        gpsFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LocationRequestRunnable(VenuesMapFragment.this, VenuesMapFragment.this).run();
            }
        });
        v.findViewById(R.id.button_changeToList).setOnClickListener(new CancelSearchClickListener(this));
        googleApiClient = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(this).build();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        new LocationRequestRunnable(this, this).run();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (venuesTask != null) {
            venuesTask.cancel(true);
        }
        venuesTask = new VenuesLoadTask(location);
        venuesTask.execute();
    }

    /**
     * Searches the venues near a location and shows each as a marker titled with its name.
     */
    class VenuesLoadTask extends AsyncTask<Void, Void, SessionResponse> {

        final VenuesMapFragment outer = VenuesMapFragment.this;
        private final Location location;

        VenuesLoadTask(Location location) {
            this.location = location;
        }

        @Override
        protected SessionResponse doInBackground(Void... params) {
            FoursquareTokenService apiService = ApiClientFactory.configure(new FoursquareTokenService.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build();
            try {
                return apiService.searchVenues(location.getLatitude() + "," + location.getLongitude())
                        .execute();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(SessionResponse result) {
            if (getActivity() == null) {
                return;
            }
            if (result == null) {
                Toast.makeText(getActivity(), R.string.taskFailed, Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.getObject() == null) {
                Toast.makeText(getActivity(), result.getException(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Rows of [id, name, details, latitude, longitude].
            ArrayList<ArrayList<String>> venueRows = (ArrayList<ArrayList<String>>) result.getObject();
            if (venueRows.isEmpty()) {
                Toast.makeText(getActivity(), R.string.no_venues_found, Toast.LENGTH_SHORT).show();
            }
            map.clear();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), 15));
            for (ArrayList<String> row : venueRows) {
                map.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.valueOf(row.get(3)), Double.valueOf(row.get(4))))
                        .title(row.get(1)).snippet(row.get(2))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_venue_marker)));
            }
            map.setOnMarkerClickListener(new HideViewOnMarkerClickListener(this));
            map.setOnMapClickListener(new ShowViewOnMapClickListener(this));
            map.setOnInfoWindowClickListener(new OpenVenueOnInfoWindowClickListener(this, venueRows));
        }
    }
}
