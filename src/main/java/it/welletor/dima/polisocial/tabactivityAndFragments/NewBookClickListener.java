/*
 * Opens NewBookActivity for a result with request code 4. SecondHandBookFragment.onActivityResult
 * checks the same code and shows the announcement-added toast on RESULT_OK.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.view.View;

import it.welletor.dima.polisocial.creationActivities.NewBookActivity;

class NewBookClickListener implements View.OnClickListener {

    final SecondHandBookFragment fragment;

    NewBookClickListener(SecondHandBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent startIntent = new Intent(fragment.getContext(), NewBookActivity.class);
        fragment.startActivityForResult(startIntent, 4);
    }
}
