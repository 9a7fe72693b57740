package it.welletor.dima.polisocial.auth.token;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Container for an access token.
 */
public final class AccessToken2 extends GenericJson {
    @Key
    private String accessToken;

    public String getAccessToken() {
        return this.accessToken;
    }

    public AccessToken2 setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public AccessToken2 set(String fieldName, Object value) {
        // Calls super.set rather than set, which would call this method again and
        // recurse. The cast keeps the AccessToken2 type so calls can chain.
        return (AccessToken2) super.set(fieldName, value);
    }

    @Override
    public AccessToken2 clone() {
        return (AccessToken2) super.clone();
    }

}
