/*
 * Dialog that collects a message about one post. newInstance packs a title and the user and post
 * ids into the arguments, and onAttach binds the host activity as the receiver. The dialog's
 * positive button then hands the typed text, together with those same arguments, back to that
 * receiver through SubmitHitClickListener.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;

public class HitDialogFragment extends DialogFragment {

    HitDialogListener listener;

    /**
     * putLong unboxes userId and postId, so passing a null id throws NullPointerException here.
     */
    public static HitDialogFragment newInstance(String title, Long userId, Long postId) {
        HitDialogFragment frag = new HitDialogFragment();
        Bundle args = new Bundle();
        args.putString("name", title);
        args.putLong("userId", userId);
        args.putLong("postId", postId);

        frag.setArguments(args);
        return frag;
    }

    public interface HitDialogListener {
        void onHitSubmitted(String message,Bundle args);
    }

    /**
     * This runs before onCreateDialog, so listener is set by the time the button can be pressed. A
     * host that does not implement HitDialogListener fails here with ClassCastException rather
     * than at submit time.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (HitDialogListener)
                    activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement HitOnDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        final EditText input = new EditText(getActivity());
        final TextView view = new TextView(getActivity());
        final Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getResources().getString(R.string.send_hiton_txt));
        builder.setView(input);
        // The receiver gets the arguments bundle as it is, so it reads the ids under the keys
        // written in newInstance.
        builder.setPositiveButton(getResources().getString(R.string.send), new SubmitHitClickListener(this, input, args));
        return builder.create();
    }

}
