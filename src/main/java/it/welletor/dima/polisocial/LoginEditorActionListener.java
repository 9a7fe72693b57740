package it.welletor.dima.polisocial;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Starts a login attempt from the keyboard when the editor action is the login action id or
 * IME_NULL, the id reported for a plain enter key.
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            // Hashing and encoding failures thrown by attemptLogin are only printed, so a failed
            // attempt gives the user no message from here.
            try {
                //User tapped keyboard's enter key -> attempt to login.
                activity.attemptLogin();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The action is reported as handled even if attemptLogin threw, so the editor does not
            // apply its own default handling.
            return true;
        }
        // Any other action id is left to the default editor behaviour.
        return false;
    }
}
