package it.welletor.dima.polisocial.comment.api;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * CommentEndpoint request base class.
 */
public abstract class CommentEndpointRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

    /**
     * @param client             client the request is sent through
     * @param requestMethod      HTTP Request method
     * @param uriTemplate        URI template for the path relative to the base URL
     * @param content            A POJO that can be serialized into JSON or {@code null} for none
     * @param responseClass      response class to parse into
     */
    public CommentEndpointRequest(
            CommentEndpoint client, String requestMethod, String uriTemplate, Object content,
            Class<T> responseClass) {
        // Only a CommentEndpoint is accepted as the client. The cast in getClient relies on this.
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    // Standard query parameters of the request.
    @Key
    private String alt;

    @Key
    private String fields;

    @Key
    private String key;

    /**
     * Only this annotation gives a name, oauth_token, that differs from the field name.
     */
    @Key("oauth_token")
    private String oauthToken;

    @Key
    private Boolean prettyPrint;

    @Key
    private String quotaUser;

    @Key
    private String userIp;

    public final CommentEndpoint getClient() {
        // The cast holds because the constructor only takes a CommentEndpoint. a() and f() both
        // return this value.
        return (CommentEndpoint) super.f();
    }

    @Override
    public com.google.a.a.b.c.a_2 a() {
        return getClient();
    }

    @Override
    public com.google.a.a.b.c.a.a_2 f() {
        return getClient();
    }

    @Override
    public com.google.a.a.b.c.b_2 a(boolean directDownloadEnabled) {
        return setDirectDownloadEnabled(directDownloadEnabled);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(boolean directDownloadEnabled) {
        return setDirectDownloadEnabled(directDownloadEnabled);
    }

    /**
     * The inherited overloads go through setParameter, so a subclass's override and its narrower
     * return type apply.
     */
    @Override
    public l c(String name, Object value) {
        return setParameter(name, value);
    }

    @Override
    public com.google.a.a.b.c.b_2 a(String name, Object value) {
        return setParameter(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
        return setParameter(name, value);
    }

    public CommentEndpointRequest<T> setDirectDownloadEnabled(boolean directDownloadEnabled) {
        // This calls super.b, because the b(boolean) override above routes back here and would
        // recurse.
        return (CommentEndpointRequest<T>) super.b(directDownloadEnabled);
    }

    public CommentEndpointRequest<T> setParameter(String name, Object value)
    {
        // This calls super.b, because the b(String, Object) override above routes back here and
        // would recurse.
        return (CommentEndpointRequest<T>) super.b(name, value);
    }
}
