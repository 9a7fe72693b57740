// Stand-in name for google-api-client's com.google.api.client.util.GenericData, as the common type of models and requests.
package com.google.a.a.f;

public interface l {
}
