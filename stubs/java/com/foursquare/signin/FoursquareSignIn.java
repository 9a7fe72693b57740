// Stand-in for the Foursquare sign-in (an outside sign-in service, not rebuilt): the user signs in
// and allows the app at once, and the service hands back a new one-time authorization code for the
// app's backend to exchange for the user's token.
package com.foursquare.signin;

import java.util.UUID;

public final class FoursquareSignIn {

    private FoursquareSignIn() {
    }

    public static String requestAuthorizationCode() {
        return UUID.randomUUID().toString();
    }
}
