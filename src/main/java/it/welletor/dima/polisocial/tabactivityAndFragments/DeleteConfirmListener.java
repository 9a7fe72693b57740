/*
 * Confirm button of a delete dialog: a click forwards the stored post id to the activity's delete
 * method for the matching post type, then closes the dialog.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;

import it.welletor.dima.polisocial.utils.PostType;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final Long postId;
    final TabActivity activity;
    final PostType type;


    DeleteConfirmListener(TabActivity activity, PostType type, Long postId) {
        this.activity = activity;
        this.type = type;
        this.postId = postId;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case SPOTTED:
                this.activity.deleteSpottedPost(postId);
                break;
            // Only SPOTTED leads to a delete; any other type only closes the dialog.
            default:
                break;
        }

        dialog.dismiss();
    }
}
