package it.welletor.dima.polisocial.creationActivities;

import android.view.View;
import android.widget.AdapterView;

import it.welletor.dima.polisocial.model.university.Course;

/**
 * Keeps the chosen faculty as the book's owner course; the hint entry (no course id) is ignored.
 */
class BookCategorySelectedListener implements AdapterView.OnItemSelectedListener {

    final NewBookActivity.FacultyLoadTask adapterOwner;

    BookCategorySelectedListener(NewBookActivity.FacultyLoadTask owner) {
        adapterOwner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Course faculty = adapterOwner.activity.facultyAdapter.getEntry(pos);
        if (faculty.getCourseId() != null) {
            adapterOwner.activity.owner = faculty;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
