/*
 * Signs a user in through two routes that meet in the same background task. The email form
 * (attemptLogin) and the Facebook button both leave their result in the activity's fields (email,
 * facebookId, passwordHash, userName and profile), and LoginTask reads those fields off the main
 * thread. A null facebookId selects the password check; any other value selects the Facebook
 * check. On success the task also fetches the user and the campus to fill the UserSession before
 * the tabs open. Otherwise onPostExecute shows the form again and either sends a new Facebook user
 * on to the university choice screen or shows an error.
 */
package it.welletor.dima.polisocial;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.auth.token.AuthResponse;
import it.welletor.dima.polisocial.authendpoint.AuthEndpoint;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.model.university.UniversityLocation;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.registrationActivity.RegistrationActivity;
import it.welletor.dima.polisocial.registrationActivity.UniversityChoiceActivity;
import it.welletor.dima.polisocial.tabactivityAndFragments.TabActivity;
import it.welletor.dima.polisocial.university.endpoint.UniversityEndpoint;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.ConnectivityChecker;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.PasswordHasher;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * LoginActivity is the launcher screen: the email and password form, the Facebook sign-in
 * button and the link to the registration screen. A known user gets a session and the main
 * tabs; a new Facebook user goes on to choose a university.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * LoadingIndicator.showProgress swaps this view with loginForm while a LoginTask runs.
     */
    View loadingView;
    View loginForm;

    /**
     * Filled by the Facebook sign-in (FacebookMeRequestCallback), or by the form for the
     * password sign-in, which also sets passwordHash and clears facebookId.
     */
    String facebookId;
    /**
     * Starts empty rather than null, and is passed as the "username" extra to the university
     * choice screen.
     */
    String userName = "";
    /**
     * Sent with either credential; attemptLogin sets it from the form.
     */
    String email;
    /**
     * Its birthday, bio and link go into the sign-up bundle only when they are not null.
     */
    FacebookProfile profile = new FacebookProfile();
    /**
     * Hash from PasswordHasher, sent in place of the password and read only when facebookId is
     * null.
     */
    private String passwordHash;

    private EditText emailField;
    private EditText passwordField;
    private CallbackManager callbackManager;
    /**
     * Holds the task from its construction until its onPostExecute. While it is set, attemptLogin
     * returns at once, so taps during a sign-in start no second request.
     */
    private LoginTask loginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        loginForm = findViewById(R.id.login_form);
        loadingView = findViewById(R.id.login_progress);

        // Must exist before registerCallback below, and onActivityResult hands the Facebook result
        // to it.
        callbackManager = CallbackManager.Factory.create();
        LoginButton facebookButton = (LoginButton) findViewById(R.id.login_button);
        // Read permissions requested at sign-in: the public profile, the email and the birthday.
        facebookButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_birthday"));
        facebookButton.registerCallback(callbackManager, new FacebookLoginCallback(this));
        facebookButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the result of the Facebook login screen never reaches
        // FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** The sign-in button (android:onClick in the layout). */
    public void signIn(View view) {
        try {
            attemptLogin();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // A hashing error is only printed: the form stays as it is and no task starts.
            e.printStackTrace();
        }
    }

    /** The registration link (android:onClick in the layout). */
    public void goToRegistration(View view) {
        startActivity(new Intent(this, RegistrationActivity.class));
        // Finishing here takes the login screen off the back stack, so Back from registration does
        // not return to it.
        finish();
    }

    /**
     * Checks the form and, when it is filled in and the device is online, signs in with the
     * email and the hash of the password.
     */
    void attemptLogin() throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // A sign-in is already in flight, so the tap is ignored.
        if (loginTask != null) {
            return;
        }
        // Clears the errors from the previous attempt before checking again.
        emailField.setError(null);
        passwordField.setError(null);
        String emailText = emailField.getText().toString();
        String password = passwordField.getText().toString();

        // The password is checked first, so with both fields empty only the password field shows
        // the error and takes focus.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            passwordField.requestFocus();
        } else if (TextUtils.isEmpty(emailText)) {
            emailField.setError(getString(R.string.error_field_required));
            emailField.requestFocus();
        } else if (!ConnectivityChecker.getInstance(this).isOnline()) {
            Toast.makeText(this, getString(R.string.not_online), Toast.LENGTH_LONG).show();
        } else {
            // The form sign-in overrides any earlier Facebook state, because a null facebookId
            // makes LoginTask call checkLoginCredentials.
            email = emailText;
            facebookId = null;
            // Only the hash is kept in a field and sent; the plain password stays in this local
            // variable.
            passwordHash = PasswordHasher.hash(password);
            // Hides the form behind the spinner until onPostExecute either leaves the screen or
            // restores the form.
            LoadingIndicator.showProgress(true, loadingView, loginForm, getApplicationContext());
            // The constructor stores the task in loginTask before execute, so the guard above
            // holds from here on.
            new LoginTask().execute();
        }
    }

    void showError(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
                .show();
    }

    /**
     * Signs in on the backend, with the password hash or with the Facebook id. A known user's
     * session is stored from the profile, and the main tabs open.
     */
    class LoginTask extends AsyncTask<Void, Void, AuthResponse> {
        /**
         * The failure on the background thread; onPostExecute reads it only when the result is
         * null.
         */
        private IOException error;

        LoginTask() {
            // Registers the task so that attemptLogin sees a sign-in in progress.
            loginTask = this;
        }

        @Override
        protected AuthResponse doInBackground(Void... params) {
            // A new client for each sign-in, with ApiClientFactory applying its settings to the
            // builder.
            AuthEndpoint authEndpoint = ApiClientFactory.configure(new AuthEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build();
            try {
                // facebookId picks the check: null for the form sign-in, the Facebook id
                // otherwise. Both checks send the email.
                AuthResponse response = facebookId == null
                        ? authEndpoint.checkLoginCredentials(email, passwordHash).execute()
                        : authEndpoint.checkFBLogin(email, facebookId).execute();
                // With a null object no session is stored, and onPostExecute decides what follows.
                if (response.getObject() != null) {
                    // Runs here, still off the main thread, because it makes two more network
                    // calls; an IOException from either of them fails the whole sign-in.
                    storeSession(response);
                }
                return response;
            } catch (IOException e) {
                error = e;
                // A null result tells onPostExecute that the request itself failed, as opposed to
                // the credentials.
                return null;
            }
        }

        private void storeSession(AuthResponse response) throws IOException {
            // The access token from the auth response authorises the profile request.
            String accessToken = response.getUserTokens().getAccessToken();
            // The response object is the user id as text: an object whose text is "42" gives 42L.
            Long userId = Long.valueOf(response.getObject().toString());
            UserProfile user = ApiClientFactory.configure(new PoliUserEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build()
                    .getPoliUser(accessToken, userId).execute();
            // The campus id is read from the profile's generic map and parsed from its text in the
            // same way.
            Long locationId = Long.valueOf(user.get("universityLocationId").toString());
            // The campus is fetched only for its city.
            UniversityLocation campus = ApiClientFactory.configure(new UniversityEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build()
                    .getUniversityLocation(locationId).execute();

            // Reached only after all three requests succeed, so a failed request leaves the stored
            // session untouched.
            UserSession session = UserSession.getInstance(getApplicationContext());
            session.setUserId(userId.toString());
            session.setUniversityInfo(user.getUniversityId(), locationId, user.getCourseId());
            session.setCity((String) campus.get("city"));
            // Keeps both tokens from the auth response, together with the nickname.
            session.setLoginData(user.getNickname(), accessToken, response.getUserTokens().getRefreshToken());
        }

        @Override
        protected void onPostExecute(AuthResponse response) {
            // Cleared first so that a new attempt can start whatever the outcome.
            loginTask = null;
            // The session is already stored, so the tabs open and this screen closes.
            if (response != null && response.getObject() != null) {
                startActivity(new Intent(LoginActivity.this, TabActivity.class));
                finish();
                return;
            }
            // Every other outcome shows the form again, whether the user stays or moves on.
            LoadingIndicator.showProgress(false, loadingView, loginForm, getApplicationContext());
            // The backend answered with no user, and this was a Facebook sign-in.
            if (response != null && facebookId != null) {
                // A Facebook user the backend does not know signs up: university choice next.
                Bundle bundle = new Bundle();
                // These keys are what the university choice screen receives.
                bundle.putString("fbUserId", facebookId);
                bundle.putString("email", email);
                bundle.putString("username", userName);
                if (profile.birthday != null) {
                    // The birthday travels as epoch milliseconds, taken from DateTime.getValue.
                    bundle.putLong("date_millis", profile.birthday.getValue());
                }
                if (profile.bio != null) {
                    bundle.putString("summary", profile.bio);
                }
                if (profile.link != null) {
                    bundle.putString("facebook", profile.link);
                }
                Intent intent = new Intent(LoginActivity.this, UniversityChoiceActivity.class);
                // The whole bundle goes as a single extra named "UserInfo".
                intent.putExtra("UserInfo", bundle);
                startActivity(intent);
                finish();
            } else if (response != null) {
                // The backend answered, but no user matched the email and password.
                showError(getString(R.string.error_incorrect_password));
            } else {
                // No response at all: the request failed, and its IOException message follows the
                // failure text.
                showError(getString(R.string.attempt_failed_login) + ": " + error.getMessage());
            }
        }
    }
}
