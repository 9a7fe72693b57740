/*
 * Connects endless scrolling in UsersSearchFragment to its next-page fetch: when the base
 * ScrollListener calls onLoadMore, the fragment loads more users, and scrolling up or down does
 * nothing.
 */
package it.welletor.dima.polisocial.userActivityAndFragments;

import it.welletor.dima.polisocial.widgets.ScrollListener;

class UsersEndlessScrollListener extends ScrollListener {
    final UsersSearchFragment fragment;

    UsersEndlessScrollListener(final UsersSearchFragment pFragment) {
        super();
        fragment = pFragment;
    }

    @Override
    public void onLoadMore() {
        //load the next page of users
        fragment.loadMoreUsers();
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
