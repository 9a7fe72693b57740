/*
 * Handles a pick in the course spinner of the university-choice screen. A course with a non-null
 * id becomes the activity's faculty choice, and only then is the save button shown and given a
 * listener that saves the choices.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.view.View;
import android.widget.AdapterView;

import it.welletor.dima.polisocial.model.university.Course;

class CourseItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final UniversityChoiceActivity.LoadFacultiesTask adapterOwner;

    CourseItemSelectedListener(UniversityChoiceActivity.LoadFacultiesTask owner) {
        adapterOwner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Course courseChoice = adapterOwner.activity.facultyAdapter.getEntry(pos);
        // A course with a null id is ignored, so the earlier choice and the save button's state
        // stay as they were.
        if (courseChoice.getCourseId() != null) {
            adapterOwner.activity.facultyChoice = courseChoice;
            adapterOwner.activity.saveButton.setVisibility(View.VISIBLE);
            // Set the listener to save the user choices
            adapterOwner.activity.saveButton.setOnClickListener(new UniversityTaskClickListener(this));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

}
