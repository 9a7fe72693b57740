/*
 * Shows the user's rentals as map markers, with a price slider, a filter screen and a list
 * overlay. onCreateView wires the slider and the list button, sets up the MapView and starts the
 * first RentalLoadTask; later reloads from the slider or the filter screen each run a new task. A
 * task fetches rentals in the background, resolving the user's coordinates when the session has
 * none. On the main thread it then moves the camera, redraws the markers, records highestPrice and
 * rebinds the map listeners to itself. The listeners and tasks share maxPrice, userChangedPrice,
 * rentals and the map through fields.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.melnykov.fab.FloatingActionButton;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.e.rental.RentalApi;
import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.e.rental.model.RentalCollection;
import it.welletor.dima.polisocial.university.endpoint.UniversityEndpoint;
import it.welletor.dima.polisocial.api.request.FoursquareTokenService;
import it.welletor.dima.polisocial.auth.model.SessionResponse;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.ItemCategory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

 public class RentalMapFragment extends Fragment {

    MapView mapView;
    GoogleMap map;
    /**
     * Assigned in onActivityCreated; the marker and map listeners hide and show it.
     */
    FloatingActionButton addRentalButton;
    private RentalLoadTask loadTask;
    /**
     * Items of the last result that had items; toggleRentalList passes this list to the overlay.
     */
    private List<Rental> rentals = new ArrayList<>();
    private Long userId;
    // The user session
    private UserSession sessionData;
    //price management
    private SeekBar priceSeekBar;
    /**
     * Highest price in the last result with items; it is sent to the filter screen as its top
     * value.
     */
    private Integer highestPrice = 0;
    private TextView priceLabel;
    TextView priceValue;
    /**
     * True until the first result with a positive price sets the slider's range.
     */
    private boolean isFirstLoad;
    /**
     * Set once the slider is released; while it is true, each load shows a progress dialog and
     * then dismisses it.
     */
    boolean userChangedPrice;
    /**
     * Null means no price cap. The first load, the slider and the filter screen each set it.
     */
    Integer maxPrice;

    public RentalMapFragment() {
        // Required empty public constructor
    }

    public static RentalMapFragment newInstance() {
        return new RentalMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_rental_map, container, false);
        sessionData = ((TabActivity) getActivity()).userSession;

        //price management
        priceLabel = (TextView) v.findViewById(R.id.priceLabel);
        // The label appears only once a result with items arrives.
        priceLabel.setVisibility(View.GONE);
        priceSeekBar = (SeekBar) v.findViewById(R.id.seek1);
        priceValue = (TextView) v.findViewById(R.id.priceValue);
        // Cleared on each view creation, so the first load asks without a price cap.
        maxPrice = null;

        priceSeekBar.setOnSeekBarChangeListener(new PriceSeekBarListener(this));
        v.findViewById(R.id.button_changeToList).setOnClickListener(new RentalListClickListener(this));
        MarketSectionSelectedListener.attach(this, v, ItemCategory.RENTAL);

        mapView = (MapView) v.findViewById(R.id.map);
        // MapView needs its host's lifecycle calls forwarded; onCreate comes before getMap, and
        // onResume, onDestroy and onLowMemory below forward the rest.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        isFirstLoad = true;
        userChangedPrice = false;
        // The first task is kept in loadTask and run through ApiCallTask with the session; reloads
        // execute new tasks directly.
        loadTask = new RentalLoadTask(this,map);
        ApiCallTask loadRentalsTask = new ApiCallTask(getActivity(),loadTask,sessionData);
        loadRentalsTask.execute();
        return  v;
    }

    /**
     * Lays the list of the rentals last shown on the map over the map, or takes it away.
     */
    final void toggleRentalList() {
        FragmentManager children = getChildFragmentManager();
        // findFragmentById returns the overlay while it is attached, so each call flips between
        // adding it and removing it.
        Fragment list = children.findFragmentById(R.id.rental_list);
        if (list == null) {
            RentalListFragment rentalList = new RentalListFragment();
            // The overlay gets the rentals list held at this moment. A reload replaces the field
            // with a new list, so an open overlay keeps the old rows until it is toggled off and
            // on.
            rentalList.setRentals(rentals);
            children.beginTransaction().add(R.id.rental_list, rentalList).commit();
        } else {
            children.beginTransaction().remove(list).commit();
        }
    }

    final void reloadRentals() {
        // Each reload builds a new task because an AsyncTask instance can be executed only once.
        RentalLoadTask updateTask = new RentalLoadTask(this,map);
        updateTask.execute();
    }

    /**
     * An inner class, so besides outerFragment it reads the fragment's maxPrice, sessionData and
     * userChangedPrice when it runs.
     */
    public class RentalLoadTask extends AsyncTask<Object, Object, RentalCollection> {

        /**
         * The last fetched collection; InfoWindowClickListener matches tapped markers against it.
         */
        RentalCollection  rentalResult = null;
        RentalMapFragment outerFragment;
        /**
         * Filled only when the coordinates had to be resolved in the background; showRentals reads
         * it.
         */
        private SessionResponse userProfile;
        GoogleMap map;
        private ProgressDialog progressDialog;

        public RentalLoadTask(RentalMapFragment outerFragment, GoogleMap map){
            this.outerFragment = outerFragment;
            this.map = map;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if ( userChangedPrice ) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getString(R.string.rental_progress_dialog));
                progressDialog.show();
            }
        }

        @Override
        protected RentalCollection doInBackground(Object... params) {
            return this.loadRentals(params);
        }

        protected RentalCollection loadRentals(Object... param){

            // The three clients are built again on every load, each with the same transport, JSON
            // factory and application name.
            RentalApi rentalApi = ApiClientFactory.configure(new RentalApi.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            FoursquareTokenService userService = ApiClientFactory.configure(new FoursquareTokenService.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            UniversityEndpoint universityEndpoint = ApiClientFactory.configure(new UniversityEndpoint.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();

            try {
                // maxPrice, from the slider or the filter screen, is sent as the top price once set.
                if (maxPrice != null) {
                    // userId holds the school id (see onActivityCreated) and is sent as the
                    // location id.
                    rentalResult = rentalApi.getRentalByToken(sessionData.getAccessToken()).setLocationId(userId).setPrice(maxPrice).execute();
                } else {
                    rentalResult = rentalApi.getRentalByToken(sessionData.getAccessToken()).setLocationId(userId).execute();
                }
                // An empty coordinates string means none are stored yet. The session's location
                // name is used, or the university location for userId when the name is null, and
                // userService resolves it into userProfile.
                if (sessionData.getCoordinates().equals("")) {
                    String userLocation = sessionData.getLocationName();
                    if (userLocation == null) {
                        userLocation = universityEndpoint.getUniversityLocation(userId).execute().getLocation();
                    }
                    userProfile = userService.resolveLocation(userLocation).execute();
                }
            }catch(IOException e) {
                e.printStackTrace();
                // An IOException from the rental query or from either lookup gives a null result,
                // which showRentals reports as a failed task.
                return null;
            }
            return rentalResult;
        }

        @Override
        protected void onPostExecute(RentalCollection rentalResult) {
            showRentals(rentalResult);
        }

        protected void showRentals(RentalCollection result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the cancel and detach check, so it is closed even
            // when the rest is skipped.
            if ( userChangedPrice && progressDialog != null) {
                progressDialog.dismiss();
            }
            // getContext() is null once the fragment is detached, so no toast is shown and the map
            // is not touched in that case.
            if ( isCancelled() || outerFragment.getContext() == null) {
                return;
            }

            if(result==null){
                Toast.makeText(getActivity(), getResources().getString(R.string.taskFailed), Toast.LENGTH_SHORT).show();
            }
            else if (result.size() < 1 || result.isEmpty()){
                Toast.makeText(getActivity(), getResources().getString(R.string.no_rental_found), Toast.LENGTH_SHORT).show();
            }
            else {
                //get user location
                MapsInitializer.initialize(outerFragment.getContext());
                String userLocation;
                if (sessionData.getCoordinates().equals("")) {
                    // The resolved value is saved in the session, so later loads skip the lookup.
                    userLocation = (String) userProfile.getObject();
                    sessionData.setCoordinates(userLocation);
                }else {
                    userLocation = sessionData.getCoordinates();
                }
                if (userLocation != null) {
                    // Coordinates are "lat,lng": "1.5,2.5" gives lat 1.5 and lng 2.5, and the
                    // camera moves there at zoom 11.
                    StringTokenizer stringTokenizer = new StringTokenizer(userLocation, ",");
                    Double lat = Double.valueOf((String) stringTokenizer.nextElement());
                    Double lng = Double.valueOf((String) stringTokenizer.nextElement());
                    CameraUpdate cameraUpdate =
                            CameraUpdateFactory.newLatLngZoom(new
                                    LatLng(lat, lng), 11);
                    map.moveCamera(cameraUpdate);
                    if ( isCancelled() ) {
                        return;
                    }
                    // All markers from the previous load are removed before the new ones are
                    // drawn.
                    RentalMapFragment.this.map.clear();
                    if(result.getItems() != null){

                        rentals = result.getItems();
                        priceLabel.setVisibility(View.VISIBLE);
                        //set maxPrice
                        Iterator<Rental> iterator;
                        iterator = result.getItems().iterator();
                        // Reset on each load, so highestPrice reflects only this result's prices.
                        highestPrice = 0;
                        while (iterator.hasNext()) {
                            Rental rent = iterator.next();
                            MarkerOptions mrkrOptions = new MarkerOptions().
                                    position(new LatLng(rent.getLatitude(), rent.getLongitude())).title(rent.getTitle())
                                    .snippet(rent.getPrice()+"€")
                                    .icon(BitmapDescriptorFactory.
                                            fromResource(R.drawable.ic_announcements_rent));
                            map.addMarker(mrkrOptions);
                                // For example, prices 300, 450 and 200 leave highestPrice at 450.
                                if (rent.getPrice() > highestPrice){ highestPrice = rent.getPrice(); }
                        }
                        priceSeekBar.setEnabled(true);
                        // On the first load that 450 becomes maxPrice and the slider's max and
                        // progress, so the slider starts at the top. Later loads keep the range
                        // the user has.
                        if (highestPrice > 0 && isFirstLoad ){
                            maxPrice = highestPrice;
                            priceSeekBar.setMax(highestPrice);
                            priceSeekBar.setProgress(highestPrice);
                            priceValue.setText(highestPrice + " €");
                            isFirstLoad = false;
                        }
                        // Rebound on each load, so InfoWindowClickListener reads this task's
                        // rentalResult.
                        map.setOnMarkerClickListener(new MarkerClickListener(this));
                        map.setOnMapClickListener(new MapClickListener(this));
                        map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
                    }else{
                        if (isFirstLoad) {
                            // A first result without items disables the slider; later ones leave
                            // it as it was.
                            priceSeekBar.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        // Getting stuff from session
        sessionData = ((TabActivity) getActivity()).userSession;
        userId = sessionData.getSchoolId();

        addRentalButton = (FloatingActionButton) getView().findViewById(R.id.fab_rental);
        addRentalButton.setOnClickListener(new NewRentalClickListener(this));
        addRentalButton.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 5 is the request NewRentalClickListener sends; success only shows a toast.
        if (requestCode == 5 && resultCode == getActivity().RESULT_OK) {
            Toast.makeText(getActivity(), getResources().getString(R.string.done_announcement_added), Toast.LENGTH_LONG).show();
        }

        if ( requestCode == 15 && resultCode == getActivity().RESULT_OK){
            if(data != null){
                // A missing extra gives 0. This reload does not set userChangedPrice, so it shows
                // a dialog only if the slider was used before.
                maxPrice = data.getIntExtra("maxPrice",0);
                RentalLoadTask updateTask = new RentalLoadTask(this,map);
                updateTask.execute();
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu ){
        super.onPrepareOptionsMenu(menu);
        MenuItem locationItem = menu.findItem(R.id.menu_filter);
        // The menu must contain menu_filter, or findItem returns null and this call throws. Here it
        // opens the filter screen, so the lists' city and campus filters are left out.
        locationItem.setVisible(true);
        locationItem.getSubMenu().setGroupVisible(R.id.group_filter_market, false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // Request code 15 is the one onActivityResult reads the filter back with.
            startActivityForResult(new Intent(getActivity(), FilterActivity.class).putExtra("max", (double) highestPrice), 15);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Forwards resume to the MapView before the fragment's own onResume.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
