/*
 * Opens the activity's delete-picture dialog on a long press of a picture, reaching the activity
 * through the picture load task that owns this listener.
 */
package it.welletor.dima.polisocial.creationActivities;

import android.view.View;

class PictureLongClickListener implements View.OnLongClickListener {

    final NewSpottedPostActivity.PictureLoadTask owner;

    PictureLongClickListener(NewSpottedPostActivity.PictureLoadTask owner){
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {

        owner.activity.showDeletePictureDialog();
        // Returning false leaves the long click unconsumed, so the view's other touch handling
        // still runs after the dialog is asked for.
        return false;
    }
};
