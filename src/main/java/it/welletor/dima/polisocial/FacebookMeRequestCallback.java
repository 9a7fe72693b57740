/*
 * Handles the Graph API profile reply that follows a Facebook login. It copies the id, name and
 * email into LoginActivity fields, and the name, link, bio and birthday into the activity's
 * profile, then starts the backend login task. All state is read and written on the activity,
 * reached through the stored login callback. A missing email or any exception rolls back the
 * attempt: the Facebook session is logged out, the progress indicator is hidden and the form is
 * shown again. A Graph error does the same and reports the error text.
 */
package it.welletor.dima.polisocial;

import android.view.View;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.api.client.util.DateTime;

import it.welletor.dima.polisocial.utils.LoadingIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

class FacebookMeRequestCallback implements GraphRequest.GraphJSONObjectCallback {

    final FacebookLoginCallback loginCallback;

    FacebookMeRequestCallback(FacebookLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(JSONObject user, GraphResponse response) {
        // Only a reply without an error is parsed; otherwise the else branch resets the screen and
        // shows the error message.
        if (response.getError() == null) {
            try {
                //Set the user name
                if (user.has("id")) {
                    loginCallback.activity.facebookId = user.getString("id");
                }
                if (user.has("first_name")) {
                    loginCallback.activity.userName = user.getString("first_name");
                }
                if (user.has("last_name")) {
                    // The space is added only when both parts exist, so a first name ab and a last
                    // name cd give "ab cd". A last name alone is appended to whatever userName
                    // already held.
                    if (user.has("first_name")) {
                        loginCallback.activity.userName += " ";
                    }
                    loginCallback.activity.userName += user.getString("last_name");
                }
                // The single name field is a fallback, used only when neither name part came back.
                if (!user.has("first_name") && !user.has("last_name") && user.has("name")) {
                    loginCallback.activity.userName += user.get("name");
                }
                // Upper-casing runs after every name branch, so the activity field and the profile
                // both get the same value, e.g. "ab cd" becomes "AB CD".
                loginCallback.activity.userName = loginCallback.activity.userName.toUpperCase();
                loginCallback.activity.profile.setName(loginCallback.activity.userName);

                // Email is required to register the user. Without it the error is shown and the
                // throw jumps to the catch block, which logs out and restores the form, so
                // LoginTask never starts.
                if (!user.has("email")) {

                    //Verify an e-mail is returned by the API, to register an user
                    loginCallback.activity.showError(loginCallback.activity.getResources().getString(R.string.fb_no_email));
                    throw new Exception();
                }
                else {
                    loginCallback.activity.email = user.getString("email");
                }
                if (user.has("link")) {
                    loginCallback.activity.profile.setLink(user.getString("link"));
                }
                if (user.has("bio")) {
                    loginCallback.activity.profile.setBio(user.getString("bio"));
                }
                if (user.has("birthday")) {
                    String birthday = user.getString("birthday");
                    if (birthday != null) {
                        //Format the date which is returned in the Facebook required format
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        // Parsing as month/day/year in GMT turns "03/15/1990" into midnight GMT of
                        // that day whatever the device zone is. A value that does not match the
                        // pattern leaves the profile birthday null instead of failing the whole
                        // login.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                        try {
                            Date fbBirthday = sdf.parse(birthday);
                            loginCallback.activity.profile.setBirthday(new DateTime(fbBirthday));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            loginCallback.activity.profile.setBirthday(null);
                        }
                    } else {
                        loginCallback.activity.profile.setBirthday(null);
                    }
                }

                //Control the basic visibility settings to applying to the newly registered user
                loginCallback.activity.profile.setShowName(true);
                loginCallback.activity.profile.setShowEmail(true);
                loginCallback.activity.profile.setShowBirthday(true);
                loginCallback.activity.profile.setShowBio(false);

                //Start the endpoint call
                LoadingIndicator.showProgress(true, loginCallback.activity.loadingView, loginCallback.activity.loginForm, loginCallback.activity.getApplicationContext());
                // The indicator replaces the form only after every field above is filled.
                // LoginTask, an inner task of the activity, then runs the backend call.
                loginCallback.activity.new LoginTask().execute();

            } catch (Exception e) {
                //Error in last, birthday, name and email retrieval, let's the user attempt again but perform log out in fb
                String text = loginCallback.activity.getString(R.string.fb_retrieval_failed);
                Toast toast = Toast.makeText(loginCallback.activity.getApplicationContext(), text, Toast.LENGTH_LONG);
                LoginManager.getInstance().logOut();
                // Hiding the indicator and then making the form visible returns the screen to
                // where the user can retry. The toast built above is shown only after this reset.
                LoadingIndicator.showProgress(false, loginCallback.activity.loadingView, loginCallback.activity.loginForm, loginCallback.activity.getApplicationContext());
                loginCallback.activity.loginForm.setVisibility(View.VISIBLE);
                toast.show();
            }
        } else {
            //Error in user retrieving, perform a log out in order let's the user attempt again
            LoginManager.getInstance().logOut();
            // Same reset as the catch block, but the Graph error text goes through showError
            // rather than a toast.
            LoadingIndicator.showProgress(false, loginCallback.activity.loadingView, loginCallback.activity.loginForm, loginCallback.activity.getApplicationContext());
            loginCallback.activity.loginForm.setVisibility(View.VISIBLE);
            loginCallback.activity.showError(response.getError().getErrorMessage());
        }
    }
}
