/*
 * Reports the outcome of a Facebook login started from the comments screen. A cancel is silent. An
 * error shows its message in a long toast. A success shows a short two-line toast built from the
 * logged-in text and the comment-on-Facebook text. Nothing here posts the comment.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import it.welletor.dima.polisocial.R;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final ShowRelatedCommentsActivity activity;

    FacebookLoginCallback(ShowRelatedCommentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(activity, error.getMessage(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(LoginResult results) {


        // The line.separator property supplies the platform newline, which splits the toast text
        // into two lines.
        String text = activity.getString(R.string.com_facebook_loginview_logged_in_using_facebook) + System.
                getProperty("line.separator") + activity.getString(R.string.comment_on_facebook);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
