package it.welletor.dima.polisocial.auth.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * <p/>
 * JSON model of a response body that carries an error message, a payload object and the user's tokens.
 * <p/>
 */

public final class SessionResponse extends GenericJson{


    /**
     * Field names double as JSON keys, so a key missing from the body leaves its field null.
     */
    @Key
    private String exception;
    @Key("object") private Object object;
    @Key private AuthTokens userTokens;

    public String getException() {
        return exception;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Overridden only to narrow the return type, so chained set calls keep the SessionResponse
     * type.
     */
    @Override
    public SessionResponse set(String fieldName, Object value) {
        return (SessionResponse) super.set(fieldName, value);
    }

    @Override
    public SessionResponse clone() {
        return (SessionResponse) super.clone();
    }

}
