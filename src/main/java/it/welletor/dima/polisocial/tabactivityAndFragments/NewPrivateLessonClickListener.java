/*
 * Opens the lesson creation screen for a result; PrivateLessonFragment.onActivityResult checks the
 * same request code, addLessonRequest, before showing its "added" toast on RESULT_OK.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.view.View;

import it.welletor.dima.polisocial.creationActivities.NewPrivateLessonActivity;

class NewPrivateLessonClickListener implements View.OnClickListener {
    final PrivateLessonFragment fragment;

    NewPrivateLessonClickListener(PrivateLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), NewPrivateLessonActivity.class);
        fragment.startActivityForResult(intent, PrivateLessonFragment.addLessonRequest);
    }
}
