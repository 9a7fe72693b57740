/*
 * Forwards scroll events from the book list to its fragment: reaching the end asks for the next
 * page through reloadBooks, scrolling down hides the add button and scrolling up shows it again.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import it.welletor.dima.polisocial.widgets.ScrollListener;

class BookScrollListener extends ScrollListener {

    final SecondHandBookFragment fragment;

    BookScrollListener(SecondHandBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.reloadBooks();
    }

    @Override
    public void onScrollDown() {
        fragment.fab.hide();
    }

    @Override
    public void onScrollUp() {
        fragment.fab.show();
    }
}
