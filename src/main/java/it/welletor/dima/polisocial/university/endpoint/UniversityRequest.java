package it.welletor.dima.polisocial.university.endpoint;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * UniversityEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class UniversityRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

    /**
     * @param client        Google client
     * @param requestMethod request method
     * @param uriTemplate   URI template for the path relative to the base URL
     * @param content       object serialized into JSON or {@code null} for none
     * @param responseClass response class to parse into
     */
    public UniversityRequest(UniversityEndpoint client, String requestMethod, String uriTemplate,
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

    /**
     * a() and f() both hand back getClient(), so the endpoint is reached through one typed
     * accessor.
     */
    @Override
    public com.google.a.a.b.c.a_2 a() {
        return getClient();
    }

    @Override
    public com.google.a.a.b.c.b_2 a(String name, Object value) {
        return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.b_2 a(boolean prettyPrint) {
        return setPrettyPrint(prettyPrint);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
        return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(boolean prettyPrint) {
        return setPrettyPrint(prettyPrint);
    }

    @Override
    public l c(String name, Object value) {
        return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.a_2 f() {
        return getClient();
    }

    public final UniversityEndpoint getClient() {
        // The cast cannot fail, because the constructor accepts only a UniversityEndpoint as
        // client.
        return (UniversityEndpoint) super.f();
    }

    public UniversityRequest<T> setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /**
     * Sets a user-defined parameter.
     */
    public UniversityRequest<T> setParam(String name, Object value) {
        // Returns this request type. Subclasses such as GetCourse override setParam to narrow it
        // to their own type.
        return (UniversityRequest<T>) super.b(name, value);
    }

}
