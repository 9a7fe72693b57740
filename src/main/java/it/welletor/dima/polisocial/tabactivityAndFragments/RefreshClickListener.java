/*
 * Click handler that calls the activity's refresh method and keeps no state besides the activity.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final ShowRelatedCommentsActivity activity;

    RefreshClickListener(ShowRelatedCommentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
