package it.welletor.dima.polisocial;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pushes back the automatic hide of the picture controls on every touch by calling the activity's
 * scheduleHide with 3000 ms.
 */
class ImageTouchListener implements View.OnTouchListener {
    final FullScreenPicActivity activity;

    ImageTouchListener(FullScreenPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Schedule a hide() on every touch event.
        activity.scheduleHide(3000);
        // Returning false leaves the event unconsumed, so zoom and click handling still receive
        // it.
        return false;
    }
}
