/*
 * Dialog button handler that only dismisses the dialog it is attached to.
 */
package it.welletor.dima.polisocial.creationActivities;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final NewSpottedPostActivity activity;

    CancelClickListener(NewSpottedPostActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }

};
