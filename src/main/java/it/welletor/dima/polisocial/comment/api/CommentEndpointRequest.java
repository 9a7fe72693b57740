package it.welletor.dima.polisocial.comment.api;

import com.google.api.client.util.Key;

/**
 * CommentEndpoint request base class.
 */
public abstract class CommentEndpointRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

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
        // Only a CommentEndpoint is accepted as the client. The cast in getAbstractGoogleClient relies on this.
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

    @Override
    public final CommentEndpoint getAbstractGoogleClient() {
        // The cast holds because the constructor only takes a CommentEndpoint.
        return (CommentEndpoint) super.getAbstractGoogleClient();
    }

    /**
     * The inherited overloads go through setParameter, so a subclass's override and its narrower
     * return type apply.
     */

    @Override
    public CommentEndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        // This calls super.setDisableGZipContent, because this method overrides it and would
        // recurse.
        return (CommentEndpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    public CommentEndpointRequest<T> setParameter(String name, Object value)
    {
        // This calls super.set, because this method overrides it and
        // would recurse.
        return (CommentEndpointRequest<T>) super.set(name, value);
    }
}
