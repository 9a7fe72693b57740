// Stand-in name for google-api-client's com.google.api.client.googleapis.services.GoogleClientRequestInitializer.
package com.google.a.a.b.c;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

public interface d_2 extends GoogleClientRequestInitializer {
}
