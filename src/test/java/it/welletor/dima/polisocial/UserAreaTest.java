/*
 * Exercises the signed-in user's area, meaning the own profile, the own announcements and the user
 * search, each opened from the main screen's toolbar menu against a backend started and stopped
 * around every test. Data is put on the backend directly with API clients configured by
 * ApiClientFactory. register adds other students, and offerLesson adds private lessons with the
 * access token held in UserSession, so a test must sign in before offering lessons. Screens are
 * driven by view clicks, and asynchronous loads are awaited with AppHost.until, which polls a
 * condition on the views. Helpers read list rows and texts back.
 */
package it.welletor.dima.polisocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.api.client.extensions.android.http.AndroidHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import backend.Backend;
import it.welletor.dima.polisocial.announcements.api.AnnouncementEndpoint;
import it.welletor.dima.polisocial.announcements.model.AnnouncementResponse;
import it.welletor.dima.polisocial.model.UserInfo;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.privatelesson.PrivateLessonEndpoint;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.tabactivityAndFragments.ShowRelatedCommentsActivity;
import it.welletor.dima.polisocial.userActivityAndFragments.ProfileActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

/** The user area, reached from the main screen's menu after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void ownProfileFieldsAreEditedOnTheBackendAndOnScreen() throws Exception {
        // Each edit goes through the editor screen and back as an activity result; reopening the
        // profile afterwards shows the values were kept.
        Activity tabs = AppHost.signIn(backend);
        Activity profile = open(tabs, R.id.action_profile);
        String nickname = UserSession.getInstance(profile).getUserName();
        // The nickname is awaited first, since the profile fields fill in after a load.
        AppHost.until(() -> nickname.equals(text(profile, R.id.profile_nickname)));

        // Both fields start empty, hence the empty before text.
        edit(profile, R.id.first_field_title, "", "Engineering student");
        AppHost.until(() -> "Engineering student".equals(text(profile, R.id.first_field_text)));
        edit(profile, R.id.fourth_field_title, "", "Dune, jazz");
        AppHost.until(() -> "Dune, jazz".equals(text(profile, R.id.fourth_field_text)));

        Activity again = open(tabs, R.id.action_profile);
        AppHost.until(() -> "Dune, jazz".equals(text(again, R.id.fourth_field_text)));
        assertEquals("Engineering student", text(again, R.id.first_field_text));
    }

    @Test
    public void ownAnnouncementsArePagedRefreshedOpenedAndDeleted() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        // Sixteen lessons, with Lesson 1 the oldest.
        for (int i = 1; i <= 16; i++) {
            offerLesson("Lesson " + i);
        }
        Activity profile = open(tabs, R.id.action_profile);
        ListView list = (ListView) profile.findViewById(android.R.id.list);
        // The first load shows fifteen lessons, newest first: Lesson 16 at position 0 down to
        // Lesson 2 at position 14. Position 15 is a progress row whose item is null.
        AppHost.until(() -> list.getCount() == 16 && "Lesson 2".equals(title(list, 14)));
        assertNull(list.getItemAtPosition(15));

        // Scrolling to the progress row loads the next page, which puts Lesson 1 in its place and
        // keeps the count at 16.
        list.setSelection(15);
        AppHost.until(() -> "Lesson 1".equals(title(list, 15)));
        assertEquals(16, list.getCount());

        // Lesson 17 is added outside the screen; the refresh must bring it to the top, with Lesson
        // 16 after it.
        long id = offerLesson("Lesson 17");
        list.setSelection(0);
        AppHost.pullToRefresh(profile.findViewById(R.id.swipe_container));
        AppHost.until(() -> "Lesson 17".equals(title(list, 0)));
        assertEquals("Lesson 16", title(list, 1));

        // A tap opens the comments screen with the announcement's id as postId, and that screen
        // then shows its title.
        list.performItemClick(list, 0, 0);
        Activity details = AppHost.next(profile);
        assertTrue(details instanceof ShowRelatedCommentsActivity);
        assertEquals(id, details.getIntent().getLongExtra("postId", 0));
        AppHost.until(() -> AppHost.shownTexts(details.getWindow().getDecorView()).contains("Lesson 17"));

        // Checking positions 0 and 2, which hold Lesson 17 and Lesson 15, enters selection mode
        // titled "2 Selected". Deleting them leaves Lesson 16 and then Lesson 14.
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        ShadowLooper.idleMainLooper();
        assertTrue(AppHost.shownTexts(profile.getWindow().getDecorView()).contains("2 Selected"));
        profile.getWindow().getDecorView().findViewById(R.id.delete).performClick();
        AppHost.until(() -> "Lesson 16".equals(title(list, 0)));
        assertEquals("Lesson 14", title(list, 1));
        assertEquals(profile.getString(R.string.announcements_deleted_ok), ShadowToast.getTextOfLatestToast());

        // A freshly opened profile loads from the backend, so Lesson 14 at position 1 shows the
        // deletes were stored.
        ListView reopened = (ListView) open(tabs, R.id.action_profile).findViewById(android.R.id.list);
        AppHost.until(() -> "Lesson 14".equals(title(reopened, 1)));
    }

    @Test
    public void usersAreSuggestedSearchedByNameAndOpened() throws Exception {
        // Eleven other students of university 1, one more than a page.
        for (int i = 1; i <= 11; i++) {
            register("Pal " + i);
        }
        AppCompatActivity search = (AppCompatActivity) open(AppHost.signIn(backend), R.id.action_search_users);
        ListView list = (ListView) search.findViewById(android.R.id.list);
        // a page is 10: the list, shorter than the screen, asks for the next one itself
        AppHost.until(() -> list.getCount() == 11);

        // 'pal 1' matches Pal 1, Pal 10 and Pal 11, three users, and Pal 10 is expected second.
        type(search, "pal 1");
        AppHost.until(() -> list.getCount() == 3);
        assertEquals("Searching for: pal 1", search.getSupportActionBar().getSubtitle().toString());
        assertEquals("Pal 10", ((UserInfo) list.getItemAtPosition(1)).getNickname());
        // The search view is closed through its collapse button, found by content description,
        // which restores the full list and the "Users" subtitle.
        ArrayList<View> collapse = new ArrayList<>();
        search.getWindow().getDecorView().findViewsWithText(collapse, "Collapse", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        collapse.get(0).performClick();
        AppHost.until(() -> list.getCount() == 11);
        assertEquals("Users", search.getSupportActionBar().getSubtitle().toString());

        // Position 9 opens Pal 10's profile. On another user's profile, tapping a field title
        // starts no editor and profile_container stays hidden.
        list.performItemClick(list, 9, 9);
        Activity profile = AppHost.next(search);
        assertTrue(profile instanceof ProfileActivity);
        AppHost.until(() -> "Pal 10".equals(text(profile, R.id.profile_nickname)));
        profile.findViewById(R.id.first_field_title).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_container).getVisibility());
    }

    @Test
    public void aSearchWithNoMatchShowsNoUser() throws Exception {
        // With no user matching, the no_user view shows and the list is empty.
        Activity search = open(AppHost.signIn(backend), R.id.action_search_users);
        type(search, "nobody");
        AppHost.until(() -> search.findViewById(R.id.no_user).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) search.findViewById(android.R.id.list)).getCount());
    }

    @Test
    public void noAnnouncementsShowTheEmptyView() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        long id = offerLesson("Lesson 1");
        Activity profile = open(tabs, R.id.action_profile);
        ListView list = (ListView) profile.findViewById(android.R.id.list);
        // The lesson must be on screen before it is deleted elsewhere, so the refresh is what
        // removes it.
        AppHost.until(() -> "Lesson 1".equals(title(list, 0)));

        // Deleted from another device, the lesson goes at the next refresh.
        UserSession session = UserSession.getInstance(profile);
        ApiClientFactory.configure(new AnnouncementEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .deleteAnnouncement(session.getAccessToken(), String.valueOf(id), session.getUserId()).execute();
        AppHost.pullToRefresh(profile.findViewById(R.id.swipe_container));
        // An empty result shows no_announcement instead of a list.
        AppHost.until(() -> profile.findViewById(R.id.no_announcement).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
    }

    @Test
    public void aFailedDeleteKeepsTheAnnouncement() throws Exception {
        Activity tabs = AppHost.signIn(backend);
        offerLesson("Lesson 1");
        Activity profile = open(tabs, R.id.action_profile);
        ListView list = (ListView) profile.findViewById(android.R.id.list);
        AppHost.until(() -> "Lesson 1".equals(title(list, 0)));

        // Stopping the backend makes the delete request fail; the taskFailed toast appears and the
        // checked row stays.
        backend.stop();
        list.setItemChecked(0, true);
        profile.getWindow().getDecorView().findViewById(R.id.delete).performClick();
        AppHost.until(() -> profile.getString(R.string.taskFailed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Lesson 1", title(list, 0));
    }

    // ---- helpers ----

    /** Picks an item of the main screen's menu; returns the screen it opens. */
    private static Activity open(Activity tabs, int menuItem) throws Exception {
        // performIdentifierAction returns false when the menu has no such item, which fails the
        // test here. The settle lets the new screen load before it is used.
        assertTrue(((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuItem, 0));
        Activity next = AppHost.next(tabs);
        AppHost.settle();
        return next;
    }

    /** Taps a field's title, changes its text in the editor and saves; the result goes back to the profile. */
    private static void edit(Activity profile, int title, String before, String after) throws Exception {
        profile.findViewById(title).performClick();
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        // Field edits are started for a result with request code 2.
        assertEquals(2, request.requestCode);
        Activity editor = AppHost.start(request.intent);
        EditText field = (EditText) editor.findViewById(R.id.field_text);
        assertEquals(before, field.getText().toString());
        field.setText(after);
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        assertTrue(editor.isFinishing());
        // Robolectric does not deliver results by itself, so the editor's result code and intent
        // are handed back to the profile here.
        shadowOf(profile).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Opens the search view in the action bar and types a name into it. */
    private static void type(Activity search, String name) throws Exception {
        search.getWindow().getDecorView().findViewById(R.id.search_users).performClick();
        AppHost.settle();
        // The expanded SearchView lives in the action bar, so it is looked up by type from the
        // decor view.
        SearchView view = (SearchView) find(search.getWindow().getDecorView(), SearchView.class);
        // false sets the query without submitting it, and the list reacts to the typed text alone.
        view.setQuery(name, false);
        AppHost.settle();
    }

    /**
     * Depth-first, pre-order: returns the view itself if it matches, otherwise the first match
     * among its children in order, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The title of the announcement at a position of the list, null for the progress row. */
    private static String title(ListView list, int position) {
        // Positions at or beyond the count give null instead of failing, and so does the null item
        // of the progress row. Otherwise the payload is read as a map with a "title" key.
        Object item = position < list.getCount() ? list.getItemAtPosition(position) : null;
        return item == null ? null : (String) ((Map<?, ?>) ((AnnouncementResponse) item).getPayload()).get("title");
    }

    /** Registers another student of the signed-in user's university. */
    private static void register(String nickname) throws Exception {
        ApiClientFactory.configure(new PoliUserEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("test").build()
                .loginPoliUser(nickname.replace(' ', '.') + "@campus.example", "hash", new UserProfile()
                        .setNickname(nickname).setUniversityId(1L)).execute();
    }

    /** Offers a private lesson as the signed-in user; returns its id. */
    private static long offerLesson(String title) throws Exception {
        // Uses the access token in UserSession, so a user must already be signed in.
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        return ApiClientFactory.configure(new PrivateLessonEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("test").build()
                .insertPrivateLesson(session.getAccessToken(), new PrivateLesson().setTitle(title)).execute().getId();
    }
}
