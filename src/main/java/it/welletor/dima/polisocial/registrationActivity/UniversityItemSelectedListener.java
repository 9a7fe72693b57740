/*
 * Reacts to a university being picked. It reads the entry from the activity's university adapter
 * and, when that entry has a university id, records the choice and hides the save button and the
 * course section. It shows the location section with a progress bar in place of its spinner and
 * starts a campus-loading task keyed by that id.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.view.View;
import android.widget.AdapterView;

import it.welletor.dima.polisocial.model.university.UniversityLocation;

class UniversityItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final UniversityChoiceActivity.LoadUniversitiesTask universityOwner;

    UniversityItemSelectedListener(UniversityChoiceActivity.LoadUniversitiesTask owner) {
        universityOwner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        UniversityLocation universityChoice = universityOwner.activity.universityAdapter.getEntry(pos);
        // A null university id means the selection is ignored: the previous choice and the visible
        // sections are left unchanged.
        if (universityChoice.getUniversityId() != null) {
            universityOwner.activity.universityChoice = universityChoice;
            universityOwner.activity.saveButton.setVisibility(View.GONE);
            // The course section is hidden because any course list it showed belonged to the
            // previously chosen university; the campus listener reveals it again after a campus is
            // picked.
            universityOwner.activity.courseChoiceView.setVisibility(View.GONE);
            universityOwner.activity.locationChoiceView.setVisibility(View.VISIBLE);
            universityOwner.activity.locationSpinner.setVisibility(View.GONE);
            universityOwner.activity.locationProgress.setVisibility(View.VISIBLE);
            // Asynchronously load the list of campuses
            universityOwner.activity.new LoadCampusesTask().execute(universityChoice.getUniversityId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

}
