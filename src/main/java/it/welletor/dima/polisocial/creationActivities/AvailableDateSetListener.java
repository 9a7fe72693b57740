/*
 * Receives the date chosen in the picker and writes it, day first, into the rental activity's
 * "available from" field.
 */
package it.welletor.dima.polisocial.creationActivities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AvailableDateSetListener implements DatePickerDialog.OnDateSetListener{

    final AvailableFromClickListener owner;

    AvailableDateSetListener(AvailableFromClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1. No zero padding is added, so day 7 of month
        // 0 in year Y is written as "7/1/Y".
        owner.activity.availableFromField.setText(""+dayOfMonth+"/"+(month+1)+"/"+year);
    }
}
