// Stand-in name for google-api-client's com.google.api.client.util.Preconditions.
package com.google.a.a.f;

import com.google.api.client.util.Preconditions;

public final class v {

    private v() {
    }

    public static <T> T a(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void b(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }
}
