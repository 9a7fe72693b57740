package it.welletor.dima.polisocial.auth.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * <p/>
 * JSON model of the user's access and refresh tokens, returned as a part of a {@link SessionResponse}.
 * <p/>
 */

public final class AuthTokens extends GenericJson {

    /**
     * The tokens have no getters here, so they are read through the map access that GenericJson
     * provides under these key names.
     */
    @Key private String accessToken;
    @Key private String refreshToken;

    @Override
    public AuthTokens set(String fieldName, Object value) {
        return (AuthTokens) super.set(fieldName, value);
    }

    @Override
    public AuthTokens clone() {
        return (AuthTokens) super.clone();
    }


}
