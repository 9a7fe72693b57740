/*
 * Lists private lessons in a paged ListView. It starts with suggestions for the user and switches
 * to course search once the search button is used. onActivityCreated builds two header rows, the
 * adapter and the scroll listener, then starts loader 0. onCreateLoader picks a suggestion or
 * search query from isSuggestion, the filter flag and nextPageToken, and showResults replaces or
 * appends items and updates the header and paging state. The listeners in this package write
 * searchField, nextPageToken, isFirstPage, isSuggestion and addLessonButton directly, so their
 * values steer every reload.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnykov.fab.FloatingActionButton;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.LessonAdapter;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLessonList;
import it.welletor.dima.polisocial.loaders.LessonLoader;
import it.welletor.dima.polisocial.utils.ItemCategory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;
import it.welletor.dima.polisocial.widgets.ScrollListener;

/**
 * A {@link ListFragment} subclass.
 */
public class PrivateLessonFragment extends ListFragment implements LoaderManager.LoaderCallbacks<PrivateLessonList> {

    /**
     * Request code for the lesson creation screen; NewPrivateLessonClickListener sends it and
     * onActivityResult checks it.
     */
    static int addLessonRequest = 3;
    private View progressBar;
    private UserSession sessionData;
    EditText searchField;
    /**
     * Token for the next page, taken from the last result; null asks for the first page.
     */
    String nextPageToken = null;
    /**
     * True when the next result should replace the adapter's items instead of being appended to
     * them.
     */
    boolean isFirstPage = true;
    LessonAdapter lessonAdapter;
    private ListView lessonList;
    private ScrollListener scrollListener;
    private TextView resultHeader;
    FloatingActionButton addLessonButton;
    /**
     * The menu sets exactly one of filterByCity and filterByLocation to true, but onCreateLoader
     * reads only filterByLocation.
     */
    private boolean filterByCity = true;
    private Long userId;
    private Long schoolId;
    private boolean filterByLocation;
    private String locationName;
    private ImageButton searchButton;
    /**
     * True while suggestions are shown; SearchClickListener sets it to false and nothing here sets
     * it back.
     */
    boolean isSuggestion = true;

    public PrivateLessonFragment() {
        // Required empty public constructor
    }

    @Override
    public void onLoadFinished(Loader<PrivateLessonList> loader, PrivateLessonList data) {
        // Every finished load, whether first page or later, goes through showResults.
        showResults(loader, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout's root layout parameters are not applied.
        View rootView = inflater.inflate(R.layout.fragment_privatelesson, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //remove the keyboard from showing
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(),0);
        setHasOptionsMenu(true);

        // Getting stuff from session and acivity
        sessionData = ((TabActivity) getActivity()).userSession;
        // These session values are read once here and used by every loader built later.
        userId = sessionData.getUserId();
        schoolId = sessionData.getSchoolId();
        locationName = sessionData.getLocationName();

        lessonAdapter = new LessonAdapter(getActivity());
        lessonList = getListView();
        MarketSectionSelectedListener.attach(this, getView(), ItemCategory.PRIVATE_LESSON);

        //the search chrome
        View searchHeader = View.inflate(getActivity(),R.layout.privatelesson_header_search,null);
        searchButton = (ImageButton) searchHeader.findViewById(R.id.search_button);
        searchField = (EditText) searchHeader.findViewById(R.id.lesson_course);

        //change the search icon if the search field is empty or not
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchField.getText().toString().isEmpty()){
                    searchButton.setImageResource(R.drawable.ic_assignment_main_grey);
                }else
                    searchButton.setImageResource(R.drawable.ic_assignment_main_orange);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //bind the on click action to the SearchButton
        searchButton.setOnClickListener(new SearchClickListener(this, inputManager));

         // this is adding chrome to list view
        lessonList.addHeaderView(searchHeader);
        // Both headers are list rows, so list positions count them, and getItemAtPosition returns
        // null for them.
        View secondHeader = View.inflate(getActivity(), R.layout.lesson_result_second_header, null);
        resultHeader = (TextView) secondHeader.findViewById(R.id.result_header);
        lessonList.addHeaderView(secondHeader);

        // The headers are added before setAdapter, which older Android versions require for
        // ListView headers.
        lessonList.setAdapter(lessonAdapter);

        //the scroll Listener
        scrollListener = new LessonScrollListener(this);
        lessonList.setOnScrollListener(scrollListener);

        progressBar = getView().findViewById(R.id.progress_bar);
        // The progress bar stays up until showResults ends with showProgress(false).
        LoadingIndicator.showProgress(true, progressBar, lessonList, getActivity());

        //Launch the first loading task
        getLoaderManager().initLoader(0, null, this);

        //Bind the add lesson
        addLessonButton = (FloatingActionButton) getView().findViewById(R.id.fab_lesson);
        addLessonButton.setOnClickListener(new NewPrivateLessonClickListener(this));
        //TODO sistemare sta cosa
        addLessonButton.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the lesson creation request with RESULT_OK gets the toast; the list is not reloaded
        // here.
        if (requestCode == addLessonRequest && resultCode == Activity.RESULT_OK) {
            Toast.makeText(getActivity(), getResources().getString(R.string.done_announcement_added), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The two filter items act like radio choices: checking one clears the other flag, and
        // re-selecting a checked item changes nothing. A new filter takes effect only when the
        // next loader is built.
        if (item.getItemId() == R.id.menu_filter_city) {
            if (!item.isChecked()) {
                item.setChecked(true);
                filterByCity = true;
                filterByLocation = false;
            }
        }
        if (item.getItemId() == R.id.menu_filter_loc) {
            if (!item.isChecked()) {
                item.setChecked(true);
                filterByLocation = true;
                filterByCity = false;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The header rows return null here, so only lesson rows open the details screen.
        PrivateLesson lesson = (PrivateLesson) getListView().getItemAtPosition(position);
        if (lesson != null) {
            long safeLongId = lesson.getId();
            Intent intent = new Intent(getActivity(), ShowRelatedCommentsActivity.class);
            intent.putExtra("postId", safeLongId);
            intent.putExtra("type", PostType.PRIVATE_LESSON.toString());
            intent.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
            startActivity(intent);
        }
    }

    final void reloadLessons() {
        // With suggestions off and an empty search field nothing loads. Otherwise loader 0 is
        // restarted, which calls onCreateLoader again with the current token, text and flags.
        if (isSuggestion || !searchField.getText().toString().isEmpty()) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<PrivateLessonList> onCreateLoader(int id, Bundle bundle) {
        // Set before every load; showResults clears it only after a full page.
        scrollListener.setLoading(true);
        // For example, a search with filterByLocation true sends the search text and schoolId;
        // with it false it sends the search text and the session's location name. Suggestions send
        // userId and schoolId with no text.
        if (!isSuggestion) {
            //search for the lessons
            if (filterByLocation) {
                return new LessonLoader(getActivity(), nextPageToken, searchField.getText().toString(), null, schoolId, null, isSuggestion);
            }else{
                return new LessonLoader(getActivity(), nextPageToken, searchField.getText().toString(), null, null, locationName, isSuggestion);
            }
        } else {
            //search for the suggestions
            return new LessonLoader(getActivity(), nextPageToken, null, userId, schoolId, null, isSuggestion);
        }
    }

    /**
     * Applies one loaded page to the list, the header and the paging flags, then hides the
     * progress bar.
     */
    public void showResults(Loader<PrivateLessonList> queryLoader, PrivateLessonList privateLessons) {
        // The token is stored even when the page has no items.
        nextPageToken = privateLessons.getNextPageToken();
        if (privateLessons.getItems() != null){
            // After the first page is shown, isFirstPage is cleared so scroll-triggered pages are
            // appended.
            if (isFirstPage) {
                lessonAdapter.setItems(privateLessons.getItems());
                lessonAdapter.notifyDataSetChanged();
                isFirstPage = false;
            } else {
                lessonAdapter.addAll(privateLessons.getItems());
                }

            // Ten is the full page size this code checks for. A page of 10 clears the loading flag
            // so the scroll listener can ask for more; a shorter page, say 4 items, leaves the
            // flag set and sets footer state 0.
            if (privateLessons.getItems().size() == 10) {
                scrollListener.setLoading(false);
            } else {
                //allow to make new request if there is too few items
                scrollListener.setLoading(true);
                lessonAdapter.setFooterState(0);
                lessonAdapter.notifyDataSetChanged();
            }
            // Both branches reset padding, text size and gravity, which undoes the larger,
            // centered style of the empty-search case.
            if (isSuggestion) { resultHeader.setText(getResources().getString(R.string.lessons_found_suggestion));
                //this is inherited from the search header
                resultHeader.setPadding(5,5,5,5);
                resultHeader.setTextSize(14);
                resultHeader.setGravity(Gravity.NO_GRAVITY);
            }
            else{ resultHeader.setText(getResources().getString(R.string.lessons_found));
                //this is inherited from the search header
                resultHeader.setPadding(5,5,5,5);
                resultHeader.setTextSize(14);
                resultHeader.setGravity(Gravity.NO_GRAVITY);
            }

        }
        else{ if (!isSuggestion){
            //if query didn't find anything set the tv and stuff
            resultHeader.setPadding(5,30,5,30);
            // An empty search result gets a larger, centered "no lessons" header; an empty
            // suggestion result leaves the header as it was.
            resultHeader.setTextSize(15);
            resultHeader.setGravity(Gravity.CENTER);
            resultHeader.setText(getResources().getString(R.string.no_lessons_found));
        } lessonAdapter.setFooterState(0);
            lessonAdapter.notifyDataSetChanged();
        }
            // Runs for every result, empty or not.
            LoadingIndicator.showProgress(false, progressBar, lessonList, getActivity());
        }

        /**
         * Drops the adapter's items when the loader is reset.
         */
        @Override
        public void onLoaderReset (Loader<PrivateLessonList> listLoader) {
            //Clear the data in the adapter.
            lessonAdapter.setItems(null);
        }

    }
