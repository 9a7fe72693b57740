package it.welletor.dima.polisocial;

import android.view.View;

/**
 * Toggles the zoom helper's controls on each click, reading the helper from the activity at click
 * time.
 */
class ImageClickListener implements View.OnClickListener {
    final FullScreenPicActivity activity;

    ImageClickListener(FullScreenPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomHelper.toggleControls();
    }
}
