/*
 * Broadcast receiver bound to the tab activity that reads two boolean extras.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RegistrationReceiver extends BroadcastReceiver {
    final TabActivity activity;


    RegistrationReceiver(TabActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // The error extra is read only when registrationMessage is true. A missing extra counts as
        // false.
        if (intent.getBooleanExtra("registrationMessage", false)) {
            if (intent.getBooleanExtra("error", false)) {
            }
        }

    }
}
