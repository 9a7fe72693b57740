/*
 * Posts a fixed message as a comment on a Facebook post when its button is clicked. It shows the
 * progress bar, then sends an asynchronous POST with the current access token. PostCommentCallback
 * later reads this listener's package-visible fields to update statusView and dismiss the dialog,
 * so those fields must all be set before the click.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

class PostCommentClickListener implements View.OnClickListener {

    final String message;
    final String postId;

    final ProgressBar progressBar;

    final TextView statusView;
    final AlertDialog dialog;
    final ShowRelatedCommentsActivity activity;

    PostCommentClickListener(ShowRelatedCommentsActivity activity, ProgressBar progressBar, String message, String postId, TextView statusView, AlertDialog dialog) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.message = message;
        this.postId = postId;
        this.statusView = statusView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        Bundle params = new Bundle();
        params.putString("message", message);
        // Example: postId "123_456" gives the Graph path "/123_456/comments". The text travels as
        // the "message" parameter in the bundle.
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/"
                + postId + "/comments", params, HttpMethod.POST, new PostCommentCallback(this));
        request.executeAsync();
    }
}
