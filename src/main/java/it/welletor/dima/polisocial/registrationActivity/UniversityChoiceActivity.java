/*
 * Walks a newly registered user through three dependent choices: university, then campus, then
 * faculty. Each list is fetched from the university endpoint by its own AsyncTask, whose result
 * handler appends a placeholder entry, fills a spinner and attaches a selection listener. A failed
 * load shows a toast and starts the same load again with the id of the choice above it, so
 * universityChoice and campusChoice must be set before the campus and faculty retries run.
 * SaveUserTask then joins the user data carried in the "UserInfo" bundle with the three choices
 * and sends it to the user endpoint. On an answer it fills the UserSession and opens TabActivity.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.util.DateTime;

import it.welletor.dima.polisocial.GCM.RegistrationIntentService;
import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.CampusAdapter;
import it.welletor.dima.polisocial.adapter.FacultyAdapter;
import it.welletor.dima.polisocial.adapter.UniversityAdapter;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.model.ErrorResponse;
import it.welletor.dima.polisocial.model.UserProfile;
import it.welletor.dima.polisocial.model.UserTokens;
import it.welletor.dima.polisocial.university.endpoint.UniversityEndpoint;
import it.welletor.dima.polisocial.model.university.Course;
import it.welletor.dima.polisocial.model.university.CourseList;
import it.welletor.dima.polisocial.model.university.LocationList;
import it.welletor.dima.polisocial.model.university.University;
import it.welletor.dima.polisocial.model.university.UniversityList;
import it.welletor.dima.polisocial.model.university.UniversityLocation;
import it.welletor.dima.polisocial.tabactivityAndFragments.TabActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.List;

/**
 * UniversityChoiceActivity is the activity which shows the screen which lets the user choose his own university;
 * in fact, after the registration the new user has to choose the university, the university campus,
 * and the university faculty he study.
 * In addition he can from here go on RequestUniversityNotPresentActivity if his university is not listed.
 */
public class UniversityChoiceActivity extends Activity {

    /**
     * scrollView and universityProgressBar are the pair SaveUserTask passes to LoadingIndicator
     * when the save finishes, whatever its outcome.
     */
    View scrollView;
    View universityProgressBar;

    private Spinner universitySpinner;
    Spinner locationSpinner;
    Spinner courseSpinner;

    /**
     * One progress view per spinner. Each is visible while that spinner's list is loading and
     * hidden by the matching load handler.
     */
    private View universityProgress;
    View locationProgress;
    View courseProgress;

    /**
     * Containers for the campus and faculty steps. The retry methods hide the steps below the one
     * being reloaded, so a stale lower choice is not shown.
     */
    View locationChoiceView;
    View courseChoiceView;

    TextView linkToRequestView;
    Button saveButton;

    private UserSession sessionManager;
    /**
     * Null when the activity is started without a "UserInfo" extra. SaveUserTask's reads then
     * throw inside its try, and the save takes the failure branch.
     */
    private Bundle userInfoBundle;

    UniversityAdapter universityAdapter;
    CampusAdapter campusAdapter;
    FacultyAdapter facultyAdapter;

    /**
     * The current picks. The retry methods and SaveUserTask read their ids, so each must hold a
     * selection before those run. Note the types: a campus is a University, and a university is a
     * UniversityLocation.
     */
    University campusChoice;
    Course facultyChoice;
    UniversityLocation universityChoice;
    private String selectedUniversity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_choice);
        scrollView = findViewById(R.id.scrollView);
        universityProgressBar = findViewById(R.id.university_progressBar);

        universitySpinner = (Spinner) findViewById(R.id.universitySpinner);
        locationSpinner = (Spinner) findViewById(R.id.locationSpinner);
        courseSpinner = (Spinner) findViewById(R.id.courseSpinner);
        linkToRequestView = (TextView) findViewById(R.id.link_to_request);

        // All three spinners stay hidden until their lists arrive. The university one is shown by
        // onUniversitiesLoaded, the others by their own load handlers.
        universitySpinner.setVisibility(View.GONE);
        locationSpinner.setVisibility(View.GONE);
        courseSpinner.setVisibility(View.GONE);

        universityProgress = findViewById(R.id.progressBar);
        locationProgress = findViewById(R.id.progressBar2);
        courseProgress = findViewById(R.id.progressBar3);

        locationChoiceView = findViewById(R.id.locationChoiceView);
        courseChoiceView = findViewById(R.id.courseChoiceView);
        saveButton = (Button) findViewById(R.id.saveUniversityButton);

        sessionManager = UserSession.getInstance(getApplicationContext());
        userInfoBundle = getIntent().getBundleExtra("UserInfo");
        // Starts the chain: only the university list is loaded here. Campuses and faculties depend
        // on earlier selections.
        new LoadUniversitiesTask().execute();
    }

    /**
     * If user does not find his university in the spinner, he is brought to a form
     * to add a new one.
     */
    public void goToRequestScreen(View view) {
        Intent intent = new Intent(this, RequestUniversityNotPresentActivity.class);
        startActivity(intent);
    }

    /**
     * The View parameter matches the signature Android requires for an onClick handler declared in
     * layout XML. This activity is not finished, so Back from the request screen returns here.
     */
    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing. The user cannot back out to
        // the registration screen, and the choice screen is still there when the app is reopened.
        moveTaskToBack(true);
    }

    /**
     * Called if the loading operation on the location spinner was unsuccessful;
     * the loading is retried and an appropriate error message is shown.
     */
    public void showLocationError() {
        // Resets the screen to the campus step: the save button and faculty step are hidden, the
        // campus spinner is replaced by its progress view, and campuses are requested again for
        // universityChoice's id.
        saveButton.setVisibility(View.GONE);
        courseChoiceView.setVisibility(View.GONE);
        locationChoiceView.setVisibility(View.VISIBLE);
        locationSpinner.setVisibility(View.GONE);
        locationProgress.setVisibility(View.VISIBLE);
        LoadCampusesTask loadCampusesTask = new LoadCampusesTask();
        loadCampusesTask.execute(universityChoice.getUniversityId());
        Toast.makeText(this, getResources().getString(R.string.location_choice_failure), Toast.LENGTH_LONG).show();
    }

    /**
     * Called if the loading operation on the university spinner was unsuccessful;
     * an appropriate error message is shown and the loading is retried.
     */
    public void showUniversityError() {
        // Hides every later step, then reloads the whole university list. Since
        // onUniversitiesLoaded calls back here on any failure, loading repeats with a toast each
        // time until the server returns a non-empty list.
        locationChoiceView.setVisibility(View.GONE);
        courseChoiceView.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        universitySpinner.setVisibility(View.GONE);
        universityProgress.setVisibility(View.VISIBLE);
        Toast.makeText(this, getResources().getString(R.string.university_choice_failure), Toast.LENGTH_LONG).show();
        new LoadUniversitiesTask().execute();
    }

    /**
     * Called if the loading operation on the faculty spinner was unsuccessful;
     * the loading is retried and an appropriate error message is shown.
     */
    public void showCourseError() {
        // Keeps the campus step visible and reloads only the faculties, using campusChoice's
        // location id as the key.
        saveButton.setVisibility(View.GONE);
        courseChoiceView.setVisibility(View.VISIBLE);
        courseSpinner.setVisibility(View.GONE);
        courseProgress.setVisibility(View.VISIBLE);
        LoadFacultiesTask loadFacultiesTask = new LoadFacultiesTask();
        loadFacultiesTask.execute(campusChoice.getLocationId());
        Toast.makeText(this, getResources().getString(R.string.course_choice_failure), Toast.LENGTH_LONG).show();
    }

    /**
     * LoadUniversitiesTask is a task to load the universities available in the server;
     * the loading operation is performed in background through the university endpoint.
     */
    public class LoadUniversitiesTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Package-visible handle on the enclosing activity, reachable by code that is given this
         * task, such as the listener built in onUniversitiesLoaded.
         */
        final UniversityChoiceActivity activity = UniversityChoiceActivity.this;

        private LocationList universities;

        @Override
        protected Boolean doInBackground(Void... params) {

            UniversityEndpoint.Builder builder =
                    new UniversityEndpoint.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null);
            UniversityEndpoint universityEndpoint = ApiClientFactory.configure(builder)
                    .setApplicationName("polimisocial")
                    .build();
            // Starts from an empty list so the field is non-null even when execute throws and the
            // assignment below never happens.
            universities = new LocationList();
            boolean isSuccess = true;
            try {
                // Only IOException is caught and reported as a failed load. Any other exception is
                // not caught here.
                universities = universityEndpoint.listUniversities().execute();
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
            return isSuccess;
        }


        @Override
        protected void onPostExecute(Boolean isSuccess) {
            onUniversitiesLoaded(isSuccess);
        }

        protected void onUniversitiesLoaded(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // The spinner is shown and the progress view hidden before the success check. On
            // failure, showUniversityError immediately reverses both.
            universitySpinner.setVisibility(View.VISIBLE);
            universityProgress.setVisibility(View.GONE);
            // An empty or missing university list is treated like a failed load and retried.
            if (!isSuccess || universities.getItems() == null || universities.getItems().isEmpty()) {
                showUniversityError();
                return;
            }

            // Appends a "select university" entry with a null id, which marks it apart from the
            // server's entries. For example, 3 universities from the server give a 4-entry list
            // with the placeholder at index 3.
            UniversityLocation u = new UniversityLocation();
            u.setName(getResources().getString(R.string.select_university));
            u.setUniversityId(null);
            List<UniversityLocation> universityList = universities.getItems();
            universityList.add(u);
            universityAdapter = new UniversityAdapter(UniversityChoiceActivity.this, universityList);
            universitySpinner.setAdapter(universityAdapter);

            // The initial selection is taken from the adapter's count rather than from a fixed
            // index. The position it reaches depends on how UniversityAdapter counts its items.
            universitySpinner.setSelection(universityAdapter.getCount());

            universitySpinner.setOnItemSelectedListener(new UniversityItemSelectedListener(this));
        }
    }

    /**
     * LoadCampusesTask is a task to load the campuses available in the server given a specific university;
     * the loading operation is performed in background through the university endpoint.
     */
    public class LoadCampusesTask extends AsyncTask<Long, Void, Boolean> {

        final UniversityChoiceActivity activity = UniversityChoiceActivity.this;

        private UniversityList campuses;

        @Override
        protected Boolean doInBackground(Long... params) {

            UniversityEndpoint.Builder builder =
                    new UniversityEndpoint.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null);
            UniversityEndpoint universityEndpoint = ApiClientFactory.configure(builder)
                    .setApplicationName("polimisocial")
                    .build();
            // Same empty-list start as in LoadUniversitiesTask. params[0] is the university id
            // passed by the caller.
            campuses = new UniversityList();
            boolean isSuccess = true;
            try {
                campuses = universityEndpoint.listUniversityLocationFromUniversity(params[0]).execute();
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            onCampusesLoaded(isSuccess);
        }


        protected void onCampusesLoaded(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            locationSpinner.setVisibility(View.VISIBLE);
            locationProgress.setVisibility(View.GONE);
            // Unlike the university load, an empty campus list is accepted here. Only a failed
            // call or a null item list triggers the retry.
            if (!isSuccess || campuses.getItems() == null) {
                showLocationError();
                return;
            }

            // Campus placeholder with a null location id, appended last, like the university one.
            University u = new University();
            u.setName(getResources().getString(R.string.select_campus));
            u.setLocationId(null);

            List<University> campusList = campuses.getItems();
            campusList.add(u);
            campusAdapter = new CampusAdapter(UniversityChoiceActivity.this, campusList);
            locationSpinner.setAdapter(campusAdapter);

            locationSpinner.setSelection(campusAdapter.getCount());
            locationSpinner.setOnItemSelectedListener(new CampusItemSelectedListener(this));
        }
    }

    /***
     * LoadFacultiesTask is a task to load the faculties available in the server given a specific campus;
     * the loading operation is performed in background through the university endpoint.
     */
    public class LoadFacultiesTask extends AsyncTask<Long, Void, Boolean> {

        final UniversityChoiceActivity activity = UniversityChoiceActivity.this;

        private CourseList faculties;

        @Override
        protected Boolean doInBackground(Long... params) {

            UniversityEndpoint.Builder builder =
                    new UniversityEndpoint.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null);
            UniversityEndpoint universityEndpoint = ApiClientFactory.configure(builder)
                    .setApplicationName("polimisocial")
                    .build();
            // params[0] is a campus location id. Only IOException marks the load as failed.
            faculties = new CourseList();
            boolean isSuccess = true;
            try {
                faculties = universityEndpoint.listCourseFromUniversityLocation(params[0]).execute();
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            onFacultiesLoaded(isSuccess);
        }

        protected void onFacultiesLoaded(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            courseSpinner.setVisibility(View.VISIBLE);
            courseProgress.setVisibility(View.GONE);
            // As for campuses, an empty faculty list is accepted and only null items cause a retry
            // through showCourseError.
            if (!isSuccess || faculties.getItems() == null) {
                showCourseError();
                return;
            }

            // Faculty placeholder with a null course id, added as the final list entry.
            Course c = new Course();
            c.setName(getResources().getString(R.string.select_faculty));
            c.setCourseId(null);

            List<Course> facList = faculties.getItems();
            facList.add(c);
            facultyAdapter = new FacultyAdapter(UniversityChoiceActivity.this, facList);
            courseSpinner.setAdapter(facultyAdapter);
            courseSpinner.setSelection(facultyAdapter.getCount());

            courseSpinner.setOnItemSelectedListener(new CourseItemSelectedListener(this));
        }
    }

    /**
     * SaveUserTask is a task to insert a new user in the server's database;
     * the insertion operation is performed in background through the user endpoint.
     */
    public class SaveUserTask extends AsyncTask<Object, Void, ErrorResponse> {

        /**
         * Built in doInBackground and read again in onUserSaved for the nickname. It stays null if
         * the bundle read fails before it is created.
         */
        private UserProfile userProfile;

        @Override
        protected ErrorResponse doInBackground(Object... params) {

            PoliUserEndpoint.Builder builder =
                    new PoliUserEndpoint.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null);
            PoliUserEndpoint poliUserEndpoint = ApiClientFactory.configure(builder)
                    .setApplicationName("polimisocial")
                    .build();
            ErrorResponse er = null;
            try {
                // Email is required from the bundle in both paths. The bundle RegistrationActivity
                // builds holds "username", "email", "password" (the hash) and "date_millis".
                String email = userInfoBundle.getString("email");
                String password = null;
                String fbId = null;
                // The presence of the "password" key selects the call made below: with it,
                // loginPoliUser sends email and password hash. Without it, insertFbPoliUser sends
                // email and the "fbUserId" value.
                if (userInfoBundle.containsKey("password"))
                    password = userInfoBundle.getString("password");
                else
                    fbId = userInfoBundle.getString("fbUserId");

                userProfile = new UserProfile();
                userProfile.setNickname(userInfoBundle.getString("username"));

                // Birth date, summary and Facebook account are optional. They are set only when
                // their keys are in the bundle.
                if (userInfoBundle.containsKey("date_millis"))
                    userProfile.setDatebirth(new DateTime(userInfoBundle.getLong("date_millis")));
                if (userInfoBundle.containsKey("summary"))
                    userProfile.setSelfSummary(userInfoBundle.getString("summary"));
                if (userInfoBundle.containsKey("facebook"))
                    userProfile.setFbaccount(userInfoBundle.getString("facebook"));

                // Defaults for user preferences
                userProfile.setNotifyAnnouncement(true);
                userProfile.setNotifyEvent(true);
                userProfile.setNotifySpotted(true);
                userProfile.setHaveNotify(false);

                // Any null choice here throws, and the catch below leaves er null, so the save is
                // reported as failed.
                userProfile.setUniversityId(universityChoice.getUniversityId());
                userProfile.setCourseId(facultyChoice.getCourseId());
                userProfile.setUniversityLocationId(campusChoice.getLocationId());
                // A non-null password, even an empty one, picks the password path. The Facebook
                // path is taken only when the "password" key is absent.
                if (password != null)
                    er = poliUserEndpoint.loginPoliUser(email, password, userProfile).execute();
                else
                    er = poliUserEndpoint.insertFbPoliUser(email, fbId, userProfile).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null whenever an exception was thrown, and onUserSaved treats that as failure.
            return er;
        }

        @Override
        protected void onPostExecute(ErrorResponse er) {
            onUserSaved(er);
        }

        protected void onUserSaved(ErrorResponse er) {
            super.onPostExecute(er);

            // The loading state is cleared first, in both outcomes.
            LoadingIndicator.showProgress(false, universityProgressBar, scrollView, getApplicationContext());

            if (er != null) {

                // The user id is read from the response's object. The tokens that come with it are
                // stored in the session below.
                String userId = er.getObject().toString();
                UserTokens userTokens = er.getUserTokens();

                // The session is filled with the user id, the three chosen ids, the campus city,
                // and the nickname with both tokens, all before any other screen starts.
                sessionManager.setUserId(userId);
                sessionManager.setUniversityInfo(universityChoice.getUniversityId(), campusChoice.getLocationId(), facultyChoice.getCourseId());
                sessionManager.setCity(campusChoice.getCity()); // insert the city of the campus choose

                sessionManager.setLoginData(userProfile.getNickname(), userTokens.getAccessToken(), userTokens.getRefreshToken());

                // Clears poll-done flags 0 to 4, so a new user begins with five polls not done.
                for (int i = 0; i < 5; i++) // at registration every user has done NO poll
                    sessionManager.setPollDone(false, i);


                // Start IntentService to register this application with GCM.
                Intent intent = new Intent(UniversityChoiceActivity.this, RegistrationIntentService.class);
                // Asks RegistrationIntentService to register the app for GCM messages.
                startService(intent);

                // Opens the main tabs and finishes this screen, so Back cannot return to the
                // university choice.
                Intent mainActivityIntent = new Intent(UniversityChoiceActivity.this, TabActivity.class);
                startActivity(mainActivityIntent);
                finish();
            } else {
                // On failure the user stays on this screen with the choices intact, and the link
                // to the request screen is revealed.
                linkToRequestView.setVisibility(View.VISIBLE);
                Toast.makeText(UniversityChoiceActivity.this, getResources().getString(R.string.login_error_message), Toast.LENGTH_LONG).show();
            }
        }
    }
}
