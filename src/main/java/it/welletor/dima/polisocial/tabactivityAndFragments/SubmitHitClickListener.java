/*
 * Positive button handler for HitDialogFragment that forwards the typed text and the dialog's
 * arguments to the listener the fragment bound in onAttach.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

class SubmitHitClickListener implements DialogInterface.OnClickListener {
    private final HitDialogFragment dialogFragment;
    private final EditText input;
    private final Bundle args;

    SubmitHitClickListener(HitDialogFragment hitDialogFragment, EditText editText, Bundle args) {
        dialogFragment = hitDialogFragment;
        this.input = editText;
        this.args = args;
    }

    public void onClick(DialogInterface dialogInterface, int i){
        String message = input.getText().toString();
        // An empty message is not forwarded, and this handler then skips its own dismiss call.
        if (!message.isEmpty()) {
            dialogFragment.listener.onHitSubmitted(message, this.args);
            dialogInterface.dismiss();
        }
    }
}
