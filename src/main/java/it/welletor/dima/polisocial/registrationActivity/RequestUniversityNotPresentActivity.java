/*
 * Shows a form for asking that a missing university be added. onCreate inflates the layout, makes
 * the toolbar the action bar, keeps the university and location text fields, and hands the
 * floating button a RequestEmailClickListener built on this activity.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import it.welletor.dima.polisocial.R;

/**
 * RequestUniversityNotPresentActivity is the activity which shows the screen with the form to ask to
 * insert a new University.
 */
public class RequestUniversityNotPresentActivity extends AppCompatActivity {

    /**
     * Package-private, so other classes in this package, such as the listener given this activity,
     * can reach the typed text.
     */
    EditText locationField;
    EditText universityField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_university_not_present);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        universityField = (EditText) findViewById(R.id.uni);
        locationField = (EditText) findViewById(R.id.location);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new RequestEmailClickListener(this));
    }

}
