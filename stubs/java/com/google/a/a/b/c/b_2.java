// Stand-in name for google-api-client's com.google.api.client.googleapis.services.AbstractGoogleClientRequest.
package com.google.a.a.b.c;

import com.google.a.a.f.l;

import java.io.IOException;

public interface b_2<T> extends l {

    /** getAbstractGoogleClient. */
    a_2 a();

    /** set. */
    b_2<T> a(String fieldName, Object value);

    /** setDisableGZipContent. */
    b_2<T> a(boolean disableGZipContent);

    /** execute. */
    T e() throws IOException;
}
