/*
 * Shows or hides the full-screen picture controls when the zoom helper asks. On API 13 and later
 * it slides the target view down by its own height, and on older versions it toggles the view's
 * visibility. Showing the controls also schedules an automatic hide through the activity.
 */
package it.welletor.dima.polisocial;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import it.welletor.dima.polisocial.zoom.ImageZoomHelper;

class FullScreenControlsToggler implements ImageZoomHelper.ControlsVisibilityListener {

    final FullScreenPicActivity activity;

    final View targetView;

    /**
     * Both values are filled lazily on first use, and zero means not cached yet. A measured height
     * of 0 is read again on the next call.
     */
    int animDuration;
    int controlsHeight;


    FullScreenControlsToggler(FullScreenPicActivity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void setControlsVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            if (controlsHeight == 0) { // cache the value
                controlsHeight = targetView.getHeight();
            }
            if (animDuration == 0) { // cache it
                animDuration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
            }
            // Translating by the view's full height moves it just out of its own bounds; a
            // translation of 0 brings it back.
            targetView.animate().translationY(visible ? 0f : controlsHeight).setDuration(animDuration);
        } else {
            targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (visible) {
            // Schedule a hide().
            activity.scheduleHide(3000);
        }
    }
}
