package it.welletor.dima.polisocial.auth.token;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Container that contains the access token and the refresh token in one object.
 */
public final class UserTokens extends GenericJson {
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

    @Override
    public UserTokens set(String fieldName, Object value) {
        // Calls super.set rather than set, which would call this method again and
        // recurse.
        return (UserTokens) super.set(fieldName, value);
    }

    @Override
    public UserTokens clone() {
        return (UserTokens) super.clone();
    }

}
