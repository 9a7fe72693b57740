package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.facebook.CallbackManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.facebook.login.LoginManager;
import com.google.api.client.util.DateTime;
import com.melnykov.fab.FloatingActionButton;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.PostsAdapter;
import it.welletor.dima.polisocial.api.postspotted.model.PostSpottedDto;
import it.welletor.dima.polisocial.books.SearchFilter;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.UserSession;
import it.welletor.dima.polisocial.loaders.PostsLoader;
import it.welletor.dima.polisocial.utilInAppBilling.InAppActivity;
import it.welletor.dima.polisocial.widgets.ScrollListener;

import java.util.Calendar;

/**
 * Feed fragment for the spotted tab.
 */
public class SpottedFragment extends ListFragment implements LoaderManager.LoaderCallbacks<SearchFilter>, AdListener, NativeAdsManager.Listener {
    /**
     * Number of posts requested from the server for each page
     */
    public static int pageSize = 10;
    /**
     * The list of posts to be displayed
     */
    PostsAdapter adapter;
    /**
     * Refresh button
     */
    public Button swipeButtonFake;
    /**
     * Callback manager to deal with facebook login
     */
    CallbackManager callbackManager;
    public String userId;
    /**
     * Request code for the activity to create a new post
     */
    static int newPostRequestCode = 1;
    /**
     * Swipe-to-refresh container.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reference to the floating action button layout.
     */
    FloatingActionButton fab;
    /**
     * Progress indicator shown while loading.
     */
    private View progressBar;
    /**
     * Holds the user's local data.
     */
    private UserSession session;
    /**
     * List showing the posts.
     */
    private ListView listView;
    /**
     * Shows or hides the fab on scroll and requests more posts.
     */
    private ScrollListener scrollCallbacks;
    /**
     * Current user id.
     */
    private Long userKey;
    /**
     * Current user name.
     */
    private String userName;
    /**
     * Native add from facebook.
     */
    private NativeAd nativeAd;
    /**
     * Allow to know when loading has finished.
     */
    private boolean adLoaded;
    /**
     * Ad sdk manager.
     */
    private NativeAdsManager adsManager;
    /**
     * True if is refreshing.
     */
    private boolean refreshing = false;
    /**
     * Next token to use for pagination
     */
    private String nextToken = null;
    /**
     * Next cursor to use for pagination
     */
    private String nextCursor = null;
    /**
     * Pagination offset passed to the loader
     */
    private int paginationOffset = 0;
    /**
     * Pagination index passed to the loader
     */
    private int paginationIndex = 0;
    /**
     * True if posts are filtered by university
     */
    private boolean filterByUni = true;
    /**
     * True if posts are filtered by location
     */
    private boolean filterByLocation = false;

    /**
     * Result handling lives in handleLoadResult so the loader callback stays a thin pass-through.
     */
    @Override
    public void onLoadFinished(Loader<SearchFilter> loader, SearchFilter result) {
        handleLoadResult(loader, result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_spotted, null);

        InAppActivity.init(getActivity());

        // A single ad is loaded up front with this fragment as listener, and onAdLoaded sets
        // adLoaded once it arrives.
        nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();

        // The manager requests up to 5 ads at once, and loadNextAd later pulls them one by one
        // from this pool.
        adsManager = new NativeAdsManager(getActivity(), "YOUR_PLACEMENT_ID", 5);
        adsManager.setListener(this);
        adsManager.loadAds(NativeAd.MediaCacheFlag.ALL);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
        //load the user's personal data.
        session = UserSession.getInstance(getActivity().getApplicationContext());
        session.loadUserData();
        // The key is stored as a string in the session, so a missing or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        userKey = Long.valueOf((String) session.getUserDetails().get("key"));
        userName = (String) session.getUserDetails().get("name");
        userId = (String) session.getUserDetails().get("key");

        adapter = new PostsAdapter(getActivity(), this, userKey, userName);

        listView = getListView();
        listView.setAdapter(adapter);

        // This must be set before initLoader, because onCreateLoader calls
        // scrollCallbacks.setLoading and also reads session and userKey.
        scrollCallbacks = new FabScrollListener(this);
        listView.setOnScrollListener(scrollCallbacks);

        progressBar = getView().findViewById(R.id.progress_bar);
        getView().findViewById(R.id.swipeButtonFake);

        swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_container);
        swipeButtonFake = (Button) getView().findViewById(R.id.swipeButtonFake);
        swipeRefreshLayout.setColorScheme(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // The progress indicator stays visible until handleLoadResult hides it at the end of the
        // first load.
        LoadingIndicator.showProgress(true, progressBar, swipeRefreshLayout, this.getActivity());

        // Loader id 0 must match the id that restartPosts uses, so a restart replaces this same
        // loader. Back from another tab the view is new, and the feed loads again from its first page.
        if (getLoaderManager().getLoader(0) == null) {
            getLoaderManager().initLoader(0, null, this);
        } else {
            reload();
        }

        fab = (FloatingActionButton) getView().findViewById(R.id.fab);
        fab.setOnClickListener(new NewPostClickListener(this));
        fab.show();

        // This must exist before any result arrives, since onActivityResult forwards every result
        // to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this));
    }

    /**
     * Clears the list and loads again the posts from server. It is important to reset all the pagination informations to avoid undesired behaviour.
     */
    public void reload() {
        // All pagination state is cleared so the next load starts from the first page, and
        // refreshing makes handleLoadResult empty the list before adding.
        session.resetPostsState();
        session.resetSearchState();
        refreshing = true;
        nextToken = null;
        nextCursor = null;
        paginationIndex = 0;
        paginationOffset = 0;

        restartPosts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so the feed reloads only when a post was actually created.
        if (requestCode == newPostRequestCode && resultCode == -1) {
            reload();
        }

        // This is forwarded for every request code so that Facebook login results reach the
        // callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two filters exclude each other, and the isChecked guard avoids a reload when the
        // active filter is tapped again.
        if (item.getItemId() == R.id.menu_filter_uni2 && !item.isChecked()) {
            item.setChecked(true);
            this.filterByUni = true;
            this.filterByLocation = false;
            applyFilter();
        }

        if (item.getItemId() == R.id.menu_filter_loc && !item.isChecked()) {
            item.setChecked(true);
            this.filterByLocation = true;
            this.filterByUni = false;
            applyFilter();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * To call each time the search filter needs to be reapplied.
     */
    private void applyFilter() {
        // The filtered feed starts from its first page; session state keeps its values.
        this.refreshing = true;
        this.nextToken = null;
        this.nextCursor = null;
        this.paginationIndex = 0;
        this.paginationOffset = 0;
        LoadingIndicator.showProgress(true, progressBar, swipeRefreshLayout, this.getActivity());
        restartPosts();
    }

    @Override
    public void onListItemClick(ListView l, View view, int position, long id) {
    }

    /**
     * Reloads posts and reloads the ad if appropriate.
     */
    final void restartPosts() {
        // An ad is taken before the loader restarts so the new page can use a fresh one.
        loadNextAd();
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Responsible to managed the refreshing of items in the listview.
     */
    private void stopRefreshing() {
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Loader<SearchFilter> onCreateLoader(int id, Bundle args) {
        // The loading flag is cleared again in handleLoadResult only when a non-empty page
        // arrives.
        scrollCallbacks.setLoading(true);

        // The university filter passes a null location, and the location filter passes a null
        // university.
        return filterByUni ? new PostsLoader(getActivity(), this.session.getUniversityId(), null, nextToken, nextCursor, userKey, paginationIndex, paginationOffset)
                : new PostsLoader(getActivity(), null, this.session.getLocationId(), nextToken, nextCursor, userKey, paginationIndex, paginationOffset);
    }

    /**
     * Callback to be executed when the asynchrounous task has finished to load
     * posts from the cloud backend.
     */
    public void handleLoadResult(Loader<SearchFilter> loader, SearchFilter result) {
        //store data to perform pagination
        nextToken = result.query;
        // SearchFilter fields carry the pagination state: query holds the token, sortKey the
        // cursor, minYear the offset and maxYear the index.
        nextCursor = result.sortKey;
        paginationOffset = result.minYear;
        paginationIndex = result.maxYear;

        // The example post is added to the first load only: it is then marked shown.
        if (!session.isTutorialShown(0)) {
            addExamplePost();
            session.setTutorialShown(true, 0);
        }

        if (result.courses != null && !result.courses.isEmpty()) {
            if (refreshing) {
                stopRefreshing();
                //if the posts have been refreshed the dataset must be clear
                adapter.clear();
                adapter.notifyDataSetChanged();
            }

            //add data to the model and notify the adapter that data has been changed.
            for (int i = 0; i < result.courses.size(); i++) {
                // An ad goes in before posts 4 and 8. With 10 posts the order is p0–p3, ad, p4–p7,
                // ad, p8, p9, and the next ad is taken for the second one.
                if (i > 0 && i % 4 == 0) {
                    addAdIfReady();
                    loadNextAd();
                }

                adapter.add(result.courses.get(i));
            }

            scrollCallbacks.setLoading(false);
            //there are more posts for the pagination
            if (result.courses.size() == pageSize) {
                adapter.setFooterState(1);
                adapter.notifyDataSetChanged();
                scrollCallbacks.setLoading(false);
            } else {
                //the max has been reached. No more pagination allowed.
                adapter.setFooterState(0);
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty result while refreshing still clears the old posts so that stale items do
            // not remain.
            if (refreshing) {
                adapter.clear();
            }

            //no more posts available. Stop pagination requests.
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();

            // This is called even when not refreshing, so the swipe spinner is always hidden.
            stopRefreshing();
        }

        LoadingIndicator.showProgress(false, progressBar, swipeRefreshLayout, this.getActivity());
    }

    /**
     * Takes the next ad from the manager, or loads new ads when none is left.
     */
    private void loadNextAd() {
        // Nothing happens until an ad has loaded. When the pool is used up, the flag is cleared
        // and a new batch is requested, so no ads are inserted until onAdsLoaded.
        if (adLoaded) {
            nativeAd = adsManager.nextNativeAd();
            if (nativeAd != null) {
                nativeAd.setAdListener(this);
            } else {
                adLoaded = false;
                adsManager.loadAds();
            }
        }
    }

    /**
     * Adds the facebook ad to the modol.
     * It needs to be done after we have received the load finished callback.
     */
    private void addAdIfReady() {
        // Users with adFree never get ads inserted.
        if (!adLoaded || nativeAd == null || InAppActivity.adFree) {
            return;
        }

        adapter.add(nativeAd);
    }

    /**
     * Add an example post to the feed if the user is a newcomer.
     * Deleting this post is done by refreshing the posts of the feed.
     */
    private void addExamplePost() {
        // The post is built only on the client and never sent. Its current timestamp makes it
        // appear as the newest post.
        PostSpottedDto dto = new PostSpottedDto();
        dto.setUserId(Long.valueOf(1));
        dto.setTitle("My Owl Campus");

        dto.setFromFacebook(false);
        dto.setHasDisLike(true);
        dto.setHasLike(true);
        dto.setHavePicture(false);

        dto.setNumOfComments(Long.valueOf(23));
        dto.setNumOfDisLikes(Long.valueOf(0));
        dto.setNumOfLikes(Long.valueOf(100));

        dto.setPostCategory(1);
        dto.setText("In questo spazio vedrai il testo del post e l'immagine se presente. Aggiorna la lista per rimuovere quetso post di esempio.");
        dto.setTimestamp(new DateTime(Calendar.getInstance().getTime()));

        adapter.add(dto);
    }

    @Override
    public void onLoaderReset(Loader<SearchFilter> loader) {
        // Resetting the loader drops all data held by the adapter.
        adapter.setItems(null);
    }

    @Override
    public void onAdsLoaded() {
        // The single ad and the manager share adLoaded, so any success sets it.
        this.adLoaded = true;
    }

    @Override
    public void onAdError(AdError adError) {
        // Any ad error clears the flag, which stops ad insertion until a later success.
        this.adLoaded = false;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.adLoaded = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
