package it.welletor.dima.polisocial.deviceinfo;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * DeviceInfoEndpoint request.
 */

public abstract class DeviceInfoRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

    // Optional request parameters
    @Key
    private String alt;

    @Key
    private String fields;

    @Key
    private String key;

    @Key("oauth_token")
    private String oauthToken;

    @Key
    private Boolean prettyPrint;

    @Key
    private String quotaUser;

    @Key
    private String userIp;

    @Override
    public com.google.a.a.b.c.a_2 a() {
        return getClient();
    }

    @Override
    public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.b_2 a(boolean prettyPrint) {
        return setPrettyPrint(prettyPrint);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(boolean prettyPrint) {
        return setPrettyPrint(prettyPrint);
    }

    @Override
    public l c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.a.a_2 f() {
        return getClient();
    }

    public DeviceInfoRequest(
            DeviceInfoEndpoint client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    /** Returns the parent instance {@link DeviceInfoEndpoint}. */
    public final DeviceInfoEndpoint getClient() {
        return (DeviceInfoEndpoint) super.f();
    }

    public DeviceInfoRequest<T> setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    public DeviceInfoRequest<T> set(String parameterName, Object value) {
        return (DeviceInfoRequest<T>) super.b(parameterName, value);
    }
}
