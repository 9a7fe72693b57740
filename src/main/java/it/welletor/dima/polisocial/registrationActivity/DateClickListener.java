package it.welletor.dima.polisocial.registrationActivity;

import android.app.DatePickerDialog;
import android.view.View;

import it.welletor.dima.polisocial.R;

import java.util.Calendar;

/**
 * DateClickListener is a class for the listener which starts when the user clicks on the birth date field
 * of the registration form.
 */
class DateClickListener implements View.OnClickListener {

    final RegistrationActivity activity;

    DateClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picker opens on today, and its maximum date is today, so no future birth date can be
        // picked. Calendar months are 0-based, as the dialog expects.
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DateSetListener(this), year, month, dayOfMonth);
        datePickerDialog.setTitle(activity.getResources().getString(R.string.date_birth));
        datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
        datePickerDialog.show();
    }
}
