package it.welletor.dima.polisocial.GCM;

import com.google.a.a.c.p;
import com.google.a.a.c.r;

/**
 * Request callback held for GCMIntentService; it alters no request.
 */
class GcmServiceCallback implements r {
    final GCMIntentService service;

    GcmServiceCallback(GCMIntentService service) {
        this.service = service;
    }

    @Override
    public void a(p abstractClientRequest) {
        // Leaves the request unchanged
    }
}
