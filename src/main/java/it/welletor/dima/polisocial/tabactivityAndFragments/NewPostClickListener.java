/*
 * Floating-button click handler that opens the new spotted post screen and waits for its result
 * under request code 1.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.view.View;

import it.welletor.dima.polisocial.creationActivities.NewSpottedPostActivity;

class NewPostClickListener implements View.OnClickListener {
    final SpottedFragment fragment;


    NewPostClickListener(SpottedFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getContext(), NewSpottedPostActivity.class);
        // Started through the fragment, so the result reaches SpottedFragment.onActivityResult,
        // which reloads the feed when the result code is -1.
        this.fragment.startActivityForResult(intent, SpottedFragment.newPostRequestCode);
    }
}
