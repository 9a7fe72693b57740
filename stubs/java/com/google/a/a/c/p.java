// Stand-in name for google-api-client's com.google.api.client.http.HttpRequest (final, so this wraps one).
package com.google.a.a.c;

import com.google.api.client.http.HttpRequest;

public final class p {

    public final HttpRequest request;

    public p(HttpRequest request) {
        this.request = request;
    }
}
