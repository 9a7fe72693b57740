/*
 * Drives the sign-in, registration, university choice and push-registration screens under
 * Robolectric, against a backend that setUp starts and tearDown stops for each test. Screens are
 * reached from AppHost.launch, and AppHost.next gives the activity a screen has just started.
 * AppHost.settle is called after each action that starts background work, before its effects are
 * asserted. Results are checked in three places: the views and dialogs, the shared UserSession
 * singleton read through session(), and the backend, queried with API clients. Tests that need an
 * existing account call AppHost.signIn first and then reuse AppHost.email, both for the known-user
 * paths and the duplicate-email path.
 */
package it.welletor.dima.polisocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import backend.Backend;
import it.welletor.dima.polisocial.GCM.InstanceIDService;
import it.welletor.dima.polisocial.GCM.RegistrationIntentService;
import it.welletor.dima.polisocial.deviceinfo.DeviceInfoEndpoint;
import it.welletor.dima.polisocial.registrationActivity.RequestUniversityNotPresentActivity;
import it.welletor.dima.polisocial.registrationActivity.UniversityChoiceActivity;
import it.welletor.dima.polisocial.tabactivityAndFragments.TabActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.PasswordHasher;
import it.welletor.dima.polisocial.utils.UserSession;

/** Sign-in, registration, university choice and push registration, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Reassigned in aFailedUniversityLoadIsRetriedUntilTheListShows to a backend restarted on the
     * same port, so tearDown stops whichever instance is current.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The singleton session bound to the Robolectric application; assertions read it after the app
     * has signed in or saved an account.
     */
    private static UserSession session() {
        return UserSession.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null, not an empty string, when the layout shows no error, so a field whose error
     * was cleared can be checked with assertNull.
     */
    private static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** From the launcher to the filled registration form, sent. */
    private Activity submitRegistration(String email, String password, String confirmation) throws Exception {
        Activity login = AppHost.launch();
        login.findViewById(R.id.link_to_register).performClick();
        Activity form = AppHost.next(login);
        type(form, R.id.email, email);
        type(form, R.id.username, "ada");
        type(form, R.id.password, password);
        type(form, R.id.confirm_password, confirmation);
        // The birth date is set through the picker dialog that the field opens; updateDate takes a
        // zero-based month, so 2 is the third month of the year.
        form.findViewById(R.id.dateBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        form.findViewById(R.id.registration_button).performClick();
        // Settled after the submit, so the returned form already shows its validation errors or
        // has started the next screen.
        AppHost.settle();
        return form;
    }

    /**
     * Settles first so the spinner's adapter holds the loaded entries. It then selects every index
     * whose row text equals name, so with duplicates the last one wins, and with no match the
     * selection stays as it was. A final settle lets the work started by the selection finish
     * before the caller goes on.
     */
    private static void choose(Activity activity, int spinnerId, String name) throws InterruptedException {
        AppHost.settle();
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // getView builds a fresh row for position i, and its label is compared with name.
            if (name.equals(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString())) {
                spinner.setSelection(i);
            }
        }
        AppHost.settle();
    }

    @Test
    public void passwordSignInStoresTheSessionAndOpensTheTabs() throws Exception {
        // What the HTTP client logs of its requests, as a server or proxy records them.
        Logger http = Logger.getLogger(HttpTransport.class.getName());
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // Both the logger and the handler must be at CONFIG or finer, or the transport's request
        // records are dropped before they reach the buffer.
        handler.setLevel(Level.CONFIG);
        http.setLevel(Level.CONFIG);
        http.addHandler(handler);
        Activity tabs = AppHost.signIn(backend);
        // flush pushes the buffered records into log before it is read; removing the handler keeps
        // later requests out of this buffer.
        handler.flush();
        http.removeHandler(handler);
        // The log must name the call and its response object, yet never contain the hashed form of
        // AppHost.PASSWORD.
        assertTrue(log.toString().contains("responseobject") && log.toString().contains("checkLoginCredentials"));
        assertFalse(log.toString().contains(PasswordHasher.hash(AppHost.PASSWORD)));

        assertTrue(tabs instanceof TabActivity);
        assertNotNull(session().getUserDetails().get("key"));
        // The ids and city read back show that sign-in stored the account's location and school,
        // not just a key.
        assertEquals(Long.valueOf(11), session().getLocationId());
        assertEquals(Long.valueOf(101), session().getSchoolId());
        assertEquals("Milano", session().getLocationName());
        assertNotNull(session().getAccessToken());
    }

    @Test
    public void wrongPasswordShowsTheErrorDialogWhichDismisses() throws Exception {
        // Creates the account for AppHost.email, so only the password differs in the attempt that
        // follows.
        AppHost.signIn(backend);
        Activity login = AppHost.launch();
        type(login, R.id.email, AppHost.email);
        // The form is sent through the password field's editor action with id R.id.login instead
        // of a button click.
        type(login, R.id.password, "wrong-password");
        ((EditText) login.findViewById(R.id.password)).onEditorAction(R.id.login);
        AppHost.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.error_incorrect_password),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button must dismiss the dialog, and the failed attempt must not have
        // started any screen.
        AppHost.settle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void facebookSignInOpensTheTabsForAKnownUserAndTheChoiceForANewOne() throws Exception {
        AppHost.signIn(backend);
        // setAccount sets the profile the Facebook login returns. This first profile carries the
        // email of the account that signIn made.
        LoginManager.getInstance().setAccount(new JSONObject()
                .put("id", "fb1").put("email", AppHost.email).put("first_name", "Ada"));
        Activity login = AppHost.launch();
        login.findViewById(R.id.login_button).performClick();
        AppHost.settle();
        assertTrue(AppHost.next(login) instanceof TabActivity);

        // An unknown email this time, so the login goes on to the university choice instead of the
        // tabs.
        LoginManager.getInstance().setAccount(new JSONObject().put("id", "fb2").put("email", "new@campus.example")
                .put("first_name", "Grace").put("last_name", "Hopper").put("bio", "Compilers")
                .put("birthday", "12/09/1906"));
        login = AppHost.launch();
        login.findViewById(R.id.login_button).performClick();
        AppHost.settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UniversityChoiceActivity.class.getName(), next.getComponent().getClassName());
        // The name in the bundle is the first and last name joined and upper-cased, the bio
        // becomes summary, and the birthday becomes date_millis.
        Bundle info = next.getBundleExtra("UserInfo");
        assertEquals("fb2", info.getString("fbUserId"));
        assertEquals("GRACE HOPPER", info.getString("username"));
        assertEquals("Compilers", info.getString("summary"));
        assertTrue(info.containsKey("date_millis"));
    }

    @Test
    public void facebookCancelAndMissingEmailReachTheCallbacksMessages() throws Exception {
        // No account is set on LoginManager yet, so this click ends in the cancel toast.
        Activity login = AppHost.launch();
        login.findViewById(R.id.login_button).performClick();
        AppHost.settle();
        assertEquals(login.getString(R.string.attempt_canceled), ShadowToast.getTextOfLatestToast());

        // A profile without an email gives the retrieval-failure toast and a showing dialog, while
        // the login form stays visible.
        LoginManager.getInstance().setAccount(new JSONObject().put("id", "fb3").put("name", "No Mail"));
        login.findViewById(R.id.login_button).performClick();
        AppHost.settle();
        assertEquals(login.getString(R.string.fb_retrieval_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.findViewById(R.id.login_form).isShown());
    }

    @Test
    public void registrationChecksTheFormThenTheEmailOnTheBackend() throws Exception {
        // 'not-an-email', an empty password and the mismatching 'x' raise all three errors in one
        // submit.
        Activity form = submitRegistration("not-an-email", "", "x");
        assertEquals(form.getString(R.string.error_invalid_password), error(form, R.id.passwordTextInput));
        assertEquals(form.getString(R.string.error_passwords_dont_match), error(form, R.id.confirmPasswordTextInput));
        assertEquals(form.getString(R.string.error_invalid_email), error(form, R.id.emailTextInput));
        // A field put right loses its error at the next check.
        type(form, R.id.confirm_password, "");
        // Clearing the confirmation makes it match the empty password, so only its error goes. No
        // settle is needed, since these checks take effect on the click itself.
        form.findViewById(R.id.registration_button).performClick();
        assertNull(error(form, R.id.confirmPasswordTextInput));
        assertEquals(form.getString(R.string.error_invalid_password), error(form, R.id.passwordTextInput));

        // Once signIn has made AppHost.email's account, registering that email again is refused
        // with the duplicate-email error.
        AppHost.signIn(backend);
        form = submitRegistration(AppHost.email, "secret5", "secret5");
        assertEquals(form.getString(R.string.error_duplicate_email), error(form, R.id.emailTextInput));

        form = submitRegistration("ada@campus.example", "secret5", "secret5");
        Intent next = shadowOf(form).getNextStartedActivity();
        Bundle info = next.getBundleExtra("UserInfo");
        // The typed username "ada" arrives upper-cased.
        assertEquals("ADA", info.getString("username"));
        // 'secret5' has 7 characters, so a length of 64 shows that the bundle carries a
        // transformed password, not the typed one.
        assertEquals(64, info.getString("password").length());
        // 952214400000 ms is 11021 days of 86400000 ms, which is midnight UTC of the day picked in
        // submitRegistration.
        assertEquals(952214400000L, info.getLong("date_millis"));
    }

    @Test
    public void offlineRegistrationIsNotSent() throws Exception {
        // A null active network is how the ConnectivityManager shadow reports no connection; the
        // form then shows not_online and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Activity form = submitRegistration("ada@campus.example", "secret5", "secret5");
        assertEquals(form.getString(R.string.not_online), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void choosingUniversityCampusAndCourseSavesTheAccountAndRegistersTheDevice() throws Exception {
        Activity choice = AppHost.next(submitRegistration("ada@campus.example", "secret5", "secret5"));
        // The spinners are chosen in order, university, then campus, then course, each choice
        // settling before the next spinner is read.
        choose(choice, R.id.universitySpinner, "Politecnico di Milano");
        choose(choice, R.id.locationSpinner, "Campus Bovisa");
        choose(choice, R.id.courseSpinner, "Mechanical Engineering");
        choice.findViewById(R.id.saveUniversityButton).performClick();
        AppHost.settle();

        // The session holds the id expected for the chosen campus and the upper-cased nickname.
        assertEquals(Long.valueOf(12), session().getLocationId());
        assertEquals("ADA", session().getUserName());
        // Saving starts RegistrationIntentService. Robolectric only records the start, so the test
        // builds and runs the service itself below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        assertTrue(AppHost.next(choice) instanceof TabActivity);

        // The system runs the push registration service: the device is stored on the backend.
        Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        AppHost.settle();
        // Reading the token with the same sender and scope gives the value the service registered.
        String token = com.google.android.gms.iid.InstanceID.getInstance(RuntimeEnvironment.getApplication())
                .getToken("YOUR_GCM_SENDER_ID", "GCM", null);
        // A separate device-endpoint client, configured by ApiClientFactory, looks the token up on
        // the backend to confirm it is stored under the signed-in user.
        DeviceInfoEndpoint devices = ApiClientFactory.configure(new DeviceInfoEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null)).build();
        assertEquals(session().getUserId(), devices.getDeviceFromRegId(token).execute().get("userId"));
        assertTrue(session().isTokenSent());

        // Play services replaces the token and tells the listener service: the new one is uploaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("instance_id", 0).edit().clear().commit();
        // The listener service starts RegistrationIntentService again, and that recorded start is
        // run here. The start ids 1, 2 and 3 are distinct only to tell the runs apart.
        Robolectric.buildService(InstanceIDService.class).create().startCommand(0, 2);
        Robolectric.buildService(RegistrationIntentService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 3);
        AppHost.settle();
        String refreshed = com.google.android.gms.iid.InstanceID.getInstance(RuntimeEnvironment.getApplication())
                .getToken("YOUR_GCM_SENDER_ID", "GCM", null);
        assertNotEquals(token, refreshed);
        assertEquals(session().getUserId(), devices.getDeviceFromRegId(refreshed).execute().get("userId"));
    }

    @Test
    public void aFailedUniversityLoadIsRetriedUntilTheListShows() throws Exception {
        Activity form = submitRegistration("ada@campus.example", "secret5", "secret5");
        // The port is kept so the restarted backend answers at the same address that the app's
        // clients use.
        int port = URI.create(backend.rootUrl()).getPort();
        backend.stop();
        Activity choice = AppHost.next(form);
        // The load fails and retries at once, so the screen is only run until it says so.
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // At most 1000 rounds of 10 ms, about ten seconds, of idling the main looper while the
            // failing request runs off the main thread.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(choice.getString(R.string.university_choice_failure), ShadowToast.getTextOfLatestToast());
        // Restarted on the same port, the retrying load can now succeed, and choose settles until
        // the university list can be picked from.
        backend = Backend.start(port);
        choose(choice, R.id.universitySpinner, "Politecnico di Milano");
        // The progress bar gone and the campus spinner shown prove that the retry filled the list.
        assertEquals(View.GONE, choice.findViewById(R.id.university_progressBar).getVisibility());
        assertTrue(choice.findViewById(R.id.locationSpinner).isShown());
    }

    @Test
    public void aMissingUniversityIsRequestedByMail() throws Exception {
        Activity choice = AppHost.next(submitRegistration("ada@campus.example", "secret5", "secret5"));
        choice.findViewById(R.id.link_to_request).performClick();
        Activity request = AppHost.next(choice);
        assertTrue(request instanceof RequestUniversityNotPresentActivity);
        type(request, R.id.uni, "Politecnico di Torino");
        type(request, R.id.location, "Lingotto");
        request.findViewById(R.id.fab).performClick();

        // The fab starts a chooser whose EXTRA_INTENT is the ACTION_SEND mail; its body puts the
        // two typed fields on separate labelled lines.
        Intent chooser = shadowOf(request).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("University: Politecnico di Torino\nLocation: Lingotto", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
