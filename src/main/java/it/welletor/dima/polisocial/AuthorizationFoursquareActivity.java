/*
 * Exchanges a Foursquare authorization code for an access token and hands the outcome back to the
 * activity that started this one. onCreate reads the code from the "code" intent extra and the
 * user key from the session. It then starts FoursquareTokenTask with those two values in that
 * order. The task calls the token service off the main thread and passes "OK" or "ERROR" to
 * returnResult, which sets the result and finishes the activity.
 */
package it.welletor.dima.polisocial;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.api.request.FoursquareTokenService;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * An activity that exchanges the Foursquare authorization code for an access token
 * and returns the outcome to the caller.
 */
public class AuthorizationFoursquareActivity extends Activity {

    /**
     * Started once in onCreate. It is kept so the activity holds the running task.
     */
    private FoursquareTokenTask tokenTask;
    private UserSession settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_foursquare);
        this.settings = UserSession.getInstance(getApplicationContext());

        // Authorization code passed in by the caller
        String code = getIntent().getStringExtra("code");

        // The key must be a decimal number string, because the task parses it with Long.valueOf.
        String keyID = (String) settings.getUserDetails().get("key");

        tokenTask = new FoursquareTokenTask(this);
        // Argument order matters: doInBackground reads the code from ids[0] and the key from
        // ids[1].
        tokenTask.execute(code, keyID);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.authorized_foursquare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The result code is RESULT_OK in both cases. The caller must check the "result" extra ("OK"
     * or "ERROR") to tell success from failure.
     */
    public void returnResult(String result){
        Intent i = new Intent();
        i.putExtra("result",result);
        setResult(RESULT_OK, i);
        finish();
    }

    private class FoursquareTokenTask extends AsyncTask<String, Void, Void> {

        private AuthorizationFoursquareActivity activity;

        public FoursquareTokenTask(AuthorizationFoursquareActivity activity) {
            this.activity=activity;
        }

        @Override
        protected Void doInBackground(String... ids) {
            // Starts as "OK" and changes to "ERROR" only when the request throws IOException.
            String result = "OK";
            // The builder gets the Android-compatible HTTP transport, Jackson for JSON and a null
            // request initializer, and ApiClientFactory applies the shared configuration before
            // build.
            FoursquareTokenService tokenService = ApiClientFactory.configure(new FoursquareTokenService.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null)).build();

            try {
                // The response body is discarded. Success means only that execute returned without
                // an IOException.
                tokenService.requestAccessToken(ids[0], Long.valueOf(ids[1])).execute();
            } catch (IOException e) {
                Log.e("TokenFoursqRequestTask", e.getMessage());
                result = "ERROR";
            }
            // Runs after the try/catch, so the activity finishes with a result on both paths.
            activity.returnResult(result);
            return null;
        }
    }
}
