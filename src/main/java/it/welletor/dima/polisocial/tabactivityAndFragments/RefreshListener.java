/*
 * Swipe-to-refresh handler. A pull on the feed calls reload, which resets the pagination state and
 * restarts the posts loader.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SpottedFragment fragment;

    RefreshListener(SpottedFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh() {
        this.fragment.reload();
    }
}
