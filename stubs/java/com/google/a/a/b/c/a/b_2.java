// Stand-in name for google-api-client's com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest.
package com.google.a.a.b.c.a;

import com.google.a.a.f.l;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;

import java.io.IOException;

public abstract class b_2<T> extends AbstractGoogleJsonClientRequest<T>
        implements com.google.a.a.b.c.b_2<T> {

    protected b_2(a_2 client, String requestMethod, String uriTemplate, Object content,
                  Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    public com.google.a.a.b.c.a_2 a() {
        return (com.google.a.a.b.c.a_2) super.getAbstractGoogleClient();
    }

    public a_2 f() {
        return (a_2) super.getAbstractGoogleClient();
    }

    public com.google.a.a.b.c.b_2<T> a(String fieldName, Object value) {
        return (b_2<T>) super.set(fieldName, value);
    }

    public b_2<T> b(String fieldName, Object value) {
        return (b_2<T>) super.set(fieldName, value);
    }

    public l c(String fieldName, Object value) {
        return (b_2<T>) super.set(fieldName, value);
    }

    public com.google.a.a.b.c.b_2<T> a(boolean disableGZipContent) {
        return (b_2<T>) super.setDisableGZipContent(disableGZipContent);
    }

    public b_2<T> b(boolean disableGZipContent) {
        return (b_2<T>) super.setDisableGZipContent(disableGZipContent);
    }

    public T e() throws IOException {
        return super.execute();
    }
}
