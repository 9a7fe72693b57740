/*
 * Dialog button handler that dismisses its dialog, closing it without the cancel callback that
 * cancel() in CancelClickListener would trigger.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final TabActivity activity;


    DismissClickListener(TabActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
