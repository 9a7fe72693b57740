// Stand-in name for google-api-client's com.google.api.client.json.GenericJson, with its obfuscated clone/set bridges.
package com.google.a.a.d;

import com.google.a.a.f.l;
import com.google.api.client.json.GenericJson;

public class b_2 extends GenericJson implements l {

    public b_2 b() {
        return (b_2) super.clone();
    }

    public b_2 b(String fieldName, Object value) {
        return (b_2) super.set(fieldName, value);
    }

    public l c() {
        return (l) super.clone();
    }

    public l c(String fieldName, Object value) {
        return (l) super.set(fieldName, value);
    }
}
