/*
 * Starts a registration attempt on the activity when the button is clicked, absorbing the two
 * checked exceptions that attempt can throw.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

class RegistrationButtonListener implements View.OnClickListener {

    final RegistrationActivity activity;

    RegistrationButtonListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If either exception is thrown, its stack trace is printed and the click ends there with
        // nothing shown to the user.
        try {
            activity.attemptRegistration();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
