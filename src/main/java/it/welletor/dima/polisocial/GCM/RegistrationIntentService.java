package it.welletor.dima.polisocial.GCM;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.util.DateTime;

import it.welletor.dima.polisocial.deviceinfo.DeviceInfoEndpoint;
import it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Intent service that obtains a GCM Instance ID token and uploads it to the backend.
 */
public class RegistrationIntentService extends IntentService {
    /**
     * Empty constructor. Passes the name of the service to the constructor of the superclass.
     */
    public RegistrationIntentService() {
        // The name labels the worker thread of this IntentService.
        super("RegIntentService");
    }

    /**
     * Messaging topics.
     */
    private static final String[] topics = {"global"};


    /**
     * Built once per service instance, when the service is constructed.
     */
    private final DeviceInfoEndpoint client = ApiClientFactory.configure(
            new DeviceInfoEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                    new com.google.api.client.json.jackson2.JacksonFactory(), new GcmServiceCallback(this))
    ).setApplicationName("polimisocial").build();

    UserSession preferences;
    /**
     * Set to the service itself in onHandleIntent and read by GcmTokenTask and TokenUploadTask, so
     * both must start after that assignment.
     */
    RegistrationIntentService context;

    /**
     * Fetches and uploads the registration token if it was not sent yet.
     *
     * @param intent Intent received. Not used at all.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        context = this;
        preferences = UserSession.getInstance(this);

        // A token is fetched only when none has been uploaded. TokenUploadTask sets the flag on
        // success, and every failure path clears it.
        if (!preferences.isTokenSent()) {
            new GcmTokenTask(this).execute();
        }
    }

    /**
     * Method to upload the token. If successful, it sets the corresponding flag of {@link UserSession}
     * to true. In any other case, sets it to false.
     *
     * @param token token to be stored at the backend side
     */
    final void uploadToken(String token) {

        //Send the token to the backend
        new TokenUploadTask().execute(token);
    }

    /**
     * AsyncTask to upload the device token to the backend. Once it ends, if registration was
     * successful, the service of registration calls {@link UserSession} to set to true the
     * corresponding flag. Otherwise, the flag is set false. An additional intent flags if the
     * process completed successfully or not.
     */
    private class TokenUploadTask extends AsyncTask<String, Object, Boolean> {

        /**
         * Executes in background. Essentially tries to register the device (it checks if it was
         * already registered first, and then registers it) for the specific user.
         *
         * @param params Registration token
         * @return true if it was successfully registered. False otherwise.
         */
        protected Boolean doInBackground(String... params) {
            // Only the first parameter is used; further tokens are ignored.
            String token = params[0];
            try { //We send the token to the server
                //We try to fetch the device info using the token as id. In case of no IOExceptions and device found, we return
                if (client.getDeviceFromRegId(token).execute() != null) {
                    return true;
                }
                //No device was found for the token, insert the ID device for the current user
                DeviceInfo info = new DeviceInfo();
                info.setDeviceRegistrationID(token);
                // The session's "key" setting must hold the user id as a decimal string, e.g. "42"
                // gives 42L.
                info.setUserId(Long.valueOf((String)UserSession.getInstance(getApplicationContext()).getUserDetails().get("key"))); //Set the userId
                info.setTimestamp(new DateTime(System.currentTimeMillis()).getValue()); //Set the current time
                try {
                    // Stored URL-encoded, e.g. manufacturer "Acme" and product "pad x" become
                    // "Acme+pad+x".
                    info.setDeviceInformation(URLEncoder.encode(Build.MANUFACTURER + " " + Build.PRODUCT, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //Insert the device
                client.insertDeviceInfo(info).execute();

            } catch (IOException e) {
                // Any network failure, on the lookup or on the insert, ends as false, so the flag
                // is cleared and an error broadcast is sent.
                e.printStackTrace();
                return false;
            }

            return true;
        }

        /**
         * Method executed once the background task has ended. In any case, it sends a LocalBroadcast
         * with a flag indicating if everything ended up ok or not.
         *
         * @param result
         */
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Both outcomes broadcast "GCMregistration" with registrationMessage true; receivers
            // tell them apart only by "error".
            if (result) {
                preferences.setTokenSent(true);

                Intent intent = new Intent("GCMregistration");
                intent.putExtra("registrationMessage", true);
                //We ensure there's no error in the processing
                intent.putExtra("error", false);
                //Notify the outcome
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                Log.d("RegIntentService", "Failed to complete token refresh");
                preferences.setTokenSent(false);

                Intent intent = new Intent("GCMregistration");
                intent.putExtra("registrationMessage", true);
                //We flag there's an error
                intent.putExtra("error", true);
                //Notify the outcome
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

        }
    }
}
