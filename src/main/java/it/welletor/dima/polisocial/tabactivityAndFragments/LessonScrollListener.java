/*
 * Ties scrolling in the lesson list to paging and to the add button: reaching the end loads the
 * next page, scrolling down hides the button and scrolling up shows it again.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import it.welletor.dima.polisocial.widgets.ScrollListener;

class LessonScrollListener extends ScrollListener {
    final PrivateLessonFragment fragment;

    LessonScrollListener(PrivateLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.reloadLessons();
    }

    @Override
    public void onScrollDown() {
        fragment.addLessonButton.hide();
    }

    @Override
    public void onScrollUp() {
        fragment.addLessonButton.show();
    }
}
