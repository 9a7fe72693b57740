package it.welletor.dima.polisocial.creationActivities;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Listener implemented in order to show a date picker when the user clicks on the "Available from" field.
 */
class AvailableFromClickListener implements View.OnClickListener {

    final NewRentalActivity activity;

    AvailableFromClickListener(NewRentalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new AvailableDateSetListener(this), year, month, day);
        datePickerDialog.setTitle("Available from:");
        datePickerDialog.show();
    }
}
