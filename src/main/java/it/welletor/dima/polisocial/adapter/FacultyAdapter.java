package it.welletor.dima.polisocial.adapter;

import android.content.Context;

import it.welletor.dima.polisocial.model.university.Course;

import java.util.List;

/**
 * Spinner of the courses (faculties) of a campus, with the prompt as the last entry.
 */
public class FacultyAdapter extends ChoiceAdapter<Course> {

    public FacultyAdapter(Context context, List<Course> entries) {
        super(context, entries);
    }

    @Override
    String nameOf(Course entry) {
        return entry.getName();
    }
}
