package it.welletor.dima.polisocial.spotted.endpoint;

import com.google.api.client.util.Key;

/**
 * SpottedLikeDislikeEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class SpottedLikeDislikeRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    /**
     * @param client        Google client
     * @param requestMethod request method
     * @param uriTemplate   URI template for the path relative to the base URL
     * @param content       object serialized into JSON or {@code null} for none
     * @param responseClass response class to parse into
     */
    public SpottedLikeDislikeRequest(SpottedLikeDislikeEndpoint client, String requestMethod, String uriTemplate,
                                     Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    // Standard query parameters, sent with every request when set.
    @Key
    private String alt;

    @Key
    private String fields;

    @Key
    private String key;

    @Key("oauth_token")
    private String oauthToken;

    /**
     * Boolean rather than boolean, so an unset value stays null instead of defaulting to false.
     */
    @Key
    private Boolean prettyPrint;

    @Key
    private String quotaUser;

    @Key
    private String userIp;

    @Override
    public final SpottedLikeDislikeEndpoint getAbstractGoogleClient() {
        // The cast cannot fail, because the constructor accepts only a SpottedLikeDislikeEndpoint
        // as client.
        return (SpottedLikeDislikeEndpoint) super.getAbstractGoogleClient();
    }

    public SpottedLikeDislikeRequest<T> setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /**
     * Sets a user-defined parameter.
     */
    @Override
    public SpottedLikeDislikeRequest<T> set(String parameterName, Object value) {
        // Returns this request type. Subclasses such as Insert override set to narrow it
        // further.
        return (SpottedLikeDislikeRequest<T>) super.set(parameterName, value);
    }
}
