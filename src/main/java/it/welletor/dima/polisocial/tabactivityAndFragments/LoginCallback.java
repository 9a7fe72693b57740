/*
 * Receives the Facebook login result for the spotted feed. On success it passes the SDK's current
 * access token and the fragment's user id to the feed adapter. A cancelled login changes nothing,
 * and an error shows a long toast.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class LoginCallback implements FacebookCallback<LoginResult> {
    final SpottedFragment fragment;

    LoginCallback(SpottedFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        this.fragment.adapter.onFacebookLogin(accessToken, this.fragment.userId);
    }

    public void onCancel() {
    }

    public void onError(FacebookException e) {
        // The exception message is shown to the user exactly as the SDK gives it.
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
    }


}
