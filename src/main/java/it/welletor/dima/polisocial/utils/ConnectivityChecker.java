/*
 * getInstance builds a fresh checker on every call, each holding the system ConnectivityManager it
 * reads from; isOnline is false both when there is no active network at all and when the active
 * one is not yet connected.
 */
package it.welletor.dima.polisocial.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectivityChecker {
    private final ConnectivityManager connectivityManager;

    private ConnectivityChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static ConnectivityChecker getInstance(Context context) {
        return new ConnectivityChecker(context);
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
