/*
 * Closes the dialog whichever button was pressed. onClick does not use the stored LoginActivity.
 */
package it.welletor.dima.polisocial;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    DialogDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
