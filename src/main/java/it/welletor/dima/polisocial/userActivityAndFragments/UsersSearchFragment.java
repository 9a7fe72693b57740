package it.welletor.dima.polisocial.userActivityAndFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.UsersAdapter;
import it.welletor.dima.polisocial.loaders.UsersSearchLoader;
import it.welletor.dima.polisocial.model.ItemPage;
import it.welletor.dima.polisocial.model.UserInfo;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.widgets.ScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches users by name from the action bar's search view, a page at a time. With no query it
 * shows the suggested users; a tap opens the user's profile.
 */
public class UsersSearchFragment extends ListFragment implements LoaderManager.LoaderCallbacks<ItemPage> {

    /** The searched name; null asks for the suggestions. */
    String query = null;
    /** Page token of the next page, null for the first one. */
    String cursor = null;
    /** Page token of the next page of suggestions, restored when the search view is emptied. */
    String suggestionsCursor = null;
    /** True while the next result replaces the list instead of being appended. */
    boolean refreshing = true;
    boolean showingSuggestions = true;
    View progressBar;
    SwipeRefreshLayout swipeContainer;
    UsersAdapter adapter;
    List<UserInfo> suggestions = new ArrayList<>();
    private ScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_users_search, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new UsersAdapter(getContext());
        setListAdapter(adapter);
        progressBar = getView().findViewById(R.id.progress_bar);
        swipeContainer = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_container);
        scrollListener = new UsersEndlessScrollListener(this);
        getListView().setOnScrollListener(scrollListener);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("Users");
        LoadingIndicator.showProgress(true, progressBar, swipeContainer, getActivity());
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.users_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search_users);
        ((SearchView) MenuItemCompat.getActionView(searchItem)).setOnQueryTextListener(new UsersSearchQueryListener(this));
        MenuItemCompat.setOnActionExpandListener(searchItem, new UsersSearchCollapseListener(this));
    }

    /**
     * Loads from the current query and cursor; callers set both first.
     */
    final void reloadLoader() {
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Appends the next page of the current list.
     */
    final void loadMoreUsers() {
        refreshing = false;
        reloadLoader();
    }

    @Override
    public Loader<ItemPage> onCreateLoader(int id, Bundle args) {
        scrollListener.setLoading(true);
        return new UsersSearchLoader(getActivity(), query, cursor);
    }

    /**
     * Replaces or extends the list with the page, keeps it as suggestions when it is one, and
     * lets the list ask for more only while there is a next page.
     */
    @Override
    public void onLoadFinished(Loader<ItemPage> loader, ItemPage page) {
        List<UserInfo> items = page.getItems() == null ? new ArrayList<UserInfo>() : page.getItems();
        if (showingSuggestions) {
            if (refreshing) {
                suggestions.clear();
            }
            suggestions.addAll(items);
            suggestionsCursor = page.getNextPageToken();
        }
        if (refreshing) {
            adapter.setItems(items);
        } else {
            adapter.addAll(items);
        }
        adapter.notifyDataSetChanged();
        refreshing = false;
        swipeContainer.setRefreshing(false);
        cursor = page.getNextPageToken();
        scrollListener.setLoading(cursor == null);
        LoadingIndicator.showProgress(false, progressBar, swipeContainer, getActivity());
        getView().findViewById(R.id.no_user).setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<ItemPage> loader) {
        adapter.setItems(null);
    }

    @Override
    public void onListItemClick(ListView list, View v, int position, long id) {
        super.onListItemClick(list, v, position, id);
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("userToRetrieveId", adapter.getItem(position).getUserId());
        startActivity(intent);
    }
}
