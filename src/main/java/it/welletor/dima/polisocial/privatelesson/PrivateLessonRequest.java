/*
 * Common base for every request built by PrivateLessonEndpoint: it adds the standard query
 * parameters shared by all calls and narrows inherited return types to the endpoint's own classes.
 * These fields have no setters, so callers supply them through set using the JSON key, for example
 * set("oauth_token", t), not the Java field name.
 */
package it.welletor.dima.polisocial.privatelesson;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.Key;

public abstract class PrivateLessonRequest<T>
        extends AbstractGoogleJsonClientRequest<T> {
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

    public PrivateLessonRequest(PrivateLessonEndpoint client, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    /**
     * The constructor accepts only a PrivateLessonEndpoint, so this cast holds.
     */
    @Override
    public final PrivateLessonEndpoint getAbstractGoogleClient() {
        return (PrivateLessonEndpoint) super.getAbstractGoogleClient();
    }

    @Override
    public PrivateLessonRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (PrivateLessonRequest) super.setDisableGZipContent(disableGZipContent);
    }


    @Override
    public PrivateLessonRequest<T> set(String fieldName, Object value) {
        return (PrivateLessonRequest) super.set(fieldName, value);
    }
}
