// Stand-in name for google-api-client's com.google.api.client.json.JsonString; only kept imports name it.
package com.google.a.a.d;

public @interface h {
}
