package it.welletor.dima.polisocial.adapter;

import android.content.Context;

import it.welletor.dima.polisocial.model.university.University;

import java.util.List;

/**
 * Spinner of the campuses of a university, with the prompt as the last entry.
 */
public class CampusAdapter extends ChoiceAdapter<University> {

    public CampusAdapter(Context context, List<University> entries) {
        super(context, entries);
    }

    @Override
    String nameOf(University entry) {
        return entry.getName();
    }
}
