package it.welletor.dima.polisocial.auth.token;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Container holding an exception, an object and the user's tokens.
 */
public final class AuthResponse extends GenericJson {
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

    @Override
    public AuthResponse set(String fieldName, Object value) {
        // Calls super.set rather than set, which would call this method again and
        // recurse.
        return (AuthResponse) super.set(fieldName, value);
    }

    @Override
    public AuthResponse clone() {
        return (AuthResponse) super.clone();
    }

}
