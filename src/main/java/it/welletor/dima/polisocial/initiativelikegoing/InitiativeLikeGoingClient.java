package it.welletor.dima.polisocial.initiativelikegoing;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoing;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoingCollection;

/**
 * Service definition for InitiativeLikeGoing (v1).
 *
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class InitiativeLikeGoingClient extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  // Fails early when the bundled google-api-client is older than 1.15.
  static {
    // The condition needs the first field to equal exactly 1 and the second to be at least 15. So
    // 1.14 fails, 1.22 passes, and a first field of 2 also fails.
    Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the initiativeLikeGoingApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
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
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request that lists the LikeGoing entries of the given posts for a user.
   *
   * @param token
   * @param postIds
   * @param userId
   * @return the request
   */
  public ListRequest listLikeGoing(String token, String postIds, Long userId) throws java.io.IOException {
    ListRequest result = new ListRequest(token, postIds, userId);
    // The client's hook runs on the new request before the caller sees it, so any setup there
    // applies to every call.
    initialize(result);
    return result;
  }

  /**
   * Create a request that stores a LikeGoing entry.
   *
   * @param token
   * @param content
   * @return the request
   */
  public InsertRequest insert(String token, LikeGoing content) throws java.io.IOException {
    InsertRequest result = new InsertRequest(token, content);
    initialize(result);
    return result;
  }

  /**
   * Builder for {@link InitiativeLikeGoingClient}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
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

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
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
    public AbstractInitiativeLikeGoingRequest set(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    protected ListRequest(String token, String postIds, Long userId) {
      // GET sends no body, hence the null content. The reply is read into a LikeGoingCollection.
      super(InitiativeLikeGoingClient.this, "GET", "collectionresponse_initiativelikegoing/{token}/{postIds}/{userId}", null, LikeGoingCollection.class);
      // Each of the three arguments goes through the same required-parameter check before it is
      // stored.
      this.token = Preconditions.checkNotNull(token,
              "Required parameter token must be specified.");
      this.postIds = Preconditions.checkNotNull(postIds,
              "Required parameter postIds must be specified.");
      this.userId = Preconditions.checkNotNull(userId,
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
    public AbstractInitiativeLikeGoingRequest set(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    protected InsertRequest(String token, LikeGoing content) {
      // The LikeGoing argument is sent as the POST body, and the reply is read back as a
      // LikeGoing.
      super(InitiativeLikeGoingClient.this, "POST", "initiativeLikeGoing", content, LikeGoing.class);
      this.token = Preconditions.checkNotNull(token,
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
