/*
 * Dialog button handler whose onClick does nothing; the stored activity reference is never read.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {

    final ShowRelatedCommentsActivity activity;

    EmptyDialogListener(ShowRelatedCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
