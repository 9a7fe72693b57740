// Stand-in name for google-api-client's com.google.api.client.util.Data.
package com.google.a.a.f;

import com.google.api.client.util.Data;

public final class h {

    private h() {
    }

    public static <T> T a(Class<?> objClass) {
        return Data.nullOf(objClass);
    }
}
