// Stand-in name for google-api-client's com.google.api.client.extensions.android.http.AndroidHttp.
package com.google.a.a.a.a.a;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;

public final class a_2 {

    private a_2() {
    }

    public static HttpTransport a() {
        return AndroidHttp.newCompatibleTransport();
    }
}
