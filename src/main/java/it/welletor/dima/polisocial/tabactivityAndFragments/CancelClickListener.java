/*
 * Dialog button handler that calls cancel() on its dialog, so any cancel listener set on that
 * dialog runs before it closes.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final TabActivity activity;

    CancelClickListener(TabActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
