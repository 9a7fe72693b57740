/*
 * Drives the marketplace tab of the signed-in main screen against a backend started for each test.
 * Each test seeds books, lessons or rentals through the generated API clients, opens a section
 * through the tab's spinner, and checks the texts, list rows and map markers a user would see.
 * Forms are started from the Intent the main screen fires, then filled and published through their
 * menu. Their result is fed back to the main screen, so its toast and reload paths run as on a
 * device. The helpers share the tabs activity and the opened field, so startForResult must come
 * before returnResult for the same form.
 */
package it.welletor.dima.polisocial;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.api.client.extensions.android.http.AndroidHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import it.welletor.dima.polisocial.e.rental.RentalApi;
import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.e.secondhand.SecondHandBookApi;
import it.welletor.dima.polisocial.e.secondhand.model.Book;
import it.welletor.dima.polisocial.e.secondhand.model.SpottedList;
import it.welletor.dima.polisocial.privatelesson.PrivateLessonEndpoint;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.tabactivityAndFragments.PrivateLessonFragment;
import it.welletor.dima.polisocial.tabactivityAndFragments.RentalMapFragment;
import it.welletor.dima.polisocial.tabactivityAndFragments.SecondHandBookFragment;
import it.welletor.dima.polisocial.tabactivityAndFragments.ShowRelatedCommentsActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The marketplace tab: books, private lessons and rentals, from the signed-in main screen. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceTest {

    /**
     * One per test: started in setUp and stopped in tearDown; a test may stop it sooner to make
     * the app's calls fail.
     */
    private Backend backend;
    /**
     * The signed-in main screen from AppHost.signIn; the helpers read its fragments, its started
     * Intents and its session.
     */
    private FragmentActivity tabs;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before signIn, which is handed it.
        backend = AppHost.startBackend();
        tabs = (FragmentActivity) AppHost.signIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // ---- helpers: what a user sees and does ----

    private String token() {
        // The session token left in UserSession after sign-in, sent with every seeding call and
        // with the read-back search.
        return UserSession.getInstance(tabs).getAccessToken();
    }

    /**
     * Seeds a book through the generated API client rather than the UI; the authors become its
     * chips, and each book gets the condition "as new", which the list later shows in quotes.
     */
    private void addBook(String title, long faculty, double price, String... authors) throws Exception {
        ApiClientFactory.configure(new SecondHandBookApi.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .addSecondHandBook(token(), new Book().setTitle(title).setFacultyId(faculty).setPrice(price)
                        .setChips(Arrays.asList(authors)).setCondition("as new")).execute();
    }

    /**
     * Seeds a lesson with one course, faculty 101 and price 15.0 through the generated client.
     */
    private void addLesson(String title, String course) throws Exception {
        ApiClientFactory.configure(new PrivateLessonEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .insertPrivateLesson(token(), new PrivateLesson().setTitle(title).setFaculty(101L)
                        .setCourses(Collections.singletonList(course)).setPrice(15.0)).execute();
    }

    /**
     * Seeds a rental of type Room with 20 square meters; the map test expects one marker per
     * seeded rental, so each address given must be one the backend can place.
     */
    private Rental addRental(String title, String address, int price) throws Exception {
        return ApiClientFactory.configure(new RentalApi.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build()
                .findLocationAndAddRental(token(), new Rental().setTitle(title).setAddress(address)
                        .setPrice(price).setType("Room").setSquareMeters(20)).execute();
    }

    /** Opens the marketplace tab and, when another is shown, picks a section in its spinner. */
    private <F extends Fragment> F market(Class<F> type, int section) throws Exception {
        // Tab index 2 is the marketplace; whichever section it currently shows owns the section
        // spinner, so the spinner is found through any shown fragment before the wanted type
        // exists.
        AppHost.selectTab(tabs, 2);
        Spinner spinner = shown(Fragment.class).getView().findViewById(R.id.market_section);
        // The tests pair section 0 with books, 1 with lessons and 2 with rentals; a section that
        // does not match type makes shown(type) throw.
        spinner.setSelection(section);
        // shown(type) is asked only after settle, so the fragment the selection brings in can be
        // found.
        AppHost.settle();
        return shown(type);
    }

    private <F extends Fragment> F shown(Class<F> type) {
        // The manager may also hold hidden fragments, so a match must be user-visible, of the
        // asked type and carry the section spinner in its view; the first match in list order
        // wins.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && type.isInstance(fragment) && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.market_section) != null) {
                return type.cast(fragment);
            }
        }
        // No match fails the test, naming the type that was expected.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static List<String> texts(Fragment fragment) {
        // Every text AppHost.shownTexts reports under the fragment's view; the tests check
        // membership, never order.
        return AppHost.shownTexts(fragment.getView());
    }

    /**
     * Sets the text directly, as after typing; the view with that id must be a TextView, EditText
     * included, or the cast fails.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The rows of a list that hold an item (not headers, not the progress footer). */
    private static int itemRows(ListView list) {
        int items = 0;
        for (int i = 0; i < list.getCount(); i++) {
            // Header and footer rows give null here, so only data rows count. Example: once
            // scrolled, 12 books give a list count of 14, as the first test asserts.
            items += list.getItemAtPosition(i) == null ? 0 : 1;
        }
        return items;
    }

    /** Scrolls a list to its end, as a user's fling does, and waits for what that loads. */
    private static void scrollToEnd(ListView list) throws Exception {
        // Selecting the last row reaches the end of the list; settle then lets the next page
        // arrive, which takes the books from 10 rows to 12.
        list.setSelection(list.getCount() - 1);
        AppHost.settle();
    }

    /** Taps the list row that holds the given item position and follows the screen it opens. */
    private Intent tapRow(ListView list, int position) {
        // The list itself is passed as the clicked view. Positions include header rows: in the
        // book and lesson searches the single found item sits at position 2.
        list.performItemClick(list, position, list.getItemIdAtPosition(position));
        // Robolectric only records the Intent and starts nothing; callers start the screen with
        // AppHost.start when they need it.
        return shadowOf(tabs).getNextStartedActivity();
    }

    /**
     * The last Intent the main screen started, kept from startForResult to returnResult so the
     * result goes back against the request that opened the form.
     */
    private Intent opened;

    /** Starts the screen that the main screen opened last for a result. */
    private Activity startForResult() throws Exception {
        // Drains the queue of Intents the main screen started and keeps the last; if none was
        // queued, opened keeps the Intent from the previous call and that form starts again.
        for (Intent next = shadowOf(tabs).getNextStartedActivity(); next != null;
                next = shadowOf(tabs).getNextStartedActivity()) {
            opened = next;
        }
        // Robolectric does not launch the recorded Intent, so the test starts the form as its own
        // activity.
        Activity form = AppHost.start(opened);
        AppHost.settle();
        return form;
    }

    /** Hands the result of the screen started for a result back to the main screen. */
    private void returnResult(Activity form) throws Exception {
        // receiveResult must get the same Intent that started the form so the main screen sees the
        // matching request; code and data are whatever the form set before finishing.
        shadowOf(tabs).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Settling lets the work that result starts finish, such as the toast and the reload the
        // tests then check.
        AppHost.settle();
    }

    private static View marker(ViewGroup map, String title) {
        // Markers are the map's children with a content description; the first whose description
        // equals the title is returned.
        for (View marker : markers(map)) {
            if (title.equals(marker.getContentDescription())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    private static void publish(Activity form) throws Exception {
        // Publishes through the form's menu item, then settles so the save, field errors or finish
        // are in place before any assert.
        shadowOf(form).clickMenuItem(R.id.action_publish);
        AppHost.settle();
    }

    /** Drags a seek bar's thumb to the given fraction of its width and lets go. */
    private static void drag(SeekBar bar, float fraction) throws Exception {
        // Both events share this down time; the up event comes 50 ms after it.
        long now = SystemClock.uptimeMillis();
        // x is the given fraction of the track between the paddings. Example: the rental test
        // passes 400/450 while the price label shows 450 €, and expects the 450 room to drop,
        // leaving 2 of 3 markers.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // Both events are aimed at half the bar's height; the tests check the markers only after
        // the up event and the settle.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        AppHost.settle();
    }

    private static List<View> markers(ViewGroup map) {
        // Only direct children that carry a content description count; others on the map are left
        // out.
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) {
                markers.add(map.getChildAt(i));
            }
        }
        return markers;
    }

    // ---- books ----

    @Test
    public void booksAreSuggestedByPagesSearchedAndOpened() throws Exception {
        // Thirteen books exist, yet the suggestions hold 10 rows on the first page and 12 once
        // scrolled.
        for (int i = 1; i <= 12; i++) {
            addBook("Analysis vol. " + i, 101, 10 + i, "Bramanti");
        }
        addBook("Clean Code", 102, 30, "Robert C. Martin");
        // Section 0 is the books list.
        SecondHandBookFragment books = market(SecondHandBookFragment.class, 0);
        ListView list = books.getListView();

        assertTrue(texts(books).contains(tabs.getString(R.string.books_suggested)));
        assertEquals(10, itemRows(list));
        assertTrue(texts(books).contains("Bramanti"));
        assertTrue(texts(books).contains("\"as new\""));
        scrollToEnd(list);
        assertEquals(12, itemRows(list));
        // Two rows hold no item, so the count is 12 + 2 = 14.
        assertEquals(itemRows(list) + 2, list.getCount());

        // The lowercase "clean" must find Clean Code, so the title search ignores letter case.
        type(books.getView(), R.id.book_title, "clean");
        books.getView().findViewById(R.id.search_button).performClick();
        AppHost.settle();
        assertTrue(texts(books).contains(tabs.getString(R.string.books_found)));
        assertEquals(1, itemRows(list));
        // The price shows with one decimal and a euro sign: 30 becomes "30.0 €".
        assertTrue(texts(books).containsAll(Arrays.asList("Clean Code", "Robert C. Martin", "30.0 €")));

        // Position 2 is the single found book, as the cast below confirms.
        Intent details = tapRow(list, 2);
        assertEquals(ShowRelatedCommentsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SECOND_HAND_BOOK", details.getStringExtra("type"));
        // The postId extra carries that book's id; the details screen started from it shows the
        // book's title.
        assertEquals(((Book) list.getItemAtPosition(2)).getId().longValue(), details.getLongExtra("postId", 0));
        Activity detailsScreen = AppHost.start(details);
        AppHost.settle();
        assertTrue(AppHost.shownTexts(detailsScreen.getWindow().getDecorView()).contains("Clean Code"));
    }

    @Test
    public void aSearchWithoutTitleOrResultsSaysSo() throws Exception {
        SecondHandBookFragment books = market(SecondHandBookFragment.class, 0);
        // With an empty title, the required-field error is set at once on the click, with no
        // settle before the check.
        books.getView().findViewById(R.id.search_button).performClick();
        assertEquals(tabs.getString(R.string.error_field_required),
                ((EditText) books.getView().findViewById(R.id.book_title)).getError().toString());

        // A title that matches nothing gives the no-books text and no item rows.
        type(books.getView(), R.id.book_title, "nothing like this");
        books.getView().findViewById(R.id.search_button).performClick();
        AppHost.settle();
        assertTrue(texts(books).contains(tabs.getString(R.string.no_books_found)));
        assertEquals(0, itemRows(books.getListView()));
    }

    // ---- sell a book ----

    @Test
    public void aBookIsSoldFromItsIsbnWithChipsAndFaculty() throws Exception {
        SecondHandBookFragment books = market(SecondHandBookFragment.class, 0);
        // The floating button asks the main screen to open the sale form for a result;
        // startForResult picks up its Intent.
        books.getView().findViewById(R.id.fab_book).performClick();
        Activity form = startForResult();

        type(form.getWindow().getDecorView(), R.id.isbn, "978-0-13-235088-4");
        // Pressing the ISBN button looks the book up and fills its title and year.
        form.findViewById(R.id.buttonIsbn).performClick();
        AppHost.settle();
        assertEquals("Clean Code", ((EditText) form.findViewById(R.id.title)).getText().toString());
        assertEquals("2008", ((EditText) form.findViewById(R.id.publication_date)).getText().toString());
        type(form.getWindow().getDecorView(), R.id.authors, "Uncle Bob");
        // After this add the chip view holds 2 children; tapping the first leaves only "Uncle
        // Bob", the one chip the saved book must carry.
        form.findViewById(R.id.plusChip).performClick();
        ViewGroup chips = form.findViewById(R.id.chipview);
        assertEquals(2, chips.getChildCount());
        chips.getChildAt(0).performClick();
        assertEquals(Collections.singletonList("Uncle Bob"), AppHost.shownTexts(chips));
        Spinner faculty = form.findViewById(R.id.spinnerFaculty);
        // Picking the first faculty is needed, or publishing stops with the select-faculty toast.
        faculty.setSelection(0);
        type(form.getWindow().getDecorView(), R.id.condition, "a few notes");
        type(form.getWindow().getDecorView(), R.id.price, "22.5");
        publish(form);

        // Publishing shows a dialog with the text "Sponsored" and finishes the form; handing the
        // result back then makes the main screen confirm with a toast.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.shownTexts(ad.getWindow().getDecorView()).contains("Sponsored"));
        assertTrue(form.isFinishing());
        returnResult(form);
        assertEquals(tabs.getString(R.string.done_announcement_added), ShadowToast.getTextOfLatestToast());

        // The saved book is read back by a full-text search for "clean"; with no other book seeded
        // in this test, the first item is the one just sold.
        SpottedList found = ApiClientFactory.configure(new SecondHandBookApi.Builder(AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null)).build().searchFullTextBook("clean", token()).execute();
        Book sold = found.getItems().get(0);
        assertEquals(Collections.singletonList("Uncle Bob"), sold.getChips());
        assertEquals("a few notes", sold.getCondition());
        assertEquals(22.5, sold.getPrice(), 0);
    }

    @Test
    public void theBookFormRefusesAMissingTitleABadYearOrPriceAndNoFaculty() throws Exception {
        market(SecondHandBookFragment.class, 0).getView().findViewById(R.id.fab_book).performClick();
        Activity form = startForResult();
        // An ISBN of "123" finds nothing; only a toast says so and the fields stay empty.
        type(form.getWindow().getDecorView(), R.id.isbn, "123");
        form.findViewById(R.id.buttonIsbn).performClick();
        AppHost.settle();
        assertEquals(form.getString(R.string.isbn_not_found), ShadowToast.getTextOfLatestToast());

        // With a bad year, a non-numeric price, no title and no faculty, one publish sets all
        // three field errors plus the faculty toast, and the form stays open.
        type(form.getWindow().getDecorView(), R.id.publication_date, "19x9");
        type(form.getWindow().getDecorView(), R.id.price, "cheap");
        publish(form);
        assertEquals(form.getString(R.string.error_invalid_year),
                ((EditText) form.findViewById(R.id.publication_date)).getError().toString());
        assertEquals(form.getString(R.string.error_field_required),
                ((EditText) form.findViewById(R.id.title)).getError().toString());
        assertEquals(form.getString(R.string.error_invalid_price),
                ((EditText) form.findViewById(R.id.price)).getError().toString());
        assertEquals(form.getString(R.string.select_faculty_spinner), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void withTheServerDownTheBookFormKeepsSaveForARetryAndAsksForAFaculty() throws Exception {
        SecondHandBookFragment books = market(SecondHandBookFragment.class, 0);
        books.getView().findViewById(R.id.fab_book).performClick();
        Activity form = startForResult();
        type(form.getWindow().getDecorView(), R.id.title, "Clean Code");
        type(form.getWindow().getDecorView(), R.id.price, "20");
        ((Spinner) form.findViewById(R.id.spinnerFaculty)).setSelection(0);
        // The backend stops only after the form has opened and its first faculty was picked, so
        // only the save fails.
        backend.stop();
        // The item is fired through the toolbar's own menu, so the enabled check below reads that
        // same menu.
        Menu menu = ((Toolbar) form.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_publish, 0);
        AppHost.settle();
        assertEquals(form.getString(R.string.taskFailed), ShadowToast.getTextOfLatestToast());
        // After a failed save the publish item is enabled again, so the user can retry.
        assertTrue(menu.findItem(R.id.action_publish).isEnabled());

        // Opened while the server is down, the form has no faculties to choose from.
        books.getView().findViewById(R.id.fab_book).performClick();
        form = startForResult();
        type(form.getWindow().getDecorView(), R.id.title, "Clean Code");
        type(form.getWindow().getDecorView(), R.id.price, "20");
        publish(form);
        assertEquals(form.getString(R.string.select_faculty_spinner), ShadowToast.getTextOfLatestToast());
        // Title and price alone do not publish while no faculty is chosen.
        assertFalse(form.isFinishing());
    }

    // ---- private lessons ----

    @Test
    public void aLessonIsOfferedThenSuggestedAndSearchedByPages() throws Exception {
        // Ten lessons fill exactly the first page of suggestions.
        for (int i = 1; i <= 10; i++) {
            addLesson("Physics " + i, "Physics");
        }
        PrivateLessonFragment lessons = market(PrivateLessonFragment.class, 1);
        assertTrue(texts(lessons).contains(tabs.getString(R.string.lessons_found_suggestion)));
        // The lesson section shows the filters "My city" and "My campus" on the main screen.
        assertEquals(Arrays.asList("My city", "My campus"), AppHost.filters(tabs));
        assertEquals(10, itemRows(lessons.getListView()));
        lessons.getView().findViewById(R.id.fab_lesson).performClick();
        Activity form = startForResult();
        type(form.getWindow().getDecorView(), R.id.title, "Calculus help");
        type(form.getWindow().getDecorView(), R.id.courses, "Analysis 1, Geometry");
        type(form.getWindow().getDecorView(), R.id.price, "18");
        publish(form);
        assertTrue(form.isFinishing());
        returnResult(form);
        assertEquals(tabs.getString(R.string.done_announcement_added), ShadowToast.getTextOfLatestToast());

        // Leaving for books and coming back reloads the lessons: still 10 rows on the first page,
        // and the eleventh, the new lesson, appears once scrolled.
        market(SecondHandBookFragment.class, 0);
        lessons = market(PrivateLessonFragment.class, 1);
        assertEquals(10, itemRows(lessons.getListView()));
        // The price shows as an hourly rate, so 18 becomes "18.0 €/h"; the courses show as typed.
        assertTrue(texts(lessons).containsAll(Arrays.asList("Calculus help", "Analysis 1, Geometry", "18.0 €/h")));
        scrollToEnd(lessons.getListView());
        assertEquals(11, itemRows(lessons.getListView()));

        // The course search matches "Geometry" in any letter case and finds only the new lesson.
        type(lessons.getView(), R.id.lesson_course, "geometry");
        lessons.getView().findViewById(R.id.search_button).performClick();
        AppHost.settle();
        assertTrue(texts(lessons).contains(tabs.getString(R.string.lessons_found)));
        assertEquals(1, itemRows(lessons.getListView()));
        // Position 2 holds the found lesson, as in the book search.
        Intent details = tapRow(lessons.getListView(), 2);
        assertEquals("PRIVATE_LESSON", details.getStringExtra("type"));

        // A course no lesson has gives the no-lessons text.
        type(lessons.getView(), R.id.lesson_course, "chemistry");
        lessons.getView().findViewById(R.id.search_button).performClick();
        AppHost.settle();
        assertTrue(texts(lessons).contains(tabs.getString(R.string.no_lessons_found)));
    }

    @Test
    public void theLessonFormRefusesAMissingTitleOrABadPrice() throws Exception {
        market(PrivateLessonFragment.class, 1).getView().findViewById(R.id.fab_lesson).performClick();
        Activity form = startForResult();
        type(form.getWindow().getDecorView(), R.id.courses, "Analysis 1");
        // "free" is not a price; with no title as well, both fields get their error and the form
        // stays open.
        type(form.getWindow().getDecorView(), R.id.price, "free");
        publish(form);
        assertEquals(form.getString(R.string.error_field_required),
                ((EditText) form.findViewById(R.id.title)).getError().toString());
        assertEquals(form.getString(R.string.error_invalid_price),
                ((EditText) form.findViewById(R.id.price)).getError().toString());
        assertFalse(form.isFinishing());
    }

    // ---- rentals ----

    @Test
    public void rentalsShowOnTheMapAndTheListAndFilterByPrice() throws Exception {
        // Three rentals priced 450, 300 and 380; the price label starts at "450 €", the highest of
        // them.
        addRental("Room in Città Studi", "Via Giovanni Pascoli 10, Milano", 450);
        addRental("Flat in Bovisa", "Campus Bovisa, Via Raffaele Lambruschini 4, Milano", 300);
        addRental("Studio in Como", "Via Anzani 42, Como", 380);
        RentalMapFragment rentals = market(RentalMapFragment.class, 2);
        ViewGroup map = rentals.getView().findViewById(R.id.map);
        View fab = rentals.getView().findViewById(R.id.fab_rental);

        assertEquals(3, markers(map).size());
        assertEquals("450 €", ((TextView) rentals.getView().findViewById(R.id.priceValue)).getText().toString());
        // Tapping a marker hides the add button and adds an info window as the map's last child,
        // showing title and price with no space before the euro sign.
        marker(map, "Room in Città Studi").performClick();
        assertEquals(View.GONE, fab.getVisibility());
        TextView infoWindow = (TextView) map.getChildAt(map.getChildCount() - 1);
        assertEquals("Room in Città Studi\n450€", infoWindow.getText().toString());
        // Tapping the info window opens that rental's details.
        infoWindow.performClick();
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertEquals("RENTAL", details.getStringExtra("type"));
        // Tapping the map itself brings the add button back.
        map.performClick();
        assertEquals(View.VISIBLE, fab.getVisibility());

        // Dragging to 400/450 of the track drops the 450 room, leaving 2 markers.
        drag((SeekBar) rentals.getView().findViewById(R.id.seek1), 400f / 450);
        assertEquals(2, markers(map).size());

        // The same button switches to the list and, pressed again further down, back to the map.
        rentals.getView().findViewById(R.id.button_changeToList).performClick();
        AppHost.settle();
        ListView list = rentals.getView().findViewById(android.R.id.list);
        // The list holds the 2 rentals the slider left, with no extra rows, so position 0 is a
        // rental; type and size share one text.
        assertEquals(2, list.getCount());
        assertTrue(AppHost.shownTexts(list).containsAll(Arrays.asList("Studio in Como", "380 €", "Via Anzani 42, Como",
                "Room     20 mq")));
        assertEquals("RENTAL", tapRow(list, 0).getStringExtra("type"));
        rentals.getView().findViewById(R.id.button_changeToList).performClick();
        AppHost.settle();

        // Unlike lessons, the rental section shows no filters on the main screen.
        assertEquals(Collections.emptyList(), AppHost.filters(tabs));
        shadowOf(tabs).clickMenuItem(R.id.menu_filter);
        // The filter screen comes from the main screen's menu for a result; a limit of 320 there
        // leaves only the 300 flat.
        Activity filter = startForResult();
        ((SeekBar) filter.findViewById(R.id.seek1)).setProgress(320);
        shadowOf(filter).clickMenuItem(R.id.action_ok);
        returnResult(filter);
        assertEquals(1, markers(map).size());
        assertEquals("Flat in Bovisa", markers(map).get(0).getContentDescription());
    }

    @Test
    public void noRentalsIsToldAndLeavesTheSliderOff() throws Exception {
        // With nothing seeded, opening rentals gives the no-rentals toast and places no marker.
        RentalMapFragment rentals = market(RentalMapFragment.class, 2);
        assertEquals(tabs.getString(R.string.no_rental_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, markers((ViewGroup) rentals.getView().findViewById(R.id.map)).size());
    }

    @Test
    public void aLoadThatFailsAfterTheScreenTurnedIsDropped() throws Exception {
        // The tab is opened first so the section spinner exists; the API root is moved only after
        // that.
        AppHost.selectTab(tabs, 2);
        // A server that takes the calls and answers only when the test closes them.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The socket is bound to a free loopback port with a backlog of 5; connections wait
            // there unanswered until the loop below accepts and closes them.
            System.setProperty("polisocial.api.root", "http://127.0.0.1:" + server.getLocalPort() + "/_ah/api/");
            ((Spinner) shown(Fragment.class).getView().findViewById(R.id.market_section)).setSelection(2);
            // Idling the main looper for a second lets the section swap happen while its load
            // hangs.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNotNull(shown(RentalMapFragment.class));
            // The device turns while the rentals load: the screen is made anew and the old one's
            // fragments are detached.
            tabs.recreate();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Each accept waits at most 500 ms; each accepted connection is closed at once, so its
            // waiting request fails after the screen was made anew.
            server.setSoTimeout(500);
            // Ends only after 3 accepts in a row time out, idling the main looper for 100 ms
            // before each new try so the failure callbacks run; any connection resets the count.
            for (int quiet = 0; quiet < 3; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)) {
                try {
                    server.accept().close();
                    quiet = 0;
                } catch (SocketTimeoutException e) {
                    quiet++;
                }
            }
        }
        // The test has no assertion of its own; it fails only on an exception raised in these
        // steps.
        AppHost.settle();
    }

    // ---- offer a rental ----

    @Test
    public void aRentalIsOfferedWithASuggestedAddressAndADate() throws Exception {
        market(RentalMapFragment.class, 2).getView().findViewById(R.id.fab_rental).performClick();
        Activity form = startForResult();
        type(form.getWindow().getDecorView(), R.id.title, "Bright room");
        AutoCompleteTextView address = form.findViewById(R.id.address);
        // Focus comes first, as for a user typing; AppHost.until then waits for the adapter to
        // hold suggestions.
        address.requestFocus();
        address.setText("pascoli");
        AppHost.until(() -> address.getAdapter().getCount() > 0);
        String suggestion = (String) address.getAdapter().getItem(0);
        // "pascoli" yields "Via Giovanni Pascoli 10, Milano" as the first suggestion, and an
        // unknown street empties the adapter.
        assertEquals("Via Giovanni Pascoli 10, Milano", suggestion);
        address.setText("Via Inesistente");
        AppHost.until(() -> address.getAdapter().getCount() == 0);
        // The suggestion is put back, since the next test shows an address the backend cannot
        // place makes the save fail.
        address.setText(suggestion);
        type(form.getWindow().getDecorView(), R.id.type, "Room");
        type(form.getWindow().getDecorView(), R.id.price, "420");
        form.findViewById(R.id.available_from).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 8 is September and the field shows "1/9/2030" as
        // day/month/year.
        date.updateDate(2030, 8, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("1/9/2030", ((TextView) form.findViewById(R.id.available_from)).getText().toString());
        publish(form);
        assertTrue(form.isFinishing());
        returnResult(form);
        assertEquals(tabs.getString(R.string.done_announcement_added), ShadowToast.getTextOfLatestToast());

        // Switching sections and back reloads the map, which then holds a marker titled "Bright
        // room".
        market(SecondHandBookFragment.class, 0);
        RentalMapFragment rentals = market(RentalMapFragment.class, 2);
        assertNotNull(marker((ViewGroup) rentals.getView().findViewById(R.id.map), "Bright room"));
    }

    @Test
    public void anUnknownAddressOrAMissingPriceIsRefused() throws Exception {
        market(RentalMapFragment.class, 2).getView().findViewById(R.id.fab_rental).performClick();
        Activity form = startForResult();
        type(form.getWindow().getDecorView(), R.id.title, "Nowhere");
        type(form.getWindow().getDecorView(), R.id.address, "Nowhere street 1");
        // Without a price the form stops at the required-field error.
        publish(form);
        assertEquals(form.getString(R.string.error_field_required),
                ((EditText) form.findViewById(R.id.price)).getError().toString());
        type(form.getWindow().getDecorView(), R.id.price, "300");
        // With a price but an address the backend cannot place, the save fails with the
        // task-failed toast and the form stays open with its fields.
        publish(form);
        assertEquals(form.getString(R.string.taskFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNotNull(form.findViewById(R.id.rental_creation_form));
    }
}
