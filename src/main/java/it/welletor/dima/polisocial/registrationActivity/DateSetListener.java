package it.welletor.dima.polisocial.registrationActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * DateSetListener is a class for the listener which starts after the DateClickListener, i.e.
 * when the user confirms the date in the Date Picker dialog, and writes it in the birth date field.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateClickListener dateClickListener;

    DateSetListener( final DateClickListener dateClickListener){
        this.dateClickListener = dateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // monthOfYear is 0-based, hence the +1. There is no zero padding, so 5 March 2000 becomes
        // "5/3/2000", which the registration parser accepts.
        dateClickListener.activity.dateBirthField.setText(dayOfMonth + "/" + (monthOfYear+1)+"/" + year);
    }
}
