/*
 * Runnable that hides the controls of the activity's zoom helper when run; its only state is the
 * activity.
 */
package it.welletor.dima.polisocial;

class HideControlsRunnable implements Runnable {
    final FullScreenPicActivity activity;

    HideControlsRunnable(FullScreenPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.zoomHelper.hideControls();
    }
}
