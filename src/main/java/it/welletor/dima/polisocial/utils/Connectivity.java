package it.welletor.dima.polisocial.utils;

import android.content.Context;

/**
 * The network check of the loaders, which then call the backend with the session's access token.
 */
public class Connectivity {

    private Connectivity() {
    }

    /**
     * When the device is online, the session's access token is refreshed first (on the calling
     * thread, which is a loader's background thread). A failed refresh keeps the old token.
     */
    public static boolean isOnline(Context context, UserSession session) {
        if (!ConnectivityChecker.getInstance(context).isOnline()) {
            return false;
        }
        ApiCallTask.refreshToken(session);
        return true;
    }
}
