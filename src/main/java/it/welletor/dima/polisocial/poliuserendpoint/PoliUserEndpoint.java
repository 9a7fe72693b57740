package it.welletor.dima.polisocial.poliuserendpoint;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.model.ErrorResponse;
import it.welletor.dima.polisocial.model.ItemPage;
import it.welletor.dima.polisocial.model.UserProfile;

/**
 * Service definition for PoliUserEndpoint (v1).
 */
public class PoliUserEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the poliuserendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "poliuserendpoint/v1/";

  /**
   * @param builder builder
   */
  PoliUserEndpoint(Builder builder) {
    super(builder);
  }

  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Creates and initializes a GET request for the picture of a user.
   *
   * @return the request
   */
  public GetPictureUser getPictureUser(String token, Long userId) throws java.io.IOException {
    GetPictureUser result = new GetPictureUser(token, userId);
    initialize(result);
    return result;
  }

  public class GetPictureUser extends PoliUserEndpointRequest<ErrorResponse> {

    private static final String REST_PATH = "getPictureUser";

    /**
     * Creates a GET request for the picture of a user.
     */
    protected GetPictureUser(String token, Long userId) {
      super(PoliUserEndpoint.this, "GET", REST_PATH, null, ErrorResponse.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Long userId;

    @Override
    public GetPictureUser set(String parameterName, Object value) {
      return (GetPictureUser) super.set(parameterName, value);
    }

  }

  /**
   * Creates and initializes a GET request for a user.
   *
   * @return the request
   */
  public GetPoliUser getPoliUser(String token, Long userId) throws java.io.IOException {
    GetPoliUser result = new GetPoliUser(token, userId);
    initialize(result);
    return result;
  }

  public class GetPoliUser extends PoliUserEndpointRequest<UserProfile> {

    private static final String REST_PATH = "getPoliUser";

    /**
     * Creates a GET request for a user.
     */
    protected GetPoliUser(String token, Long userId) {
      super(PoliUserEndpoint.this, "GET", REST_PATH, null, UserProfile.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Long userId;

    @Override
    public GetPoliUser set(String parameterName, Object value) {
      return (GetPoliUser) super.set(parameterName, value);
    }

  }

  /**
   * Creates and initializes a POST request inserting a user linked to a Facebook account.
   *
   * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
   * @return the request
   */
  public InsertFbPoliUser insertFbPoliUser(String emailUser, String fbUserId, UserProfile content) throws java.io.IOException {
    InsertFbPoliUser result = new InsertFbPoliUser(emailUser, fbUserId, content);
    initialize(result);
    return result;
  }

  public class InsertFbPoliUser extends PoliUserEndpointRequest<ErrorResponse> {

    private static final String REST_PATH = "insertFbPoliUser";

    /**
     * Creates a POST request inserting a user linked to a Facebook account.
     *
     * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
     */
    protected InsertFbPoliUser(String emailUser, String fbUserId, UserProfile content) {
      super(PoliUserEndpoint.this, "POST", REST_PATH, content, ErrorResponse.class);
      this.emailUser = Preconditions.checkNotNull(emailUser, "Required parameter emailUser must be specified.");
      this.fbUserId = Preconditions.checkNotNull(fbUserId, "Required parameter fbUserId must be specified.");
    }

    @com.google.api.client.util.Key
    private String emailUser;

    @com.google.api.client.util.Key
    private String fbUserId;

    @Override
    public InsertFbPoliUser set(String parameterName, Object value) {
      return (InsertFbPoliUser) super.set(parameterName, value);
    }

  }

  /**
   * Creates and initializes a POST request logging a user in.
   *
   * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
   * @return the request
   */
  public LoginPoliUser loginPoliUser(String emailUser, String password, UserProfile content) throws java.io.IOException {
    LoginPoliUser result = new LoginPoliUser(emailUser, password, content);
    initialize(result);
    return result;
  }

  public class LoginPoliUser extends PoliUserEndpointRequest<ErrorResponse> {

    private static final String REST_PATH = "responseobject/{emailUser}";

    /**
     * Creates a POST request logging a user in.
     *
     * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
     */
    protected LoginPoliUser(String emailUser, String password, UserProfile content) {
      super(PoliUserEndpoint.this, "POST", REST_PATH, content, ErrorResponse.class);
      this.emailUser = Preconditions.checkNotNull(emailUser, "Required parameter emailUser must be specified.");
      this.password = Preconditions.checkNotNull(password, "Required parameter password must be specified.");
      // The password travels in the Authorization header, never in the URL.
      getRequestHeaders().setBasicAuthentication(emailUser, password);
    }

    @com.google.api.client.util.Key
    private String emailUser;

    private String password;

    @Override
    public LoginPoliUser set(String parameterName, Object value) {
      return (LoginPoliUser) super.set(parameterName, value);
    }

  }

  /**
   * Creates and initializes a POST request searching users.
   *
   * @return the request
   */
  public SearchPoliUser searchPoliUser(String token) throws java.io.IOException {
    SearchPoliUser result = new SearchPoliUser(token);
    initialize(result);
    return result;
  }

  public class SearchPoliUser extends PoliUserEndpointRequest<ItemPage> {

    private static final String REST_PATH = "searchPoliUser/{token}";

    /**
     * Creates a POST request searching users.
     */
    protected SearchPoliUser(String token) {
      super(PoliUserEndpoint.this, "POST", REST_PATH, null, ItemPage.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private String username;

    public SearchPoliUser setUsername(String username) {
      this.username = username;
      return this;
    }

    @com.google.api.client.util.Key
    private String faculty;

    @com.google.api.client.util.Key
    private Integer age;

    @com.google.api.client.util.Key
    private String cursor;

    public SearchPoliUser setCursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @com.google.api.client.util.Key
    private Integer limit;

    public SearchPoliUser setLimit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public SearchPoliUser set(String parameterName, Object value) {
      return (SearchPoliUser) super.set(parameterName, value);
    }

  }

  /**
   * Creates and initializes a PUT request updating a user.
   *
   * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
   * @return the request
   */
  public UpdatePoliUser updatePoliUser(String token, UserProfile content) throws java.io.IOException {
    UpdatePoliUser result = new UpdatePoliUser(token, content);
    initialize(result);
    return result;
  }

  public class UpdatePoliUser extends PoliUserEndpointRequest<UserProfile> {

    private static final String REST_PATH = "poliuser/{token}";

    /**
     * Creates a PUT request updating a user.
     *
     * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
     */
    protected UpdatePoliUser(String token, UserProfile content) {
      super(PoliUserEndpoint.this, "PUT", REST_PATH, content, UserProfile.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @com.google.api.client.util.Key
    private String token;

    @Override
    public UpdatePoliUser set(String parameterName, Object value) {
      return (UpdatePoliUser) super.set(parameterName, value);
    }

  }

  /**
   * Builder for {@link PoliUserEndpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link PoliUserEndpoint}. */
    public PoliUserEndpoint build() {
      return new PoliUserEndpoint(this);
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
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
