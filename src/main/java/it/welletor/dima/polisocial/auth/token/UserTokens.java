package it.welletor.dima.polisocial.auth.token;

import com.google.a.a.d.b_2;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Container that contains the access token and the refresh token in one object.
 */
public final class UserTokens extends b_2 {
    @Key
    private String accessToken;
    @Key
    private String refreshToken;

    /**
     * There are no setters; setField is the only shown way to change either token.
     */
    public String getAccessToken() {
        return this.accessToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public UserTokens setField(String fieldName, Object value) {
        // Calls super.b rather than b, because the b override below routes back here and would
        // recurse.
        return (UserTokens) super.b(fieldName, value);
    }

    /**
     * clone(), b() and c() all return this copy, so every copy path yields a UserTokens.
     */
    public UserTokens copy() {
        return (UserTokens) super.b();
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
