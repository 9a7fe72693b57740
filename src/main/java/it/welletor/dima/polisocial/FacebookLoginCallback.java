package it.welletor.dima.polisocial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginActivity activity;

    FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        //Build the request for the user's profile
        GraphRequest request = GraphRequest.newMeRequest(
                result.getAccessToken(),
                new FacebookMeRequestCallback(this));

        //Set paramenters for the request
        Bundle parameters = new Bundle();
        // FacebookMeRequestCallback reads these fields; email is required there, the others are
        // optional.
        parameters.putString("fields", "id,name,first_name,last_name,email,gender, birthday,bio,link");
        request.setParameters(parameters);

        //Execute the request
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        //Leave the form on, and let's the user attempt again
        Context context = activity.getApplicationContext();
        String text = activity.getString(R.string.attempt_canceled);
        // Cancel and error both show the form again so the user can retry; only the error toast
        // adds the exception message.
        activity.loginForm.setVisibility(View.VISIBLE);
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException e) {
        //Leave the form on, and let's the user attempt again
        Context context = activity.getApplicationContext();
        String text = activity.getString(R.string.attempt_failed);
        activity.loginForm.setVisibility(View.VISIBLE);
        Toast.makeText(context, text + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
