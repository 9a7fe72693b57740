/*
 * Shows a paged list of second-hand books: suggestions for a logged-in user, or results for a
 * typed title and author. onActivityCreated builds the search header, adapter, scroll listener and
 * floating add button, then starts loader 0. Every later load goes reloadBooks, restartLoader,
 * onCreateLoader, which builds a BookSearchLoader from the shared fields nextPageToken,
 * isUserLogged and the filter flags. onLoadFinished passes each page to showBooks, which replaces
 * or appends items and decides whether another page may load. Listeners in this package write
 * these fields directly, so they must keep them consistent.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnykov.fab.FloatingActionButton;

import tourguide.tourguide.ChainTourGuide;
import tourguide.tourguide.Overlay;
import tourguide.tourguide.Sequence;
import tourguide.tourguide.ToolTip;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.BookDetailAdapter;
import it.welletor.dima.polisocial.e.secondhand.model.Book;
import it.welletor.dima.polisocial.e.secondhand.model.SpottedList;
import it.welletor.dima.polisocial.utils.ItemCategory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;
import it.welletor.dima.polisocial.loaders.BookSearchLoader;
import it.welletor.dima.polisocial.widgets.ScrollListener;

public class SecondHandBookFragment extends ListFragment implements LoaderManager.LoaderCallbacks<SpottedList> {

    /**
     * Package-visible so BookSearchClickListener can restyle it when a search starts; showBooks
     * restyles it for suggestions and for empty searches.
     */
    TextView resultHeader;
    EditText titleField;

    BookDetailAdapter adapter;
    /**
     * Null means the next load fetches the first page. showBooks stores each result's token, and
     * BookSearchClickListener resets it to null.
     */
    String nextPageToken = null;
    private Long userId;
    private Long locationId;
    private UserSession session;
    /**
     * True selects suggestions for userId in onCreateLoader. onActivityCreated sets it to true
     * when the session has a user. The title watcher and BookSearchClickListener set it to false,
     * and nothing else sets it back.
     */
    boolean isUserLogged = false;
    /**
     * While true, showBooks replaces the adapter's items instead of appending them; the first page
     * that has items clears it.
     */
    boolean isFirstLoad = true;
    /**
     * Only filterByLocation is read when loading. When it is true the search is given locationId;
     * otherwise it is given locationName. The menu keeps the two flags opposite.
     */
    private boolean filterByCity = true;
    private boolean filterByLocation;
    private String locationName;
    private View progressBar;
    private ListView listView;
    private EditText authorField;

    private ScrollListener scrollListener;
    private ImageButton searchButton;
    FloatingActionButton fab;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    /**
     * Holds the running tour guide; TutorialRunnable sets it.
     */
    ChainTourGuide tutorialView = null;


    @Override
    public void onLoadFinished(Loader<SpottedList> loader, SpottedList data) {
        showBooks(loader, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_secondhandbook, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is already available here, so the keyboard can be hidden against the
        // fragment's window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        setHasOptionsMenu(true);
        session = UserSession.getInstance(getActivity().getApplicationContext());
        userId = session.getUserId();
        locationId = session.getLocationId();
        locationName = session.getLocationName();

        // A non-null session user id is what enables suggestion mode.
        if (userId != null) {
            isUserLogged = true;
        }


        adapter = new BookDetailAdapter(getActivity());

        listView = getListView();
        MarketSectionSelectedListener.attach(this, getView(), ItemCategory.SECOND_HAND_BOOK);

        View header = View.inflate(getActivity(), R.layout.book_header_search, null);
        searchButton = (ImageButton) header.findViewById(R.id.search_button);
        titleField = (EditText) header.findViewById(R.id.book_title);
        authorField = (EditText) header.findViewById(R.id.book_author);
        // Only afterTextChanged acts. The other two callbacks are required by TextWatcher and do
        // nothing.
        titleField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when the title reaches exactly one character, either by typing the first
                // letter or by deleting down to one. It switches to search mode and clears the
                // list so the next load replaces it. The isAdded check skips this while the
                // fragment is detached.
                if (s.length() == 1) {
                    if (isAdded()) {
                        isUserLogged = false;
                        isFirstLoad = true;
                        adapter.setFooterState(1);
                        adapter.clear();
                    }
                }

            }
        });

        searchButton.setOnClickListener(new BookSearchClickListener(this, imm));

        // The search header sits at list position 0 and the result header at 1. getItemAtPosition
        // returns null for headers added this way, and onListItemClick skips that.
        listView.addHeaderView(header);

        header = View.inflate(getActivity(), R.layout.book_result_second_header, null);

        resultHeader = (TextView) header.findViewById(R.id.result_header);
        listView.addHeaderView(header);

        // Both headers are added before setAdapter, which older Android versions require.
        listView.setAdapter(adapter);

        scrollListener = new BookScrollListener(this);
        listView.setOnScrollListener(scrollListener);

        progressBar = getView().findViewById(R.id.progress_bar);

        //Show the progress indicator until the first results are loaded
        LoadingIndicator.showProgress(true, progressBar, listView, getActivity());

        // Loader id 0 is the only one used; reloadBooks restarts the same id with the current
        // fields.
        getLoaderManager().initLoader(0, null, this);

        fab = (FloatingActionButton) getView().findViewById(R.id.fab_book);
        fab.setOnClickListener(new NewBookClickListener(this));
        fab.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4 matches the request sent by NewBookClickListener; other results are ignored.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getActivity(), getResources().getString(R.string.done_announcement_added), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only a tap on an unchecked item changes the flags. No reload starts here, so a new
        // filter applies from the next search.
        if (item.getItemId() == R.id.menu_filter_city && !item.isChecked()) {
            item.setChecked(true);
            filterByCity = true;
            filterByLocation = false;
        }

        if (item.getItemId() == R.id.menu_filter_loc && !item.isChecked()) {
            item.setChecked(true);
            filterByLocation = true;
            filterByCity = false;
        }

        // Returns the superclass result, so the selection is not marked as consumed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // When a book in the ListView is clicked, get the id of the clicked post
        Book sCurrent = (Book) getListView().getItemAtPosition(position);
        // Null when a header row is clicked, in which case nothing opens.
        if (sCurrent != null) {
            long postId = sCurrent.getId();
            Intent intent = new Intent(getActivity(), ShowRelatedCommentsActivity.class);
            //Adding to the intent the post ID
            intent.putExtra("postId", postId);
            //Adding to the intent the kind of post and of notification
            intent.putExtra("type", PostType.SECOND_HAND_BOOK.toString());
            // The post id, type and notification category tell ShowRelatedCommentsActivity which
            // book to show and how.
            intent.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
            startActivity(intent);

        }
    }

    /**
     * Loads only in suggestion mode or when a title is typed. In search mode with an empty title,
     * reaching the end of the list fetches nothing. restartLoader discards the current loader, so
     * onCreateLoader reads the fields as they are now.
     */
    final void reloadBooks() {
        if (isUserLogged || !titleField.getText().toString().isEmpty()) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<SpottedList> onCreateLoader(int id, Bundle args) {
        // Marks a load as running. showBooks sets it back to false only when a full page arrives.
        scrollListener.setLoading(true);

        // Search mode passes the title and author text (the author may be empty) with either
        // locationId or locationName, the other being null. Suggestion mode passes userId and
        // locationId instead.
        if (!isUserLogged) {
            if (filterByLocation) {
                return new BookSearchLoader(getActivity(), nextPageToken, titleField.getText().toString(), authorField.getText().toString(), locationId, null, isUserLogged);
            } else {
                return new BookSearchLoader(getActivity(), nextPageToken, titleField.getText().toString(), authorField.getText().toString(), null, locationName, isUserLogged);
            }
        } else {
            // Suggestions ignore the title and author fields.
            return new BookSearchLoader(getActivity(), nextPageToken, userId, locationId, isUserLogged);
        }

    }

    public void showBooks(Loader<SpottedList> loader, SpottedList result) {
        // Stored first so the next reloadBooks continues from this page, even when the result has
        // no items.
        nextPageToken = result.getNextPageToken();

        //If there are books
        if (result.getItems() != null) {
            //If this is the first time the result is loaded
            if (isFirstLoad) {
                adapter.setItems(result.getItems());
                adapter.notifyDataSetChanged();
                isFirstLoad = false;

            }
            //Else, if this is a page after the first one
            else {
                adapter.addAll(result.getItems());

            }
            //A full page (10 items) may be followed by more: allow loading the next page
            if (result.getItems().size() == 10) {
                scrollListener.setLoading(false);
            }
            //Else, there are no more results. There is no need to continue monitoring the list
            else {
                scrollListener.setLoading(true);
                adapter.setFooterState(0);
                adapter.notifyDataSetChanged();
            }

            // Only suggestions set the header here; a search sets it in BookSearchClickListener
            // before loading.
            if (isUserLogged) {
                resultHeader.setText(getResources().getString(R.string.books_suggested));
                resultHeader.setPadding(5, 5, 5, 5);
                resultHeader.setTextSize(14);
                resultHeader.setGravity(Gravity.NO_GRAVITY);
            }
        }
        //If there aren't books
        else {
            // Suggestions just end the footer. A search instead turns the header into a centred
            // "no books found" message with taller padding and larger text.
            if (isUserLogged) {
                adapter.setFooterState(0);
                adapter.notifyDataSetChanged();
            } else {
                resultHeader.setPadding(5, 30, 5, 30);
                resultHeader.setTextSize(15);
                resultHeader.setGravity(Gravity.CENTER);
                resultHeader.setText(getResources().getString(R.string.no_books_found));
                adapter.setFooterState(0);
                adapter.notifyDataSetChanged();
            }
        }

        // Runs after every page, so the progress view is hidden on any result, not only the first.
        LoadingIndicator.showProgress(false, progressBar, listView, getActivity());
    }



    @Override
    public void onLoaderReset(Loader<SpottedList> loader) {
        // Drops the adapter's items when the loader's data is no longer valid.
        adapter.setItems(null);
    }

    /**
     * Builds 600 ms fade-in and fade-out animations whose final alpha persists through
     * setFillAfter, then starts the tutorial. Call it once the view exists, because showTutorial
     * targets fab and searchButton; TabSelectedListener calls it the first time the tab at
     * position 2 is selected.
     */
    public void initAnimations() {
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(600);
        fadeInAnimation.setFillAfter(true);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(600);
        fadeOutAnimation.setFillAfter(true);

        showTutorial();
    }

    /**
     * Builds a two-step guide: the search button with no overlay of its own, and the add button
     * with a plain Overlay. add(async2, async1) puts the search step first. The sequence's default
     * overlay carries the fade animations, and ContinueMethod.Overlay advances through the
     * overlay.
     */
    private void showTutorial() {
        ChainTourGuide async1 = ChainTourGuide.init(getActivity())
                .setToolTip(new ToolTip()
                            .setTitle(getResources().getString(R.string.tutorial_3_bookpublish_title))
                            .setDescription(getResources().getString(R.string.tutorial_3_bookpublish_text))
                            .setGravity(Gravity.TOP | Gravity.LEFT)
                            .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)))
                .setOverlay(new Overlay())
                .playLater(fab);


        ChainTourGuide async2 = ChainTourGuide.init(getActivity())
                .setToolTip(new ToolTip()
                            .setTitle(getResources().getString(R.string.tutorial_3_booksearch_title))
                            .setDescription(getResources().getString(R.string.tutorial_3_booksearch_text))
                            .setGravity(Gravity.TOP | Gravity.LEFT)
                            .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)))
                .setOverlay(null)
                .playLater(searchButton);

        Sequence sequence = new Sequence.SequenceBuilder()
                .add(async2, async1)
                .setDefaultOverlay(new Overlay().setEnterAnimation(fadeInAnimation).setExitAnimation(fadeOutAnimation))
                .setDefaultPointer(null)
                .setContinueMethod(Sequence.ContinueMethod.Overlay)
                .build();

        // The sequence starts 1000 ms later through TutorialRunnable, which keeps the running
        // guide in tutorialView.
        Handler handler = new Handler();
        handler.postDelayed(new TutorialRunnable(this, sequence), 1000);
    }

}
