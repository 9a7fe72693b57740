package it.welletor.dima.polisocial.api.request;

import com.google.api.client.util.Key;

/**
 * Base class for requests to the service, carrying the standard query parameters.
 */
public abstract class StandardQueryRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    /** Data format for response. */
    @Key
    private String alt;

    /** Selector specifying which fields to include in a partial response. */
    @Key
    private String fields;

    /** API key. */
    @Key
    private String key;

    /** OAuth 2.0 token for the current user. */
    @Key("oauth_token")
    private String oauthToken;

    /** Returns response with indentations and line breaks. */
    @Key
    private Boolean prettyPrint;

    /** Arbitrary string identifying the user for quota purposes. */
    @Key
    private String quotaUser;

    /** IP address of the site where the request originates. */
    @Key
    private String userIp;


    /**
     * Arguments go to the superclass unchanged; nothing is checked here.
     */
    public StandardQueryRequest(FoursquareTokenService client, String method, String uriTemplate,
                                  Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    /**
     * The cast succeeds only while super.getAbstractGoogleClient() returns a FoursquareTokenService; the constructor
     * accepts only that type as client. Final, so subclasses cannot replace it.
     */
    @Override
    public final FoursquareTokenService getAbstractGoogleClient() {
        return (FoursquareTokenService) super.getAbstractGoogleClient();
    }

    /**
     * Takes a primitive, so null cannot be passed here although the prettyPrint field is a
     * Boolean.
     */
    public StandardQueryRequest<T> setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }


    /**
     * The cast to StandardQueryRequest<T> is unchecked; T is not verified at runtime.
     */
    @Override
    public StandardQueryRequest<T> set(String name, Object value) {
        return (StandardQueryRequest<T>) super.set(name, value);
    }

}
