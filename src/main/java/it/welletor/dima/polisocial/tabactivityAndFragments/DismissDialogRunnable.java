/*
 * Dismisses the dialog owned by the callback's PostCommentClickListener; PostCommentCallback posts
 * this runnable with a delay.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

class DismissDialogRunnable implements Runnable {

    final PostCommentCallback callback;

    DismissDialogRunnable(PostCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.dialog.dismiss();
    }
}
