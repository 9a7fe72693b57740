/*
 * Bridges list scrolling to MyAnnouncementsFragment: when the base ScrollListener asks for more
 * items, the fragment restarts its loader, and scroll direction changes are ignored.
 */
package it.welletor.dima.polisocial.userActivityAndFragments;

import it.welletor.dima.polisocial.widgets.ScrollListener;

class AnnouncementsEndlessScrollListener extends ScrollListener {
    final MyAnnouncementsFragment fragment;

    AnnouncementsEndlessScrollListener(final MyAnnouncementsFragment pFragment, int scrollThreshold) {
        super(scrollThreshold);
        fragment = pFragment;
    }

    @Override
    public void onLoadMore() {
        // Restarting the loader fetches the next page because the fragment's cursor still holds
        // the last page token.
        fragment.reloadLoader();
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
