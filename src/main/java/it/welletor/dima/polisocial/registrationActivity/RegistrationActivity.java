package it.welletor.dima.polisocial.registrationActivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.util.DateTime;

import it.welletor.dima.polisocial.LoginActivity;
import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.authendpoint.AuthEndpoint;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.ConnectivityChecker;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.PasswordHasher;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * RegistrationActivity is the activity which shows the registration screen.
 * It contains the form for users' registration.
 * From here the user can go to University choice screen if the registration process was successful,
 * or back to the Login screen with the back button.
 */
public class RegistrationActivity extends AppCompatActivity {

    /**
     * Non-null while a registration check is running. attemptRegistration returns early in that
     * case, so repeated taps cannot start a second request. The task clears it when it finishes or
     * is cancelled.
     */
    private RegisterTask registerTask = null;
    private UserSession sessionManager;

    private EditText emailField;
    private EditText usernameField;
    /**
     * Package-private because DateSetListener writes the picked date straight into this field
     * through the activity.
     */
    EditText dateBirthField;
    private EditText passwordField;
    private EditText confirmPasswordField;

    private View progressView;
    private View formView;

    private Toolbar toolbar;

    private TextInputLayout emailLayout;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout confirmPasswordLayout;
    private TextInputLayout dateLayout;

    @Override
    public void onBackPressed() {
        // If the user clicks the back button, he goes back to the Login screen
        Intent intent = new Intent(this, LoginActivity.class);
        // Login is started explicitly and this activity is finished, so back always lands on Login
        // and this form leaves the stack.
        startActivity(intent);
        this.finish();
    }

    /**
     * Creates the activity for registration.
     * Retrieves all the graphical components for the registration form.
     * Initializes the date field as a Date Picker.
     * Initializes the graphical components needed to show loading progress.
     *
     * @param savedInstanceState the instance of the state which was saved, in case there was one
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        sessionManager = UserSession.getInstance(getApplicationContext());

        // Set the toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_owl_inner);

        emailField = (EditText) findViewById(R.id.email);
        emailLayout = (TextInputLayout) findViewById(R.id.emailTextInput);
        usernameField = (EditText) findViewById(R.id.username);
        usernameLayout = (TextInputLayout) findViewById(R.id.usernameTextInput);
        passwordField = (EditText) findViewById(R.id.password);
        passwordLayout = (TextInputLayout) findViewById(R.id.passwordTextInput);
        dateBirthField = (EditText) findViewById(R.id.dateBirth);
        dateLayout = (TextInputLayout) findViewById(R.id.dateTextInput);
        confirmPasswordField = (EditText) findViewById(R.id.confirm_password);
        confirmPasswordLayout = (TextInputLayout) findViewById(R.id.confirmPasswordTextInput);

        //to make the EditText of BirthDate touchable like a button
        dateBirthField.setOnClickListener(new DateClickListener(this));

        Button registrationButton = (Button) findViewById(R.id.registration_button);
        registrationButton.setOnClickListener(new RegistrationButtonListener(this));

        formView = findViewById(R.id.registration_form);
        progressView = findViewById(R.id.registration_progress);
    }

    /**
     * Performs the registration;
     * before that, check if there was either a field error or a connectivity error.
     * In those cases the registration CANNOT be performed.
     */
    public void attemptRegistration() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if (registerTask != null) {
            return;
        }

        // Reset all the errors in the text-input-layout
        emailLayout.setErrorEnabled(false);
        usernameLayout.setErrorEnabled(false);
        passwordLayout.setErrorEnabled(false);
        confirmPasswordLayout.setErrorEnabled(false);
        dateLayout.setErrorEnabled(false);

        // Store values at the time of the registration attempt.
        String email = emailField.getText().toString();
        String username = usernameField.getText().toString();
        String dateAsString = dateBirthField.getText().toString();
        String password = passwordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        boolean cancel = false;
        View focusView = null;

        // The password is valid if it contains more than 4 characters
        if (!isValidPassword(password)) {
            passwordLayout.setErrorEnabled(true);
            passwordLayout.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (!password.equals(confirmPassword)) {
            confirmPasswordLayout.setErrorEnabled(true);
            confirmPasswordLayout.setError(getString(R.string.error_passwords_dont_match));
            focusView = confirmPasswordField;
            cancel = true;
        }

        // Check for all the fields:
        // if an empty field represents a mandatory field, an error is shown;
        // in addition, if the field represents an email the format must be validated
        if (TextUtils.isEmpty(email)) {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        } else if (!isValidEmail(email)) {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(getString(R.string.error_invalid_email));
            focusView = emailField;
            cancel = true;
        }
        if (TextUtils.isEmpty(username)) {
            usernameLayout.setErrorEnabled(true);
            usernameLayout.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancel = true;
        }
        if (TextUtils.isEmpty(dateAsString)) {
            dateLayout.setErrorEnabled(true);
            dateLayout.setError(getString(R.string.error_field_required));
            focusView = dateBirthField;
            cancel = true;
        }

        // Each failed check overwrites focusView, so focus goes to the last failing field in check
        // order. The date wins over username, then email, then confirmation, then password.
        if (cancel) {
            focusView.requestFocus();
        } else if (!ConnectivityChecker.getInstance(this).isOnline()) {
            Toast.makeText(this, getResources().getString(R.string.not_online), Toast.LENGTH_LONG).show();
        } else {
            // Progress is shown before parsing and launching. Every task outcome except moving on
            // to the next screen hides it again.
            LoadingIndicator.showProgress(true, progressView, formView, getApplicationContext());

            Date birthDate = null;
            try {
                // The picker writes the date without zero padding, e.g. 5 March 2000 as
                // "5/3/2000". This pattern still parses that, since single digits are accepted for
                // dd and MM between the slashes.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // With GMT, the parsed date is midnight GMT of the picked day, whatever the device
                // time zone is.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                birthDate = sdf.parse(dateAsString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If all the above failure cases do not occur -> all fields are valid -> ready for connection
            registerTask = new RegisterTask(email, username, password, birthDate);
            registerTask.execute();
        }
    }

    /**
     * Check if the email has a valid format.
     *
     * @param email email of the new user in client side
     * @return true if it is valid, false otherwise
     */
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Check if the password is not too easy.
     *
     * @param password password of the new user
     * @return true if it is valid, false if it is not enough long
     */
    private boolean isValidPassword(String password) {
        // At least 5 characters: "abcd" fails, "abcde" passes.
        return password.length() > 4 ;
    }

    /**
     * An asynchronous task which checks in background whether the email can be used
     * for a new user; if so, the user goes on to the University choice screen.
     */
    public class RegisterTask extends AsyncTask<Void, Void, Integer> {

        private final String email;
        private final String username;
        private final String passwordHash;
        private final Date birthDate;
        private UserProfile userProfile = new UserProfile();

        /**
         * Hashing happens on the calling thread, so its checked exceptions surface from
         * attemptRegistration before any request starts. Only the hash is kept in the task.
         */
        RegisterTask(String email, String username, String password, Date birthDate)
                throws UnsupportedEncodingException, NoSuchAlgorithmException {
            this.email = email;
            this.username = username;
            this.birthDate = birthDate;
            this.passwordHash = PasswordHasher.hash(password);
            // The nickname is upper-cased; the same upper-cased form is passed on to the next
            // screen.
            this.userProfile.setNickname(this.username.toUpperCase());
            this.userProfile.setDatebirth(new DateTime(this.birthDate));

            // Defaults for user preferences
            userProfile.setNotifyAnnouncement(true);
            userProfile.setNotifyEvent(true);
            userProfile.setNotifySpotted(true);
            userProfile.setHaveNotify(false);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The client is built inside doInBackground, so all network work stays off the UI
            // thread.
            AuthEndpoint.Builder builder =
                    new AuthEndpoint.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null);
            AuthEndpoint loginAuthEndpoint = ApiClientFactory.configure(builder)
                    .setApplicationName("polimisocial")
                    .build();
            // Result codes: a call that completes yields 0, which moves on to the next screen. A
            // refusal of the email (a 4xx answer) yields 1, which is shown as a duplicate email; a
            // server error or no answer at all yields 3, which is shown as a failed task.
            Boolean available = true;
            try {
                loginAuthEndpoint.checkDuplicateOrNotAllowedEmail(email).execute();
                available = false;
            } catch (HttpResponseException e) {
                if (e.getStatusCode() >= 500) {
                    return 3;
                }
                available = true;
            } catch (Exception e) {
                return 3;
            }
            return available ? 1 : 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            onRegistrationResult(result);
        }

        protected void onRegistrationResult(Integer result) {
            // Cleared first so the form can be submitted again after an error.
            registerTask = null;
            if (result == 0) {
                // Bundle keys must match what UniversityChoiceActivity reads from "UserInfo".
                // There, the presence of "password", which carries the hash, selects the password
                // sign-up path.
                Intent intent = new Intent(RegistrationActivity.this, UniversityChoiceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putCharSequence("username", username.toUpperCase());
                bundle.putCharSequence("email", email);
                bundle.putCharSequence("password", passwordHash);
                // The birth date travels as epoch milliseconds.
                bundle.putLong("date_millis", birthDate.getTime());
                intent.putExtra("UserInfo", bundle);
                startActivity(intent);
                // Finished so back from the next screen cannot return to this form.
                finish();
            } else if (result == 1){
                LoadingIndicator.showProgress(false, progressView, formView, getApplicationContext());
                emailLayout.setError(getString(R.string.error_duplicate_email));
                emailField.requestFocus();
            } else if (result == 3) {
                LoadingIndicator.showProgress(false, progressView, formView, getApplicationContext());
                Toast.makeText(RegistrationActivity.this, getString(R.string.taskFailed), Toast.LENGTH_LONG).show();
            } else {
                LoadingIndicator.showProgress(false, progressView, formView, getApplicationContext());
                usernameLayout.setError(getString(R.string.error_duplicate_username));
                usernameField.requestFocus();
            }
        }

        @Override
        protected void onCancelled() {
            registerTask = null;
            LoadingIndicator.showProgress(false, progressView, formView, getApplicationContext());
        }
    }
}
