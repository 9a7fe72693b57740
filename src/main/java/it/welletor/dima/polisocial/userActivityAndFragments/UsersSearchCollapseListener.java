/*
 * Handles collapse of the search action view in UsersSearchFragment by clearing the fragment's
 * query and hiding its loading indicator. Both expanding and collapsing are always allowed.
 */
package it.welletor.dima.polisocial.userActivityAndFragments;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import it.welletor.dima.polisocial.utils.LoadingIndicator;

class UsersSearchCollapseListener implements MenuItemCompat.OnActionExpandListener {
    final UsersSearchFragment fragment;

    UsersSearchCollapseListener(final UsersSearchFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // The query is cleared before the indicator is hidden, so no search term is left in the
        // fragment after the view closes.
        fragment.query=null;
        // hide loading indicator
        LoadingIndicator.showProgress(false, fragment.progressBar, fragment.swipeContainer, fragment.getActivity());
        return true;  // Return true to collapse action view
    }
}
