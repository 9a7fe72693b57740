package it.welletor.dima.polisocial.announcements.model;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/** Model definition for a pair of access and refresh tokens. */
public final class TokenPair extends com.google.a.a.d.b_2 {

    @Key
    private String refreshToken;
    @Key
    private String accessToken;

    /**
     * Calls super.b on purpose. The overriding b(String, Object) calls back into this method, so
     * calling this.b would recurse without end.
     */
    public TokenPair withField(String name, Object value) {
        return (TokenPair) super.b(name, value);
    }

    /**
     * The b(), c() and clone() overrides all delegate here, so each of them yields a TokenPair.
     */
    public TokenPair copy() {
        return (TokenPair) super.b();
    }

    @Override
    public com.google.a.a.d.b_2 b() {
        return copy();
    }

    @Override
    public com.google.a.a.d.b_2 b(String name, Object value) {
        return withField(name, value);
    }

    @Override
    public l c() {
        return copy();
    }

    @Override
    public l c(String name, Object value) {
        return withField(name, value);
    }

    @Override
    public com.google.api.client.json.GenericJson clone() {
        return copy();
    }
}
