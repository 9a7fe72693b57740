package it.welletor.dima.polisocial.userActivityAndFragments;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import it.welletor.dima.polisocial.R;

/**
 * Drives the user search from the search view. Empty text shows the stored suggestions; any other
 * text starts a new search from the first page.
 */
class UsersSearchQueryListener implements SearchView.OnQueryTextListener {
    final UsersSearchFragment fragment;

    UsersSearchQueryListener(final UsersSearchFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Toast.makeText(fragment.getActivity(), "Searching for: " + query + "...", Toast.LENGTH_SHORT).show();
        //user has clicked the search button
        //start searching process
        fragment.refreshing = true;
        fragment.cursor=null;
        fragment.query=query;
        fragment.reloadLoader();
        // False lets the search view run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ((TextView)fragment.getView().findViewById(R.id.no_user)).setVisibility(View.GONE);
        fragment.swipeContainer.setVisibility(View.VISIBLE);
        //user is entering search query, the result is not shown yet
        //new to discriminate between the user having entered new string
        //or removed previous one
        if (TextUtils.isEmpty(newText)) {
            /*go to the suggestions when the searchView is
            empty*/
            fragment.showingSuggestions=true;
            //go to base subtitle
            ((AppCompatActivity)fragment.getActivity()).getSupportActionBar().setSubtitle("Users");
            // A running search loader is dropped so its result cannot replace the suggestions.
            if(fragment.getLoaderManager().hasRunningLoaders()) {
                fragment.getLoaderManager().destroyLoader(0);
            }
            fragment.adapter.setItems(fragment.suggestions);
            fragment.adapter.notifyDataSetChanged();
            // The suggestions' own cursor is restored, so scrolling continues the suggestion list
            // and not the last search.
            fragment.cursor=fragment.suggestionsCursor;
            fragment.query = null;
        } else {
            /*go to the "search loading" when the searchView is
            not empty*/
            ((AppCompatActivity)fragment.getActivity()).getSupportActionBar().setSubtitle(
                    fragment.getResources().getString(R.string.user_search_for) + newText);
            fragment.swipeContainer.setVisibility(View.VISIBLE);
            fragment.refreshing=true;
            fragment.query=newText;
            fragment.cursor=null;
            fragment.showingSuggestions=false;
            // Each change cancels the previous search before starting one, so only the latest
            // text's results arrive.
            if(fragment.getLoaderManager().hasRunningLoaders()){
                fragment.getLoaderManager().destroyLoader(0);
            }
            fragment.reloadLoader();
        }
        // True marks the text change as handled here.
        return true;
    }
}
