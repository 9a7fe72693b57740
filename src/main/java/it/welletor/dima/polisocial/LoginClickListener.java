package it.welletor.dima.polisocial;

import android.view.View;

import it.welletor.dima.polisocial.utils.LoadingIndicator;

/**
 * Shows the loading indicator in place of the login form when the view is clicked. It does not
 * start a login attempt itself.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingIndicator.showProgress(true, activity.loadingView, activity.loginForm, activity.getApplicationContext());
    }
}
