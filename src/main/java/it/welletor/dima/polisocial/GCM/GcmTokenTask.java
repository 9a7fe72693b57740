package it.welletor.dima.polisocial.GCM;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.IOException;

class GcmTokenTask extends AsyncTask<Void, Object, Boolean> {
    final RegistrationIntentService service;
    /**
     * Written on the background thread and read in onPostExecute; meaningful only when the result
     * is true.
     */
    String token = null;
    GcmTokenTask(RegistrationIntentService registrationIntentService) {
        this.service = registrationIntentService;
    }

    protected Boolean doInBackground(Void... params) {
        // service.context is assigned in onHandleIntent before this task is created.
        com.google.android.gms.iid.InstanceID instanceID = com.google.android.gms.iid.InstanceID.getInstance(service.context);
        try {
            token = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM", null);
            Log.i("RegIntentService", "GCM Registration Token received");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // We make the network call
        if (result) {
            // On success this chains into the upload task, which owns the token-sent flag and the
            // success broadcast.
            service.uploadToken(token);
        } else {
            Log.d("RegIntentService", "Failed to complete token refresh");
            //Let's flag the user token has not been sent. In the next intent, it will be sent again
            service.preferences.setTokenSent(false);

            // The failure broadcast has the same shape as TokenUploadTask's, so receivers need
            // handle only one format.
            Intent intent = new Intent("GCMregistration");
            intent.putExtra("registrationMessage", true);
            //We flag there's an error
            intent.putExtra("error", true);
            //Notify the outcome
            LocalBroadcastManager.getInstance(service.context).sendBroadcast(intent);
        }
    }
}
