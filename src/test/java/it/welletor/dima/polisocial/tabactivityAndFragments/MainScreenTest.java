/*
 * Tests the tabbed main screen against a backend that each test starts and stops. It covers tab
 * titles, menus and tutorials, the location prompt, the spotted feed with its paging, ads and
 * filters, actions on posts, notifications and events. Posts are seeded through the API: author
 * registers a student of university 1 on a campus and keeps their access token in TOKENS, and
 * publish posts with that token or with the signed-in session's. The screen is then reached with
 * AppHost.signIn or signInAs. Static helpers read the feed back as row labels, scroll a list, and
 * find the live row of a title so its buttons can be clicked.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.Billing;
import com.google.api.client.extensions.android.http.AndroidHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import it.welletor.dima.polisocial.AppHost;
import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.utilInAppBilling.InAppActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.PasswordHasher;
import it.welletor.dima.polisocial.utils.UserSession;

/** The main screen a user reaches by signing in: its tabs and menu, the spotted feed and its posts. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Access tokens by email for authors made with author. The map is static, so entries outlive
     * the test that added them.
     */
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static int authors;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Registers another student of university 1 at a campus; returns their email. */
    static String author(long campus) throws Exception {
        // Pre-increment: authors goes up before use, so numbering starts at 1.
        String email = "author" + ++authors + "@campus.example";
        UserProfile profile = new UserProfile().setNickname("AUTHOR " + authors).setUniversityId(1L)
                .setCourseId(101L).setUniversityLocationId(campus);
        // Registers with the hashed shared password, so signInAs can later sign in as this author
        // with AppHost.PASSWORD; only the returned access token is kept.
        TOKENS.put(email, ApiClientFactory.configure(new PoliUserEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("test").build()
                .loginPoliUser(email, PasswordHasher.hash(AppHost.PASSWORD), profile).execute()
                .getUserTokens().getAccessToken());
        return email;
    }

    /** Publishes posts titled prefix0, prefix1... (the last is the newest) as the author. */
    static void publish(String email, String prefix, int count) throws Exception {
        // Emails not made by author, such as AppHost.email, fall back to the signed-in session's
        // token.
        String token = TOKENS.containsKey(email) ? TOKENS.get(email)
                : UserSession.getInstance(RuntimeEnvironment.getApplication()).getAccessToken();
        PostSpottedApi api = ApiClientFactory.configure(new PostSpottedApi.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("test").build();
        // Posts are sent in order, so prefix(count-1) is the newest; for example, 12 posts with
        // prefix "p" are p0 to p11, with p11 newest.
        for (int i = 0; i < count; i++) {
            api.postSpotted(token, new Post().setTitle(prefix + i).setText("text of " + prefix + i)).execute();
        }
    }

    /** Signs in with an existing account through the launcher's form. */
    static Activity signInAs(String email) throws Exception {
        Activity login = AppHost.launch();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(AppHost.PASSWORD);
        login.findViewById(R.id.email_sign_in_button).performClick();
        AppHost.settle();
        // The settle before next lets the sign-in reply start the tabs, and the settle after lets
        // the tabs load.
        Activity tabs = AppHost.next(login);
        AppHost.settle();
        return tabs;
    }

    static ListView feed(Activity tabs) {
        return (ListView) tabs.findViewById(R.id.swipe_container).findViewById(android.R.id.list);
    }

    /** The feed's rows: post titles, "AD" for an ad, "..." for the progress footer. */
    static List<String> rows(Activity tabs) {
        ListView list = feed(tabs);
        List<String> rows = new ArrayList<>();
        // Each position's view is built fresh from the adapter, so rows off the screen are
        // included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = (TextView) row.findViewById(R.id.post_title);
            // A row with a post title gives that title, a row with an ad title gives "AD", and any
            // other row gives "...".
            rows.add(title != null ? title.getText().toString() : row.findViewById(R.id.ad_title) != null ? "AD" : "...");
        }
        return rows;
    }

    static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        // Idling for 100 ms lets the list lay out and run the work its new position posts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The shown row of a list whose view titleId shows this title. */
    static View row(ListView list, int titleId, String title) {
        // Scrolls to each position in turn and searches only the attached children, because a
        // ListView holds views just for the rows on screen. It returns a live child, so clicks on
        // it reach the real list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            scrollTo(list, i);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView text = (TextView) list.getChildAt(c).findViewById(titleId);
                if (text != null && text.getText().toString().equals(title)) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    static View row(Activity tabs, String title) {
        return row(feed(tabs), R.id.post_title, title);
    }

    static void click(View row, int id) throws Exception {
        row.findViewById(id).performClick();
        // Settled so that the request the click starts has answered before the caller asserts.
        AppHost.settle();
    }

    static void press(AlertDialog dialog, int button) throws Exception {
        dialog.getButton(button).performClick();
        AppHost.settle();
    }

    @Test
    public void tabsNameThemselvesShowTheirMenuAndTheirTutorialsOnce() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        Toolbar toolbar = (Toolbar) tabs.findViewById(R.id.toolbar);
        // The screen starts on tab 0, the spotted feed, whose filter menu offers the university
        // and the campus.
        assertEquals(5, ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("Spotted", toolbar.getTitle().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.menu_filter).isVisible());
        assertEquals(List.of("My university", "My campus"), AppHost.filters(tabs));

        // Tabs are visited in the order 1, 2, 4, 1, 2, and titles[i] is the toolbar title expected
        // on visit i.
        String[] titles = {"Events", "Second-hand books", "Notifications", "Events", "Second-hand books"};
        int[] order = {1, 2, 4, 1, 2};
        for (int i = 0; i < order.length; i++) {
            AppHost.selectTab(tabs, order[i]);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(order[i], ((ViewPager) tabs.findViewById(R.id.pager)).getCurrentItem());
            assertEquals(titles[i], toolbar.getTitle().toString());
            // Of these tabs, only tab 2 shows the filter menu, and there it offers the city and
            // the campus.
            assertEquals(order[i] == 2, toolbar.getMenu().findItem(R.id.menu_filter).isVisible());
            if (order[i] == 2) {
                assertEquals(List.of("My city", "My campus"), AppHost.filters(tabs));
            }
            // The first visit of the events and of the books shows their tips; a tap on the overlay goes on.
            List<String> shown = AppHost.shownTexts(tabs.getWindow().getDecorView());
            assertEquals(i == 0, shown.contains(tabs.getString(R.string.tutorial_events_text)));
            assertEquals(i == 1, shown.contains(tabs.getString(R.string.tutorial_3_booksearch_text)));
            ViewGroup content = (ViewGroup) tabs.findViewById(android.R.id.content);
            // On the first two visits, the top child of the content view is tapped until only the
            // layout remains; later visits must show no tip.
            while (i < 2 && content.getChildCount() > 1) {
                content.getChildAt(content.getChildCount() - 1).performClick();
            }
        }
    }

    @Test
    public void theVenuesTabAsksOnceToTurnOnTheLocation() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both location providers off, the venues tab at index 3 asks to turn the location
        // on, and its positive button opens the location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity tabs = AppHost.signIn(backend);
        AppHost.selectTab(tabs, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, Dialog.BUTTON_POSITIVE);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(tabs).getNextStartedActivity().getAction());

        // Leaving tab 3 and coming back shows no new dialog: the latest one is still the dismissed
        // one.
        AppHost.selectTab(tabs, 0);
        AppHost.selectTab(tabs, 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFeedShowsTheExampleThenPagesOfTenWithAds() throws Exception {
        publish(author(11), "p", 12);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        // Trace: the example row, then p11 down to p2, ten posts newest first, with an AD after
        // every four posts and the "..." footer last.
        assertEquals(List.of("My Owl Campus", "p11", "p10", "p9", "p8", "AD", "p7", "p6", "p5", "p4", "AD", "p3", "p2",
                "..."), rows(tabs));

        // Scrolling to the last row loads p1 and p0. The whole list then ends AD, p3, p2, p1, p0,
        // and the example row is still there only once.
        scrollTo(feed(tabs), feed(tabs).getCount() - 1);
        AppHost.settle();
        List<String> rows = rows(tabs);
        assertEquals(List.of("AD", "p3", "p2", "p1", "p0"), rows.subList(rows.size() - 5, rows.size()));
        assertEquals(1, rows.stream().filter("My Owl Campus"::equals).count());

        // Back from another tab, the feed shows its posts again.
        AppHost.selectTab(tabs, 1);
        AppHost.selectTab(tabs, 2);
        AppHost.selectTab(tabs, 0);
        assertTrue(rows(tabs).containsAll(List.of("p11", "p2")));
    }

    @Test
    public void aUserWhoPaidForNoAdsSeesNone() throws Exception {
        // The remove-ads item is marked as bought before sign-in; ten posts and the example then
        // fill 12 rows, none of them an ad.
        Billing.setPurchased(InAppActivity.REMOVE_ADS, true);
        publish(author(11), "p", 10);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        assertEquals(12, rows(tabs).size());
        assertFalse(rows(tabs).contains("AD"));
    }

    @Test
    public void pullToRefreshShowsNewPostsAndDropsTheExample() throws Exception {
        String other = author(11);
        publish(other, "old", 1);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        // Published after the first load, so only the refresh can show new0.
        publish(other, "new", 1);
        AppHost.pullToRefresh(tabs.findViewById(R.id.swipe_container));
        // After the refresh only the two posts remain, new0 first, with no example row and no
        // footer, and the spinner must stop.
        assertEquals(List.of("new0", "old0"), rows(tabs));
        assertFalse(((SwipeRefreshLayout) tabs.findViewById(R.id.swipe_container)).isRefreshing());
    }

    @Test
    public void filteringByCampusStartsFromTheCampusFirstPage() throws Exception {
        // Campus 11 gets 11 posts, one more than a page; campus 12 gets 2 posts, published later,
        // so they are the newest overall.
        publish(author(11), "here", 11);
        publish(author(12), "there", 2);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        scrollTo(feed(tabs), feed(tabs).getCount() - 1);
        AppHost.settle();
        assertTrue(rows(tabs).containsAll(List.of("there1", "here0")));

        Toolbar toolbar = (Toolbar) tabs.findViewById(R.id.toolbar);
        // Filtering by campus reloads from the first page. With the ads dropped, here10 down to
        // here1 fill it and here0 is left for the next page.
        toolbar.getMenu().performIdentifierAction(R.id.menu_filter_loc, 0);
        AppHost.settle();
        List<String> rows = rows(tabs);
        rows.removeIf("AD"::equals);
        assertEquals(List.of("here10", "here9", "here8", "here7", "here6", "here5", "here4", "here3", "here2", "here1"),
                rows.subList(0, 10));
    }

    @Test
    public void aPostIsLikedDislikedAndReported() throws Exception {
        publish(author(11), "p", 1);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        // Rows are looked up again after every click, since a click reloads the list and the old
        // row views can be reused.
        click(row(tabs, "p0"), R.id.like_button);
        Button like = (Button) row(tabs, "p0").findViewById(R.id.like_button);
        assertEquals("Like 1", like.getText().toString());
        assertTrue(like.isSelected());

        // A dislike after a like moves the vote: Like goes back to 0 and Dislike shows 1.
        click(row(tabs, "p0"), R.id.dislike_button);
        assertEquals("Like 0", ((Button) row(tabs, "p0").findViewById(R.id.like_button)).getText().toString());
        assertEquals("Dislike 1", ((Button) row(tabs, "p0").findViewById(R.id.dislike_button)).getText().toString());

        click(row(tabs, "p0"), R.id.report_button);
        assertEquals(tabs.getString(R.string.post_reported), ShadowToast.getTextOfLatestToast());

        click(row(tabs, "p0"), R.id.comments_button);
        // The comments button starts the details screen for a spotted post, with a positive
        // postId.
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShowRelatedCommentsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SPOTTED", details.getStringExtra("type"));
        assertEquals("DETAILS", details.getStringExtra("notificationCategory"));
        assertTrue(details.getLongExtra("postId", 0) > 0);

        // What was stored comes back with the next load.
        AppHost.pullToRefresh(tabs.findViewById(R.id.swipe_container));
        assertEquals("Dislike 1", ((Button) row(tabs, "p0").findViewById(R.id.dislike_button)).getText().toString());
        assertTrue(row(tabs, "p0").findViewById(R.id.dislike_button).isSelected());
    }

    @Test
    public void onlyOnesOwnPostIsDeletedAfterConfirming() throws Exception {
        publish(author(11), "theirs", 1);
        Activity tabs = AppHost.signIn(backend);
        // AppHost.email is not in TOKENS, so mine0 is posted with the signed-in user's session
        // token. The refresh then shows it above theirs0.
        publish(AppHost.email, "mine", 1);
        AppHost.pullToRefresh(tabs.findViewById(R.id.swipe_container));
        assertEquals(View.GONE, row(tabs, "theirs0").findViewById(R.id.delete_button).getVisibility());

        click(row(tabs, "mine0"), R.id.delete_button);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the confirmation and deletes nothing.
        press(confirm, Dialog.BUTTON_NEGATIVE);
        assertFalse(confirm.isShowing());
        assertEquals(List.of("mine0", "theirs0"), rows(tabs));

        click(row(tabs, "mine0"), R.id.delete_button);
        press((AlertDialog) ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE);
        assertEquals(List.of("theirs0"), rows(tabs));
    }

    /**
     * The same depth-first search as in UserAreaTest, but typed: it returns the first match cast
     * to T, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aHitOnMessageReachesTheAuthorWhoOpensItFromTheNotifications() throws Exception {
        String other = author(11);
        publish(other, "lost keys", 1);
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        assertEquals(View.GONE, row(tabs, "lost keys0").findViewById(R.id.delete_button).getVisibility());
        click(row(tabs, "lost keys0"), R.id.hit_button);
        AlertDialog hit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The hit dialog's message field is found by type, as the first EditText in its window.
        find(hit.getWindow().getDecorView(), EditText.class).setText("they are mine");
        press(hit, Dialog.BUTTON_POSITIVE);
        assertFalse(hit.isShowing());
        assertEquals(tabs.getString(R.string.hit_sent), ShadowToast.getTextOfLatestToast());

        Activity authorTabs = signInAs(other);
        TabLayout.Tab notificationsTab = ((TabLayout) authorTabs.findViewById(R.id.tab_layout)).getTabAt(4);
        // The "red" tag on the notifications tab marks unseen notifications at sign-in; the null
        // tag checked at the end means there are none.
        assertEquals("red", notificationsTab.getTag());
        AppHost.selectTab(authorTabs, 4);
        // The notifications list is reached as the grandparent of a row's icon view.
        ListView list = (ListView) authorTabs.findViewById(R.id.notification_type_icon).getParent().getParent();
        assertEquals(1, list.getCount());
        assertEquals("Your post lost keys0 in Spotted has a new private message",
                ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = shadowOf(authorTabs).getNextStartedActivity();
        assertEquals(ShowRelatedCommentsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("HIT_ON", details.getStringExtra("type"));
        assertEquals("FROM_NOTIFICATION", details.getStringExtra("notificationCategory"));
        AppHost.settle();
        // Opening the notification sets the seen flag on its list item, and the message screen
        // then shows both the post title and the sent text.
        assertEquals(Boolean.TRUE, ((it.welletor.dima.polisocial.notificationendpoint.model.Notification)
                list.getItemAtPosition(0)).getSeen());
        Activity message = AppHost.start(details);
        AppHost.settle();
        assertTrue(AppHost.shownTexts(message.getWindow().getDecorView()).containsAll(List.of("lost keys0", "they are mine")));

        // Seen on the backend too: the next start finds nothing unseen.
        Activity again = signInAs(other);
        assertNull(((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(4).getTag());
    }

    @Test
    public void theEventsTabMarksLikeAndGoing() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        AppHost.selectTab(tabs, 1);
        // The events list is reached as the grandparent of a row's title view, and the backend
        // offers three events.
        ListView events = (ListView) tabs.findViewById(R.id.event_title).getParent().getParent();
        assertEquals(3, events.getCount());
        click(row(events, R.id.event_title, "Welcome Day"), R.id.event_like_button);
        click(row(events, R.id.event_title, "Welcome Day"), R.id.event_going_button);
        Button like = (Button) row(events, R.id.event_title, "Welcome Day").findViewById(R.id.event_like_button);
        Button going = (Button) row(events, R.id.event_title, "Welcome Day").findViewById(R.id.event_going_button);
        assertEquals("Like 1", like.getText().toString());
        assertEquals("Going 1", going.getText().toString());
        assertTrue(like.isSelected() && going.isSelected());

        // A second like toggles the like off and brings the count back to 0, while going stays
        // selected.
        click(row(events, R.id.event_title, "Welcome Day"), R.id.event_like_button);
        View welcome = row(events, R.id.event_title, "Welcome Day");
        assertEquals("Like 0", ((Button) welcome.findViewById(R.id.event_like_button)).getText().toString());
        assertTrue(welcome.findViewById(R.id.event_going_button).isSelected());

        // A tap on the row itself opens the details screen for an event.
        events.performItemClick(welcome, events.getPositionForView(welcome), 0);
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertEquals("EVENT", details.getStringExtra("type"));
    }

    @Test
    public void anEmptyOrUnreachableFeedShowsOnlyTheExample() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        AppHost.settle();
        // With no posts, only the example row shows and the progress bar is gone.
        assertEquals(List.of("My Owl Campus"), rows(tabs));
        assertEquals(View.GONE, tabs.findViewById(R.id.progress_bar).getVisibility());

        // Offline, the post sent straight to the backend is not fetched; the refresh leaves no
        // rows at all, not even the example, and the spinner stops.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        publish(author(11), "p", 1);
        AppHost.pullToRefresh(tabs.findViewById(R.id.swipe_container));
        assertEquals(List.of(), rows(tabs));
        assertFalse(((SwipeRefreshLayout) tabs.findViewById(R.id.swipe_container)).isRefreshing());
    }
}
