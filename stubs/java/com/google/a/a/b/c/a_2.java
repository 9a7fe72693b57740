// Stand-in name for google-api-client's com.google.api.client.googleapis.services.AbstractGoogleClient (and its Builder).
package com.google.a.a.b.c;

public interface a_2 {

    interface a_3 {

        /** setGoogleClientRequestInitializer. */
        a_3 a(d_2 googleClientRequestInitializer);

        /** setRootUrl. */
        a_3 a(String rootUrl);

        /** setServicePath. */
        a_3 b(String servicePath);

        /** setApplicationName. */
        a_3 c(String applicationName);
    }
}
