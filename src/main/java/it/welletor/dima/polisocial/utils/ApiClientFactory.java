package it.welletor.dima.polisocial.utils;

import com.google.api.client.googleapis.services.AbstractGoogleClient;

/**
 * Applies the one API setting to every client builder: the system property
 * {@value #ROOT_URL_PROPERTY}, when set, names the root URL of all services (for example
 * "http://127.0.0.1:8080/_ah/api/"). Unset, each client keeps its own default root.
 */
public final class ApiClientFactory {

    private static final String ROOT_URL_PROPERTY = "polisocial.api.root";

    private ApiClientFactory() {
    }

    public static <B extends AbstractGoogleClient.Builder> B configure(B builder) {
        String rootUrl = System.getProperty(ROOT_URL_PROPERTY);
        if (rootUrl != null) {
            builder.setRootUrl(rootUrl);
        }
        return builder;
    }
}
