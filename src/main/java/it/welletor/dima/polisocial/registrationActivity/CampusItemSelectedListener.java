/*
 * Reacts to a campus being picked in a spinner. It reads the entry from the owning activity's
 * campus adapter. When that entry has a location id, it records the choice on the activity, hides
 * the save button and reveals the course section with a progress bar in place of the course
 * spinner. It then starts a faculty-loading task for that location.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.view.View;
import android.widget.AdapterView;

import it.welletor.dima.polisocial.model.university.University;

class CampusItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final UniversityChoiceActivity.LoadCampusesTask campusOwner;

    CampusItemSelectedListener(UniversityChoiceActivity.LoadCampusesTask owner) {
        campusOwner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        University campusChoice = campusOwner.activity.campusAdapter.getEntry(pos);
        // An entry with a null location id is ignored: the previous choice and the visible
        // sections stay as they were, and no load starts.
        if (campusChoice.getLocationId() != null) {
            campusOwner.activity.campusChoice = campusChoice;
            campusOwner.activity.saveButton.setVisibility(View.GONE);
            campusOwner.activity.courseChoiceView.setVisibility(View.VISIBLE);
            campusOwner.activity.courseSpinner.setVisibility(View.GONE);
            campusOwner.activity.courseProgress.setVisibility(View.VISIBLE);
            // Asynchronously load the list of courses
            campusOwner.activity.new LoadFacultiesTask().execute(campusChoice.getLocationId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }


}
