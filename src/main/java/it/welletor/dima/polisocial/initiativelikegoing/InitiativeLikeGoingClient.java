package it.welletor.dima.polisocial.initiativelikegoing;

import com.google.a.a.b.c.d_2;
import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;
import com.google.a.a.f.v;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoing;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoingCollection;

/**
 * Service definition for InitiativeLikeGoing (v1).
 *
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class InitiativeLikeGoingClient extends com.google.a.a.b.c.a.a_2 {

  // Fails early when the bundled google-api-client is older than 1.15.
  static {
    // The condition needs the first field to equal exactly 1 and the second to be at least 15. So
    // 1.14 fails, 1.22 passes, and a first field of 2 also fails.
    v.b(com.google.a.a.b.a_2.a == 1 && com.google.a.a.b.a_2.b >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the initiativeLikeGoingApi library.", com.google.a.a.b.a_2.d);
  }

  /**
   * The default root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://campus-app.example/_ah/api/";

  /**
   * The default service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "initiativeLikeGoingApi/v1/";

  /**
   * @param builder builder
   */
  InitiativeLikeGoingClient(Builder builder) {
    // Package-private, so instances come only from Builder.build().
    super(builder);
  }

  /**
   * This only forwards to the superclass. Every request built below passes through here before it
   * is handed out.
   */
  @Override
  protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
    super.a(httpClientRequest);
  }

  /**
   * Create a request that lists the LikeGoing entries of the given posts for a user.
   *
   * @param token
   * @param postIds
   * @param userId
   * @return the request
   */
  public ListRequest listLikeGoing(String token, String postIds, Long userId) {
    ListRequest result = new ListRequest(token, postIds, userId);
    // The client's hook runs on the new request before the caller sees it, so any setup there
    // applies to every call.
    a(result);
    return result;
  }

  /**
   * Create a request that stores a LikeGoing entry.
   *
   * @param token
   * @param content
   * @return the request
   */
  public InsertRequest insert(String token, LikeGoing content) {
    InsertRequest result = new InsertRequest(token, content);
    a(result);
    return result;
  }

  /**
   * Builder for {@link InitiativeLikeGoingClient}.
   */
  public static final class Builder extends com.google.a.a.b.c.a.a_2.a_3 {

    /**
     * Each inherited builder method forwards to a typed setter so chains keep returning Builder.
     * The typed setters call super, never these overrides, or each pair would call itself forever.
     */
    @Override
    public com.google.a.a.b.c.a_2.a_3 a(d_2 googleClientRequestInitializer) {
      return setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 a(String rootUrl) {
      return setRootUrl(rootUrl);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 b(String servicePath) {
      return setServicePath(servicePath);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 b(d_2 googleClientRequestInitializer) {
      return setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 c(String applicationName) {
      return setApplicationName(applicationName);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 d(String rootUrl) {
      return setRootUrl(rootUrl);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 e(String servicePath) {
      return setServicePath(servicePath);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 f(String applicationName) {
      return setApplicationName(applicationName);
    }

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.a.a.d.c_2 jsonFactory,
        r httpRequestInitializer) {
      // The builder starts from DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH; setRootUrl and
      // setServicePath replace them afterwards.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link InitiativeLikeGoingClient}. */
    public InitiativeLikeGoingClient build() {
      return new InitiativeLikeGoingClient(this);
    }

    public Builder setRootUrl(String rootUrl) {
      // Must call super.d, because d is overridden above to call this method.
      return (Builder) super.d(rootUrl);
    }

    public Builder setServicePath(String servicePath) {
      return (Builder) super.e(servicePath);
    }

    public Builder setApplicationName(String applicationName) {
      return (Builder) super.f(applicationName);
    }

    public Builder setGoogleClientRequestInitializer(
        d_2 googleClientRequestInitializer) {
      return (Builder) super.b(googleClientRequestInitializer);
    }
  }

  /**
   * GET request returning the LikeGoing entries for the given posts and user.
   */
  public class ListRequest extends AbstractInitiativeLikeGoingRequest<LikeGoingCollection> {
    /**
     * These field names match the {token}, {postIds} and {userId} placeholders in the path
     * template below, so rename them together.
     */
    @Key
    private String token;
    @Key
    private String postIds;
    @Key
    private Long userId;

    @Override
    public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public l c(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public AbstractInitiativeLikeGoingRequest set(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    protected ListRequest(String token, String postIds, Long userId) {
      // GET sends no body, hence the null content. The reply is read into a LikeGoingCollection.
      super(InitiativeLikeGoingClient.this, "GET", "collectionresponse_initiativelikegoing/{token}/{postIds}/{userId}", null, LikeGoingCollection.class);
      // Each of the three arguments goes through the same required-parameter check before it is
      // stored.
      this.token = v.a(token,
              "Required parameter token must be specified.");
      this.postIds = v.a(postIds,
              "Required parameter postIds must be specified.");
      this.userId = v.a(userId,
              "Required parameter userId must be specified.");
    }

    /**
     * Calls super.set, because set is overridden in this class to come back here.
     */
    public ListRequest setParameter(String parameterName, Object value) {
      return (ListRequest) super.set(parameterName, value);
    }
  }

  /**
   * POST request that stores a LikeGoing entry.
   */
  public class InsertRequest extends AbstractInitiativeLikeGoingRequest<LikeGoing> {

    @Key
    private String token;

    @Override
    public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public l c(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public AbstractInitiativeLikeGoingRequest set(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    protected InsertRequest(String token, LikeGoing content) {
      // The LikeGoing argument is sent as the POST body, and the reply is read back as a
      // LikeGoing.
      super(InitiativeLikeGoingClient.this, "POST", "initiativeLikeGoing", content, LikeGoing.class);
      this.token = v.a(token,
              "Required parameter token must be specified.");
    }

    /**
     * Calls super.set, because set is overridden in this class to come back here.
     */
    public InsertRequest setParameter(String parameterName, Object value) {
      return (InsertRequest) super.set(parameterName, value);
    }

  }
}
