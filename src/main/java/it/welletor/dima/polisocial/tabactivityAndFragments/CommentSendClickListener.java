/*
 * Sends the comment field's text as a comment on the shown post. Empty text is ignored. For a
 * Facebook post with no current token, or a token lacking publish_actions, it only starts a login
 * asking for that permission and posts nothing on this tap. Facebook posts with the permission go
 * to commentOnFacebookPost; other posts run InsertCommentCall inside an ApiCallTask with the
 * activity's session.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.widgets.LabelClickListener;

class CommentSendClickListener extends LabelClickListener {

    final ShowRelatedCommentsActivity activity;
    final TextView commentField;

    CommentSendClickListener(ShowRelatedCommentsActivity activity, String s, TextView label, TextView commentField) {
        super(s, label);
        this.activity = activity;
        this.commentField = commentField;
    }


    @Override
    public void onClick(View view) {
        String string = commentField.getText().toString();
        // matches("") is true only for the empty string, so text made only of spaces is still
        // sent.
        if (!string.matches("")) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            // A Facebook post needs publish_actions. The login result arrives asynchronously, so
            // the user has to tap send again after granting the permission.
            if (activity.isFacebookPost && (token == null || !token.getPermissions().contains("publish_actions"))) {
                List<String> PERMISSIONS = new ArrayList<>();
                PERMISSIONS.add("publish_actions");
                LoginManager.getInstance().logInWithPublishPermissions(
                        activity,
                        PERMISSIONS);
            } else {
                if (activity.isFacebookPost)
                    activity.commentOnFacebookPost(activity.postId, string);
                else {
                    // Shown before the task starts; hiding it is left to InsertCommentCall.
                    LoadingIndicator.showProgress(true, activity.progressView, activity.contentView, activity.getApplicationContext());
                    ApiCallTask task = new ApiCallTask(activity, activity.new InsertCommentCall(activity, activity.postId, string), activity.session);
                    task.execute();
                }

            }

        }
    }
}
