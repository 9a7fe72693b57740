// Stand-in name for google-api-client's com.google.api.client.util.ArrayMap.
package com.google.a.a.f;

import com.google.api.client.util.ArrayMap;

public class a_2 extends ArrayMap<String, Object> {

    public int a(String key) {
        return super.getIndexOfKey(key);
    }

    public Object b(int index) {
        return super.getValue(index);
    }
}
