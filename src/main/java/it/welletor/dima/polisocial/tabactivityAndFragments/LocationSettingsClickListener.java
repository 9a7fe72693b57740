/*
 * Dialog button handler that opens the system location settings screen, so the user can switch
 * location on.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    final TabActivity activity;


    LocationSettingsClickListener(TabActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // This action string is the value of the platform's
        // Settings.ACTION_LOCATION_SOURCE_SETTINGS constant.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(intent);
    }
}
