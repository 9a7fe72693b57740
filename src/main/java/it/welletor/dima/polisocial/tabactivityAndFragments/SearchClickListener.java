package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import it.welletor.dima.polisocial.R;

/**
 * Starts a new lesson search from the text in the fragment's search field.
 */
class SearchClickListener implements View.OnClickListener {
    final PrivateLessonFragment fragment;
    final InputMethodManager inputManager;

    SearchClickListener(PrivateLessonFragment fragment, InputMethodManager inputManager) {
        this.fragment = fragment;
        this.inputManager = inputManager;
    }

    @Override
    public void onClick(View view) {
        String searched_course = fragment.searchField.getText().toString();
        View focusView = null;

        // An empty field only shows an error and takes focus. No request is sent.
        if (TextUtils.isEmpty(searched_course)) {
            fragment.searchField.setError(fragment.getString(R.string.error_field_required));
            focusView = fragment.searchField;
            focusView.requestFocus();
        } else {
            // These resets must come before reloadLessons, because onCreateLoader reads the token
            // and mode, and showResults reads isFirstPage.
            fragment.nextPageToken = null;
            fragment.isSuggestion = false;
            fragment.isFirstPage = true;
            fragment.lessonAdapter.clear();
            fragment.lessonAdapter.setFooterState(1);
            fragment.lessonAdapter.notifyDataSetChanged();
            fragment.reloadLessons();
            inputManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        }
    }
}
