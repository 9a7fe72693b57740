/*
 * Common base for every AuthEndpoint request. It declares the optional query parameters the API
 * accepts, ties each request to its AuthEndpoint client, and keeps fluent calls typed as
 * AuthEndpointRequest. Any @Key field that holds a non-null value is added to the request URL as a
 * query parameter.
 */
package it.welletor.dima.polisocial.authendpoint;

import com.google.api.client.util.Key;

/**
 * AuthEndpoint request.
 */

public abstract class AuthEndpointRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    // Optional request parameters
    @Key
    private String alt;

    @Key
    private String fields;

    @Key
    private String key;

    /**
     * The field name differs from the wire name, so the value is sent as oauth_token.
     */
    @Key("oauth_token")
    private String oauthToken;

    @Key
    private Boolean prettyPrint;

    @Key
    private String quotaUser;

    @Key
    private String userIp;

    public AuthEndpointRequest(
            AuthEndpoint client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    /** Returns the parent instance {@link AuthEndpoint}. */
    @Override
    public final AuthEndpoint getAbstractGoogleClient() {
        // The constructor accepts only an AuthEndpoint, which is why this cast holds.
        return (AuthEndpoint) super.getAbstractGoogleClient();
    }

    /**
     * The only typed setter here. The other optional parameters can be set through set(name,
     * value).
     */
    public AuthEndpointRequest<T> setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    @Override
    public AuthEndpointRequest<T> set(String parameterName, Object value) {
        return (AuthEndpointRequest<T>) super.set(parameterName, value);
    }
}
