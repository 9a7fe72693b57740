/*
 * Handles the reply to the Graph API comment request sent by PostCommentClickListener. It hides
 * the progress bar and both dialog buttons, then shows either the done text or the Graph error
 * message in the status view. After a pause, DismissDialogRunnable closes the dialog.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import it.welletor.dima.polisocial.R;

class PostCommentCallback implements GraphRequest.Callback {

    final PostCommentClickListener listener;

    PostCommentCallback(PostCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(GraphResponse graphResponse) {
        listener.progressBar.setVisibility(ProgressBar.GONE);
        listener.statusView.setVisibility(TextView.VISIBLE);
        listener.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(Button.GONE);
        listener.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(Button.GONE);

        if(graphResponse.getError() == null){
            listener.statusView.setText(listener.activity.getString(R.string.done));
        }
        else{
            listener.statusView.setText(graphResponse.getError().getErrorMessage());
        }

        Handler handler = new Handler();
        // Success stays on screen for 1500 ms and an error for 4000 ms. new Handler() binds to the
        // current thread's Looper, so this callback must run on a thread that has one.
        handler.postDelayed(new DismissDialogRunnable(this), ( graphResponse.getError() == null ? 1500 : 4000));
    }
}
