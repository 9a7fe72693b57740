package it.welletor.dima.polisocial.GCM;

import com.google.a.a.c.p;
import com.google.a.a.c.r;

/**
 * Request callback held for RegistrationIntentService; it alters no request.
 */
class GcmServiceCallback implements r {
    final RegistrationIntentService service;

    GcmServiceCallback(RegistrationIntentService service) {
        this.service = service;
    }

    @Override
    public void a(p abstractClientRequest) {
        // Leaves the request unchanged
    }
}
