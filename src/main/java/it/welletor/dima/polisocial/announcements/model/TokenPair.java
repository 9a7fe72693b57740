package it.welletor.dima.polisocial.announcements.model;

import com.google.api.client.util.Key;

/** Model definition for a pair of access and refresh tokens. */
public final class TokenPair extends com.google.api.client.json.GenericJson {

    @Key
    private String refreshToken;
    @Key
    private String accessToken;

    @Override
    public TokenPair set(String name, Object value) {
        return (TokenPair) super.set(name, value);
    }

    @Override
    public TokenPair clone() {
        return (TokenPair) super.clone();
    }

}
