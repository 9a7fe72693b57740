package it.welletor.dima.polisocial.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.auth.token.AccessToken2;
import it.welletor.dima.polisocial.authendpoint.AuthEndpoint;

import java.io.IOException;

/**
 * Runs a task with a fresh access token: in the background the session's refresh token is traded
 * for a new access token, which the session keeps; then the wrapped task, which reads the token
 * from the session, is started. A failed refresh keeps the old token, and the wrapped task runs
 * either way and reports its own errors. With no wrapped task only the refresh is done.
 */
public class ApiCallTask extends AsyncTask<Void, Void, Boolean> {
    private final AsyncTask task;
    private final UserSession session;

    public ApiCallTask(Context context, AsyncTask task, UserSession session) {
        this.task = task;
        this.session = session;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return refreshToken(session);
    }

    @Override
    protected void onPostExecute(Boolean refreshed) {
        if (task != null) {
            task.execute();
        }
    }

    /**
     * Returns whether the session now holds a new access token.
     */
    private static boolean refreshToken(UserSession session) {
        AuthEndpoint authEndpoint = ApiClientFactory.configure(new AuthEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();
        try {
            AccessToken2 refreshed = authEndpoint.refreshUserToken(
                    new AccessToken2().setAccessToken(session.getRefreshToken())).execute();
            session.setLoginData(session.getUserName(), refreshed.getAccessToken(), session.getRefreshToken());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
