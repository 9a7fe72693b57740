/*
 * Robolectric tests of the venues tab. Each test starts a fresh backend, may give the device a
 * simulated GPS fix, signs in and selects tab 3. It then checks what the user sees: the list rows,
 * the labelled views inside the map, toasts, dialogs, the Foursquare menu item and the intents the
 * tab starts. The helpers below find shown views by walking the view tree, so the checks do not
 * depend on the app's own adapters or fields.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import it.welletor.dima.polisocial.AppHost;
import it.welletor.dima.polisocial.R;

/** The venues tab: list, map and the Foursquare account link, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VenuesTest {

    /**
     * Prefix of the ACTION_VIEW data expected when a venue is opened; the venue id follows it.
     */
    private static final String VENUE = "http://foursquare.com/venue/";
    /**
     * Started before each test and stopped after it; aFailedSearchSaysSoOnListAndMap also stops it
     * in the middle of the test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Gives the device a GPS fix (none for a null latitude) and signs in. */
    private Activity signedIn(Double lat, Double lng) throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled even when no fix is given, so the null-latitude case tests a missing fix,
        // not a disabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (lat != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setTime(System.currentTimeMillis());
            // The fix is simulated before sign-in, so Robolectric already holds it as the last
            // known GPS location when the tab first searches.
            shadowOf(manager).simulateLocation(fix);
        }
        return AppHost.signIn(backend);
    }

    private static Activity openVenues(Activity tabs) throws Exception {
        // Tab index 3 is the venues tab; the same activity is returned so the call can wrap
        // signedIn.
        AppHost.selectTab(tabs, 3);
        return tabs;
    }

    /**
     * Depth-first, pre-order walk that keeps views of the given type for which isShown is true.
     * isShown needs the view and every ancestor to be visible, so gone or hidden views are skipped
     * even though their children are still visited.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The action bar's menu, once the frame that rebuilds it has run. */
    private static Menu menu(Activity tabs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Uses the first shown Toolbar in the window; get(0) throws if no Toolbar is shown.
        return find(tabs.getWindow().getDecorView(), Toolbar.class).get(0).getMenu();
    }

    private static List<String> rows(Activity tabs) {
        // Reads only the ListView's laid-out child rows, not the adapter, and takes each name from
        // text1.
        ListView list = tabs.findViewById(R.id.listViewVenues);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return names;
    }

    private static boolean dialogShown() {
        // The latest dialog may already be dismissed, hence the isShowing check; gives false if no
        // dialog was ever shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The marker, or the open info window, that shows this text. */
    private static View onMap(Activity tabs, String text) {
        // Includes the map container itself. A TextView is matched by its text and any other view
        // by its content description.
        for (View view : find(tabs.findViewById(R.id.venues_map), View.class)) {
            CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            // Prefix match, so the first view in tree order wins. "Trattoria Città Studi" also
            // matches that venue's info window, and "" matches any labelled view, which lets
            // assertNull(onMap(tabs, "")) mean that nothing labelled is shown on the map.
            if (shown != null && shown.toString().startsWith(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void listShowsNearbyVenuesByRankAndOpensOne() throws Exception {
        // A fix close to the four expected venues.
        Activity tabs = openVenues(signedIn(45.4785, 9.2260));

        assertFalse(dialogShown());
        // Exact order matters: the rows are expected in this order, not alphabetically.
        assertEquals(List.of("Caffè Leonardo", "Biblioteca Centrale di Ingegneria", "Trattoria Città Studi",
                "Parco Lambro"), rows(tabs));
        ListView list = tabs.findViewById(R.id.listViewVenues);
        TextView details = list.getChildAt(1).findViewById(android.R.id.text2);
        // The actual text is the failure message; only the start of text2 is pinned down.
        assertTrue(details.getText().toString(), details.getText().toString().startsWith("Library · Via Ponzio 31"));

        // Position 1 and id 1 are the second row, whose venue id ends in e4.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(VENUE + "4b0586f3f964a5200c4322e4", open.getDataString());
    }

    @Test
    public void mapShowsVenuesOpensOneAndGoesBackToTheList() throws Exception {
        Activity tabs = openVenues(signedIn(45.4785, 9.2260));
        tabs.findViewById(R.id.button_changeToMap).performClick();
        // settle lets the map's loading work finish before markers are looked up.
        AppHost.settle();

        View gps = tabs.findViewById(R.id.fab_gps);
        assertNotNull(onMap(tabs, "Parco Lambro"));
        // Clicking a marker opens its info window, which hides the GPS button.
        onMap(tabs, "Trattoria Città Studi").performClick();
        assertEquals(View.GONE, gps.getVisibility());
        // The info window reads name, newline, address. Clicking it opens the venue; clicking the
        // map afterwards closes the window and shows the GPS button again.
        onMap(tabs, "Trattoria Città Studi\nVia Pascoli 22").performClick();
        assertEquals(VENUE + "4b0586f3f964a5200c4322e5", shadowOf(tabs).getNextStartedActivity().getDataString());
        tabs.findViewById(R.id.venues_map).performClick();
        assertEquals(View.VISIBLE, gps.getVisibility());

        // The device has moved meanwhile: the list searches where it is now.
        Location turin = new Location(LocationManager.GPS_PROVIDER);
        turin.setLatitude(45.0550);
        turin.setLongitude(7.6840);
        // The new fix arrives after the first search, so the single Turin row proves the list
        // searched again on switching back.
        shadowOf((LocationManager) tabs.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(turin);
        tabs.findViewById(R.id.button_changeToList).performClick();
        AppHost.settle();
        assertEquals(List.of("Caffè Valentino"), rows(tabs));
    }

    @Test
    public void connectingFoursquareStoresTheTokenAndHidesTheItem() throws Exception {
        Activity tabs = openVenues(signedIn(45.4785, 9.2260));
        // Visible because the freshly signed-in profile holds no Foursquare token.
        assertTrue(menu(tabs).findItem(R.id.action_foursquare).isVisible());

        // Runs the item's action as if tapped; the tab is expected to start authorization for a
        // result, which is captured next.
        menu(tabs).performIdentifierAction(R.id.action_foursquare, 0);
        ShadowActivity.IntentForResult request = shadowOf(tabs).getNextStartedActivityForResult();
        // Robolectric records started activities but does not launch them, so the authorization
        // screen is started by hand from the captured intent.
        Activity authorization = AppHost.start(request.intent);
        AppHost.settle();
        assertTrue(authorization.isFinishing());
        Intent result = shadowOf(authorization).getResultIntent();
        assertEquals("OK", result.getStringExtra("result"));

        // Hands the authorization's result code and intent back to the tabs activity's
        // onActivityResult.
        shadowOf(tabs).receiveResult(request.intent, shadowOf(authorization).getResultCode(), result);
        AppHost.settle();
        assertEquals(tabs.getString(R.string.foursquare_connected), ShadowToast.getTextOfLatestToast());
        // The item is hidden because the profile read back from the backend now holds a token.
        assertFalse(menu(tabs).findItem(R.id.action_foursquare).isVisible());
    }

    @Test
    public void withoutALocationNothingIsSearched() throws Exception {
        // No fix is simulated, so there is no dialog, no row and no labelled view on the map.
        Activity tabs = openVenues(signedIn(null, null));

        assertFalse(dialogShown());
        assertTrue(rows(tabs).isEmpty());
        tabs.findViewById(R.id.button_changeToMap).performClick();
        AppHost.settle();
        assertNull(onMap(tabs, ""));
    }

    @Test
    public void farFromEveryVenueSaysNoneWasFound() throws Exception {
        // A fix far from every stored venue; the tab reports that none was found instead of
        // showing rows.
        Activity tabs = openVenues(signedIn(41.9028, 12.4964));

        assertEquals(tabs.getString(R.string.no_venues_found), ShadowToast.getTextOfLatestToast());
        assertTrue(rows(tabs).isEmpty());
    }

    @Test
    public void aFailedSearchSaysSoOnListAndMap() throws Exception {
        Activity tabs = signedIn(45.4785, 9.2260);
        // Sign-in is done while the backend runs, so only the venue search fails.
        backend.stop();
        openVenues(tabs);
        assertFalse(dialogShown());
        assertEquals(tabs.getString(R.string.taskFailed), ShadowToast.getTextOfLatestToast());
        assertTrue(rows(tabs).isEmpty());

        // Cleared so the next check proves the map makes its own failing call instead of seeing
        // the list's toast.
        ShadowToast.reset();
        tabs.findViewById(R.id.button_changeToMap).performClick();
        AppHost.settle();
        assertEquals(tabs.getString(R.string.taskFailed), ShadowToast.getTextOfLatestToast());
        assertNull(onMap(tabs, ""));
    }
}
