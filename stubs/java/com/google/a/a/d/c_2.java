// Stand-in name for google-api-client's com.google.api.client.json.JsonFactory.
package com.google.a.a.d;

import com.google.api.client.json.JsonFactory;

public abstract class c_2 extends JsonFactory {
}
