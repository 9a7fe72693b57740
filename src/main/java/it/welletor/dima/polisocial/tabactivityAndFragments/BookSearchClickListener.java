/*
 * Starts a new title and author search from the book list header. An empty title is rejected with
 * a field error and focus. Otherwise the fragment's paging state is reset, the list is cleared, a
 * fresh load starts and the result header is restyled as a search header.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import it.welletor.dima.polisocial.R;

class BookSearchClickListener implements View.OnClickListener {

    final SecondHandBookFragment fragment;
    final InputMethodManager inputManager;

    BookSearchClickListener(SecondHandBookFragment fragment, InputMethodManager inputManager) {
        this.fragment = fragment;
        this.inputManager = inputManager;
    }
    @Override
    public void onClick(View view) {
        if(TextUtils.isEmpty(fragment.titleField.getText().toString())){
            fragment.titleField.setError(fragment.getString(R.string.error_field_required));
            fragment.titleField.requestFocus();
        }
        else {
            // A null token makes the loader fetch page one, and isFirstLoad makes showBooks
            // replace the items instead of appending them. isUserLogged false switches
            // onCreateLoader from suggestions to a title search.
            fragment.nextPageToken = null;
            fragment.isUserLogged = false;
            fragment.isFirstLoad = true;
            fragment.adapter.clear();
            // The footer goes back to state 1 here; showBooks sets it to 0 once the last page has
            // arrived.
            fragment.adapter.setFooterState(1);
            fragment.adapter.notifyDataSetChanged();
            fragment.reloadBooks();

            fragment.resultHeader.setText(fragment.getResources().getString(R.string.books_found));
            fragment.resultHeader.setPadding(5, 5, 5, 5);
            fragment.resultHeader.setTextSize(14);
            fragment.resultHeader.setGravity(Gravity.NO_GRAVITY);

            // Hides the soft keyboard once the search has been submitted.
            inputManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        }
    }
}
