package it.welletor.dima.polisocial.creationActivities;

import android.view.View;

/**
 * Looks up the book of the typed ISBN and fills the form with it.
 */
class IsbnSearchClickListener implements View.OnClickListener {

    final NewBookActivity activity;

    IsbnSearchClickListener(NewBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String isbn = activity.isbnInput.getText().toString();
        activity.new IsbnLookupTask(isbn).execute();
    }
}
