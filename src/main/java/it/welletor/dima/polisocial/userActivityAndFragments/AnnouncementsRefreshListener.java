/*
 * Handles swipe-to-refresh for MyAnnouncementsFragment by marking a refresh, clearing the page
 * cursor and restarting the loader, so the first page replaces the list.
 */
package it.welletor.dima.polisocial.userActivityAndFragments;

import android.support.v4.widget.SwipeRefreshLayout;

class AnnouncementsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyAnnouncementsFragment fragment;

    AnnouncementsRefreshListener(final MyAnnouncementsFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the reload so showResults replaces items instead of
        // appending.
        fragment.refreshing = true;
        fragment.cursor = null;
        fragment.reloadLoader();
    }
}
