/*
 * Links the spotted feed's list scrolling to its fragment: the load-more signal restarts the posts
 * loader, and the scroll direction hides or shows the fragment's floating button.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import it.welletor.dima.polisocial.widgets.ScrollListener;

class FabScrollListener extends ScrollListener {
    final SpottedFragment fragment;


    FabScrollListener(SpottedFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore() {
        this.fragment.restartPosts();
    }

    public void onScrollDown() {
        this.fragment.fab.hide();
    }

    public void onScrollUp() {
        this.fragment.fab.show();
    }
}
