// Stand-in name for google-api-client's com.google.api.client.util.Key; only kept imports name it.
package com.google.a.a.f;

public @interface n {
}
