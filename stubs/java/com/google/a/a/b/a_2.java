// Stand-in name for google-api-client's com.google.api.client.googleapis.GoogleUtils.
package com.google.a.a.b;

import com.google.api.client.googleapis.GoogleUtils;

public final class a_2 {

    public static final Integer a = GoogleUtils.MAJOR_VERSION;
    public static final Integer b = GoogleUtils.MINOR_VERSION;
    public static final String d = GoogleUtils.VERSION;

    private a_2() {
    }
}
