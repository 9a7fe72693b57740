package it.welletor.dima.polisocial.auth.token;

import com.google.a.a.d.b_2;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Container for an access token.
 */
public final class AccessToken2 extends b_2 {
    @Key
    private String accessToken;

    public String getAccessToken() {
        return this.accessToken;
    }

    public AccessToken2 setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AccessToken2 setField(String fieldName, Object value) {
        // Calls super.b rather than b, because the b override below routes back here and would
        // recurse. The cast keeps the AccessToken2 type so calls can chain.
        return (AccessToken2) super.b(fieldName, value);
    }

    /**
     * clone(), b() and c() all return this copy, so every copy path yields an AccessToken2.
     */
    public AccessToken2 copy() {
        return (AccessToken2) super.b();
    }

    @Override
    public b_2 b() {
        return copy();
    }

    @Override
    public b_2 b(String fieldName, Object value) {
        return setField(fieldName, value);
    }

    @Override
    public com.google.api.client.json.GenericJson clone() {
        return copy();
    }

    @Override
    public l c() {
        return copy();
    }

    @Override
    public l c(String fieldName, Object value) {
        return setField(fieldName, value);
    }
}
