/*
 * Shows venues near the device as a list. Each time the view is created, VenueSearchTask asks the
 * backend for venue rows around the host's last location. On success, VenueDetailsTask fetches
 * ranks and details in one more call, sorts the venues and binds them to the list.
 * FoursquareCheckTask decides whether the connect menu item shows and runs again after
 * authorization returns. location and tabCallback are static, so every instance shares them.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.foursquare.signin.FoursquareSignIn;
import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.AuthorizationFoursquareActivity;
import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.request.FoursquareTokenService;
import it.welletor.dima.polisocial.auth.model.SessionResponse;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;
import it.welletor.dima.polisocial.utils.Venue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VenuesListFragment extends Fragment {

    /**
     * Set by newInstance and read by ChangeToMapClickListener to swap views; being static, it
     * holds the callback from the most recent newInstance call.
     */
    static TabActivity.VenuesViewSwitcher tabCallback;
    ProgressBar progressBar;
    ArrayAdapter<ArrayList<String>> venuesAdapter = null;
    ArrayList<String> venueNames = new ArrayList<>();
    ListView venuesList;
    /**
     * Latest search task, package-private so ChangeToMapClickListener can cancel it.
     * showSearchResult and VenueDetailsTask read its cancelled flag to decide whether to show
     * anything.
     */
    VenueSearchTask venuesTask;
    /**
     * Taken from the host TabActivity in onActivityCreated; FoursquareCheckTask reads the access
     * token and user id from it.
     */
    private UserSession tabData;
    // variables for current search
    private static Location location;
    private static final int FOURSQUARE_REQUEST = 9;
    /**
     * Whether the user's profile holds a Foursquare token; null until the backend has answered.
     */
    private Boolean foursquareLinked;

    public VenuesListFragment() {
    }

    /**
     * Both values go into the static fields rather than the fragment's arguments, so they apply to
     * every instance. onCreateView later replaces location with the activity's last known one.
     */
    public static VenuesListFragment newInstance(
            TabActivity.VenuesViewSwitcher callback, Location location) {
        VenuesListFragment fragment = new VenuesListFragment();
        VenuesListFragment.location = location;
        VenuesListFragment.tabCallback = callback;
        return fragment;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This enables the menu callbacks. tabData is assigned before FoursquareCheckTask starts
        // because the task's background step reads it, and the cast requires the host to be a
        // TabActivity.
        setHasOptionsMenu(true);
        tabData = ((TabActivity) getActivity()).userSession;
        new FoursquareCheckTask().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View venuesView = inflater.inflate(R.layout.fragment_listvenues,
                container, false);

        venuesList = (ListView) venuesView.findViewById(R.id.listViewVenues);
        progressBar = (ProgressBar) venuesView.findViewById(R.id.progressBar1);

        // A new search starts every time the view is created, around the device's position of
        // that moment. The field keeps the latest task so the map switch can cancel it.
        location = ((TabActivity) getActivity()).lastLocation();
        venuesTask = new VenueSearchTask();
        venuesTask.execute();

        TextView mapSwitch = (TextView) venuesView
                .findViewById(R.id.button_changeToMap);
        mapSwitch.setOnClickListener(new ChangeToMapClickListener(this));

        return venuesView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.venues, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Boolean.FALSE.equals keeps the item hidden while foursquareLinked is null, that is
        // before the first answer or after a failed check; only a definite false shows it.
        super.onPrepareOptionsMenu(menu);
        // Connecting is offered only to a user without a Foursquare token.
        menu.findItem(R.id.action_foursquare).setVisible(Boolean.FALSE.equals(foursquareLinked));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the base class. The Foursquare item opens the authorization
        // screen with a code from FoursquareSignIn, and its result returns under
        // FOURSQUARE_REQUEST.
        if (item.getItemId() != R.id.action_foursquare) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent(getActivity(), AuthorizationFoursquareActivity.class);
        intent.putExtra("code", FoursquareSignIn.requestAuthorizationCode());
        startActivityForResult(intent, FOURSQUARE_REQUEST);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent is ignored, with no toast and no recheck. Only a "result"
        // extra equal to "OK" counts as success. In both cases the token check runs again so the
        // menu follows the new state.
        if (requestCode == FOURSQUARE_REQUEST && data != null) {
            boolean ok = "OK".equals(data.getStringExtra("result"));
            Toast.makeText(getActivity(), ok ? R.string.foursquare_connected : R.string.taskFailed,
                    Toast.LENGTH_SHORT).show();
            new FoursquareCheckTask().execute();
        }
    }

    /**
     * Reads from the user's profile on the backend whether it holds a Foursquare token, then
     * updates the menu.
     */
    class FoursquareCheckTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            PoliUserEndpoint userService = ApiClientFactory.configure(new PoliUserEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build();
            // The profile is fetched with the session's token and user id. A non-null "tokenFsq"
            // field gives true and a null one gives false; an IOException gives null, which keeps
            // the menu item hidden.
            try {
                return userService.getPoliUser(tabData.getAccessToken(), tabData.getUserId())
                        .execute().get("tokenFsq") != null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean linked) {
            foursquareLinked = linked;
            // The task can finish after the fragment has left its activity, so the menu is
            // refreshed only while attached; the refresh reruns onPrepareOptionsMenu, which reads
            // the stored answer.
            if (getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * First step of a search: shows a progress dialog on the UI thread, queries the backend for
     * venue rows around the shared location, and passes the outcome to showSearchResult.
     */
    class VenueSearchTask extends AsyncTask<Void, Void, SessionResponse> {

        private ProgressDialog progressDialog;
        private String locationQuery;

        private VenueSearchTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.venues_progress_dialog));
            progressDialog.show();
        }

        @Override
        protected SessionResponse doInBackground(Void... params) {
            SessionResponse sessionResponse = null;
            FoursquareTokenService apiService =
                    ApiClientFactory.configure(new FoursquareTokenService.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new com.google.api.client.json.jackson2.JacksonFactory(),
                            null)).setApplicationName("polimisocial").build();
            sessionResponse = new SessionResponse();

            locationQuery = new String();
            try {
                if (location != null) {

                    // The query is "latitude,longitude"; for example, 45.47 and 9.23 give
                    // "45.47,9.23".
                    locationQuery = location.getLatitude() + ","
                            + location.getLongitude();

                    sessionResponse = apiService.searchVenues(locationQuery).execute();
                } else {
                    // Without a location the task cancels itself, so AsyncTask calls onCancelled
                    // instead of onPostExecute, and the empty response is never shown.
                    this.cancel(true);
                }
            } catch (IOException e) {
                System.out.println(e.getMessage());
                // A network failure yields null, which showSearchResult reports with the generic
                // failure text.
                sessionResponse = null;
            }
            return sessionResponse;
        }


        protected void showSearchResult(final SessionResponse result) {
            // The dialog is dismissed first so it closes on every outcome. If the latest task was
            // cancelled, nothing more happens. Otherwise a null result shows the failure text, a
            // response without an object shows its exception text, an empty row list shows the
            // no-venues text, and any rows start VenueDetailsTask.
            progressDialog.dismiss();
            if (!venuesTask.isCancelled()) {
                if (result == null) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.taskFailed), Toast.LENGTH_SHORT).show();
                } else if (result.getObject() == null) {
                    Toast.makeText(getActivity(), result.getException(), Toast.LENGTH_SHORT).show();
                } else {
                    // Each row is a list of strings; fetchVenues turns its first three entries
                    // into a Venue.
                    ArrayList<ArrayList<String>> venueRows = (ArrayList<ArrayList<String>>) result.getObject();
                    // check if any rows in the list
                    if (venueRows.size() >= 1 && !venueRows.isEmpty()) {

                        // if this task hasn't been canceled...
                        if (!venuesTask.isCancelled()) {

                            new VenueDetailsTask().execute(venueRows);
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_venues_found), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        }

        @Override
        protected void onPostExecute(SessionResponse result) {
            showSearchResult(result);

        }

        @Override
        protected void onCancelled() {
            // onPostExecute does not run for a cancelled task, so the dialog is closed here in
            // that case.
            progressDialog.dismiss();
        }
    }

    /**
     * Second step of a search: builds Venue objects from the rows and fetches ranks and details in
     * the background, then on the UI thread sorts the venues and shows them with click handling.
     * The fields are package-private because the adapter and click listener read sortedVenues and
     * outer.
     */
    public class VenueDetailsTask extends
            AsyncTask<ArrayList<ArrayList<String>>, Void, Void> {

        // enclosing fragment, used by the item click listener
        final VenuesListFragment outer = VenuesListFragment.this;
        ArrayList<ArrayList<String>> venueRows;//content of the venue details response
        /**
         * Replaced in showVenues by the sorted allVenues list; the adapter and click listener
         * index it by row position.
         */
        List<Venue> sortedVenues = new ArrayList<Venue>(); //venue list
        Collection<Venue> allVenues = new ArrayList<Venue>();
        Venue currentVenue;

        @Override
        protected void onPostExecute(Void result) {
            // The map switch cancels the search task, and the list it would fill is gone by then.
            if (!venuesTask.isCancelled()) {
                showVenues(result);
            }
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(ArrayList<ArrayList<String>>... params) {
            return fetchVenues(params);
        }


        protected Void fetchVenues(ArrayList<ArrayList<String>>... params) {
            venueRows = params[0];

            FoursquareTokenService apiService = ApiClientFactory.configure(
                    new FoursquareTokenService.Builder(
                            AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(),
                            null)).setApplicationName("polimisocial").build();

            // With no location nothing is built, allVenues stays empty, and showVenues binds an
            // empty list.
            if (location != null) {
                SessionResponse venueDetails;
                StringBuilder tempBuild = new StringBuilder();

                Iterator<ArrayList<String>> venItr = venueRows.iterator();
                ArrayList<String> rowText = new ArrayList<>();


                // The first key is appended before the loop so that commas fall only between keys:
                // keys a, b and c give "a,b,c".
                if (venItr.hasNext()) {
                    rowText = venItr.next();
                    currentVenue = new Venue(rowText.get(0), rowText.get(1), rowText.get(2));
                    allVenues.add(currentVenue);
                    tempBuild.append(currentVenue.getSearchKey());
                }

                while (venItr.hasNext()) {
                    rowText = venItr.next();
                    currentVenue = new Venue(rowText.get(0), rowText.get(1), rowText.get(2));
                    allVenues.add(currentVenue);
                    tempBuild.append(",");
                    tempBuild.append(currentVenue.getSearchKey());
                }

                try {
                    venueDetails = apiService.getVenueDetails(location.getLatitude(),
                            location.getLongitude(),
                            tempBuild.toString()).execute();

                    // An error answer has no object: the venues then keep no rank.
                    ArrayList<ArrayList<String>> detailsRows = venueDetails.getObject() == null
                            ? new ArrayList<ArrayList<String>>() : (ArrayList<ArrayList<String>>) venueDetails.getObject();

                    Iterator<ArrayList<String>> detItr = detailsRows.iterator();
                    Iterator<Venue> vwItr = allVenues.iterator();

                    // Detail rows are matched to venues by position, in the order of venueRows.
                    // The i-th row sets the i-th venue's rank from its first entry, which must
                    // parse as an integer, and its details from the second. The loop follows the
                    // detail rows, so there must be no more of them than venues; venues past the
                    // last row keep no rank.
                    while (detItr.hasNext()) {
                        currentVenue = vwItr.next();
                        ArrayList<String> curRow = detItr.next();
                        currentVenue.setRank(Integer.valueOf(curRow.get(0)));
                        currentVenue.setDetails(curRow.get(1));
                    }

                } catch (IOException e) {
                    // On a network failure the venues are still shown, only without ranks or
                    // details.
                    e.printStackTrace();
                }
            }

            return null;
        }


        protected void showVenues(Void result) {

            // allVenues was created as an ArrayList, so sortedVenues becomes that same list,
            // sorted in place. Ranked venues come first in ascending order and unranked ones last.
            // The sort is stable, so ranks 3, none and 1 come out as 1, 3, none.
            sortedVenues = (List<Venue>) allVenues;
            Collections.sort(sortedVenues, new VenueRankComparator(this));

            venuesAdapter = new VenueArrayAdapter(this, getActivity(), android.R.layout.simple_list_item_2,
                    android.R.id.text1, sortedVenues);
            // assign adapter to list
            venuesList.setAdapter(venuesAdapter);

            // since there's now venue data, listen for clicks
            venuesList.setOnItemClickListener(new OpenVenueOnItemClickListener(this));

            super.onPostExecute(result);

        }

    }


}
