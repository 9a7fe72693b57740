/*
 * Dialog button handler that only dismisses the dialog it was pressed in; onClick never uses the
 * stored activity.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ShowRelatedCommentsActivity activity;

    DismissDialogListener(ShowRelatedCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
