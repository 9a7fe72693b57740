package it.welletor.dima.polisocial.utils;

import android.content.Context;

/**
 * The network check of the loaders, which then call the backend with the session's access token.
 */
public class Connectivity {

    private Connectivity() {
    }

    public static boolean isOnline(Context context, UserSession session) {
        return ConnectivityChecker.getInstance(context).isOnline();
    }
}
