// Stand-in name for google-api-client's com.google.api.client.http.HttpRequestInitializer.
package com.google.a.a.c;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

public interface r extends HttpRequestInitializer {

    /** initialize. */
    void a(p request) throws IOException;

    @Override
    default void initialize(HttpRequest request) throws IOException {
        a(new p(request));
    }
}
