package it.welletor.dima.polisocial.adapter;

import android.content.Context;

import it.welletor.dima.polisocial.model.university.UniversityLocation;

import java.util.List;

/**
 * Spinner of the universities, with the prompt as the last entry.
 */
public class UniversityAdapter extends ChoiceAdapter<UniversityLocation> {

    public UniversityAdapter(Context context, List<UniversityLocation> entries) {
        super(context, entries);
    }

    @Override
    String nameOf(UniversityLocation entry) {
        return entry.getName();
    }
}
