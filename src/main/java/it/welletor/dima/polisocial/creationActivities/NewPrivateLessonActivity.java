package it.welletor.dima.polisocial.creationActivities;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.privatelesson.PrivateLessonEndpoint;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for offering a private lesson: title, courses, price per hour and a description. On save
 * the lesson is sent for the user's faculty and the activity finishes with RESULT_OK.
 */
public class NewPrivateLessonActivity extends AppCompatActivity {

    private View progressView;
    private View formView;
    private EditText titleInput;
    private EditText coursesInput;
    private EditText priceInput;
    private EditText descriptionInput;
    UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_private_lesson);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_owl_inner);
        session = UserSession.getInstance(getApplicationContext());
        progressView = findViewById(R.id.progress);
        formView = findViewById(R.id.lesson_creation_form);
        titleInput = (EditText) findViewById(R.id.title);
        coursesInput = (EditText) findViewById(R.id.courses);
        priceInput = (EditText) findViewById(R.id.price);
        descriptionInput = (EditText) findViewById(R.id.description);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_book, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        View focusView = null;
        Double price = null;
        String priceText = priceInput.getText().toString();
        if (TextUtils.isEmpty(priceText)) {
            priceInput.setError(getString(R.string.error_field_required));
            focusView = priceInput;
        } else {
            try {
                price = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                priceInput.setError(getString(R.string.error_invalid_price));
                focusView = priceInput;
            }
        }
        List<String> courses = new ArrayList<>();
        for (String course : coursesInput.getText().toString().split(",")) {
            if (!course.trim().isEmpty()) {
                courses.add(course.trim());
            }
        }
        if (courses.isEmpty()) {
            coursesInput.setError(getString(R.string.error_field_required));
            focusView = coursesInput;
        }
        if (TextUtils.isEmpty(titleInput.getText())) {
            titleInput.setError(getString(R.string.error_field_required));
            focusView = titleInput;
        }
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            item.setEnabled(false);
            LoadingIndicator.showProgress(true, progressView, formView, this);
            PrivateLesson lesson = new PrivateLesson().setTitle(titleInput.getText().toString()).setCourses(courses)
                    .setPrice(price).setText(descriptionInput.getText().toString())
                    .setFaculty(session.getSchoolId());
            new ApiCallTask(this, new LessonUploadTask(lesson), session).execute();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the lesson; on success the activity finishes with RESULT_OK.
     */
    public class LessonUploadTask extends AsyncTask<Object, Void, Boolean> {

        private final PrivateLesson lesson;

        LessonUploadTask(PrivateLesson lesson) {
            this.lesson = lesson;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            PrivateLessonEndpoint endpoint = ApiClientFactory.configure(new PrivateLessonEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                endpoint.insertPrivateLesson(session.getAccessToken(), lesson).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            LoadingIndicator.showProgress(false, progressView, formView, NewPrivateLessonActivity.this);
            if (success) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.taskFailed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
