// Stand-in name for google-api-client's com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient (and its Builder).
package com.google.a.a.b.c.a;

import com.google.a.a.b.c.d_2;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;

public abstract class a_2 extends AbstractGoogleJsonClient implements com.google.a.a.b.c.a_2 {

    protected a_2(a_3 builder) {
        super(builder);
    }

    /** initialize, whose IOException the callers do not declare. */
    protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
        try {
            super.initialize((AbstractGoogleClientRequest<?>) httpClientRequest);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract static class a_3 extends AbstractGoogleJsonClient.Builder
            implements com.google.a.a.b.c.a_2.a_3 {

        protected a_3(HttpTransport transport, JsonFactory jsonFactory, String rootUrl,
                      String servicePath, HttpRequestInitializer httpRequestInitializer,
                      boolean legacyDataWrapper) {
            super(transport, jsonFactory, rootUrl, servicePath, httpRequestInitializer,
                    legacyDataWrapper);
        }

        public com.google.a.a.b.c.a_2.a_3 a(d_2 googleClientRequestInitializer) {
            return (a_3) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }

        public com.google.a.a.b.c.a_2.a_3 a(String rootUrl) {
            return (a_3) super.setRootUrl(rootUrl);
        }

        public com.google.a.a.b.c.a_2.a_3 b(String servicePath) {
            return (a_3) super.setServicePath(servicePath);
        }

        public com.google.a.a.b.c.a_2.a_3 c(String applicationName) {
            return (a_3) super.setApplicationName(applicationName);
        }

        public a_3 b(d_2 googleClientRequestInitializer) {
            return (a_3) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }

        public a_3 d(String rootUrl) {
            return (a_3) super.setRootUrl(rootUrl);
        }

        public a_3 e(String servicePath) {
            return (a_3) super.setServicePath(servicePath);
        }

        public a_3 f(String applicationName) {
            return (a_3) super.setApplicationName(applicationName);
        }
    }
}
