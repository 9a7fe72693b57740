/*
 * Common base for every DeviceInfoEndpoint request. It declares the optional query parameters the
 * API accepts and binds each request to its DeviceInfoEndpoint client. Any @Key field that holds a
 * non-null value is added to the request URL as a query parameter.
 */
package it.welletor.dima.polisocial.deviceinfo;

import com.google.api.client.util.Key;

/**
 * DeviceInfoEndpoint request.
 */

public abstract class DeviceInfoRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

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

    public DeviceInfoRequest(
            DeviceInfoEndpoint client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    /** Returns the parent instance {@link DeviceInfoEndpoint}. */
    @Override
    public final DeviceInfoEndpoint getAbstractGoogleClient() {
        // The constructor accepts only a DeviceInfoEndpoint, which is why this cast holds.
        return (DeviceInfoEndpoint) super.getAbstractGoogleClient();
    }

    /**
     * The only typed setter here. The other optional parameters can be set through set(name,
     * value).
     */
    public DeviceInfoRequest<T> setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    @Override
    public DeviceInfoRequest<T> set(String parameterName, Object value) {
        return (DeviceInfoRequest<T>) super.set(parameterName, value);
    }
}
