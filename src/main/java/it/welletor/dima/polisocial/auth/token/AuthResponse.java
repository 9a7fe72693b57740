package it.welletor.dima.polisocial.auth.token;

import com.google.a.a.d.b_2;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Container holding an exception, an object and the user's tokens.
 */
public final class AuthResponse extends b_2 {
    @Key
    private String exception;

    /**
     * The annotation argument repeats the field name; the other fields carry no argument.
     */
    @Key("object")
    private Object object;

    @Key
    private UserTokens userTokens;

    /**
     * There are no setters; setField is the only shown way to change these fields.
     */
    public String getException() {
        return this.exception;
    }

    public Object getObject() {
        return this.object;
    }

    public UserTokens getUserTokens() {
        return this.userTokens;
    }

    public AuthResponse setField(String fieldName, Object value) {
        // Calls super.b rather than b, because the b override below routes back here and would
        // recurse.
        return (AuthResponse) super.b(fieldName, value);
    }

    /**
     * clone(), b() and c() all return this copy, so every copy path yields an AuthResponse.
     */
    public AuthResponse copy() {
        return (AuthResponse) super.b();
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
