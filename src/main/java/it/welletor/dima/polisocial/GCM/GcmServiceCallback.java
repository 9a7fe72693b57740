package it.welletor.dima.polisocial.GCM;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

/**
 * Request callback held for RegistrationIntentService; it alters no request.
 */
class GcmServiceCallback implements HttpRequestInitializer {
    final RegistrationIntentService service;

    GcmServiceCallback(RegistrationIntentService service) {
        this.service = service;
    }

    @Override
    public void initialize(HttpRequest request) {
        // Leaves the request unchanged
    }
}
