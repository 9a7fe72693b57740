package it.welletor.dima.polisocial.poliuserendpoint;

import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.v;
import it.welletor.dima.polisocial.model.ErrorResponse;
import it.welletor.dima.polisocial.model.ItemPage;
import it.welletor.dima.polisocial.model.UserProfile;

/**
 * Service definition for PoliUserEndpoint (v1).
 */
public class PoliUserEndpoint extends com.google.a.a.b.c.a.a_2 {

  static {
    v.b(
        com.google.a.a.b.a_2.a == 1 && com.google.a.a.b.a_2.b >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the poliuserendpoint library.", com.google.a.a.b.a_2.d);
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
  protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
    super.a(httpClientRequest);
  }

  /**
   * Creates and initializes a GET request for the picture of a user.
   *
   * @return the request
   */
  public GetPictureUser getPictureUser(String token, Long userId) {
    GetPictureUser result = new GetPictureUser(token, userId);
    a(result);
    return result;
  }

  public class GetPictureUser extends PoliUserEndpointRequest<ErrorResponse> {

    private static final String REST_PATH = "getPictureUser";

    /**
     * Creates a GET request for the picture of a user.
     */
    protected GetPictureUser(String token, Long userId) {
      super(PoliUserEndpoint.this, "GET", REST_PATH, null, ErrorResponse.class);
      this.token = v.a(token, "Required parameter token must be specified.");
      this.userId = v.a(userId, "Required parameter userId must be specified.");
    }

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

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Long userId;

    @Override
    public GetPictureUser setParameter(String parameterName, Object value) {
      return (GetPictureUser) super.setParameter(parameterName, value);
    }

  }

  /**
   * Creates and initializes a GET request for a user.
   *
   * @return the request
   */
  public GetPoliUser getPoliUser(String token, Long userId) {
    GetPoliUser result = new GetPoliUser(token, userId);
    a(result);
    return result;
  }

  public class GetPoliUser extends PoliUserEndpointRequest<UserProfile> {

    private static final String REST_PATH = "getPoliUser";

    /**
     * Creates a GET request for a user.
     */
    protected GetPoliUser(String token, Long userId) {
      super(PoliUserEndpoint.this, "GET", REST_PATH, null, UserProfile.class);
      this.token = v.a(token, "Required parameter token must be specified.");
      this.userId = v.a(userId, "Required parameter userId must be specified.");
    }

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

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Long userId;

    @Override
    public GetPoliUser setParameter(String parameterName, Object value) {
      return (GetPoliUser) super.setParameter(parameterName, value);
    }

  }

  /**
   * Creates and initializes a POST request inserting a user linked to a Facebook account.
   *
   * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
   * @return the request
   */
  public InsertFbPoliUser insertFbPoliUser(String emailUser, String fbUserId, UserProfile content) {
    InsertFbPoliUser result = new InsertFbPoliUser(emailUser, fbUserId, content);
    a(result);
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
      this.emailUser = v.a(emailUser, "Required parameter emailUser must be specified.");
      this.fbUserId = v.a(fbUserId, "Required parameter fbUserId must be specified.");
    }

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

    @com.google.api.client.util.Key
    private String emailUser;

    @com.google.api.client.util.Key
    private String fbUserId;

    @Override
    public InsertFbPoliUser setParameter(String parameterName, Object value) {
      return (InsertFbPoliUser) super.setParameter(parameterName, value);
    }

  }

  /**
   * Creates and initializes a POST request logging a user in.
   *
   * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
   * @return the request
   */
  public LoginPoliUser loginPoliUser(String emailUser, String password, UserProfile content) {
    LoginPoliUser result = new LoginPoliUser(emailUser, password, content);
    a(result);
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
      this.emailUser = v.a(emailUser, "Required parameter emailUser must be specified.");
      this.password = v.a(password, "Required parameter password must be specified.");
      // The password travels in the Authorization header, never in the URL.
      getRequestHeaders().setBasicAuthentication(emailUser, password);
    }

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

    @com.google.api.client.util.Key
    private String emailUser;

    private String password;

    @Override
    public LoginPoliUser setParameter(String parameterName, Object value) {
      return (LoginPoliUser) super.setParameter(parameterName, value);
    }

  }

  /**
   * Creates and initializes a POST request searching users.
   *
   * @return the request
   */
  public SearchPoliUser searchPoliUser(String token) {
    SearchPoliUser result = new SearchPoliUser(token);
    a(result);
    return result;
  }

  public class SearchPoliUser extends PoliUserEndpointRequest<ItemPage> {

    private static final String REST_PATH = "searchPoliUser/{token}";

    /**
     * Creates a POST request searching users.
     */
    protected SearchPoliUser(String token) {
      super(PoliUserEndpoint.this, "POST", REST_PATH, null, ItemPage.class);
      this.token = v.a(token, "Required parameter token must be specified.");
    }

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
    public SearchPoliUser setParameter(String parameterName, Object value) {
      return (SearchPoliUser) super.setParameter(parameterName, value);
    }

  }

  /**
   * Creates and initializes a PUT request updating a user.
   *
   * @param content the {@link it.welletor.dima.polisocial.model.UserProfile}
   * @return the request
   */
  public UpdatePoliUser updatePoliUser(String token, UserProfile content) {
    UpdatePoliUser result = new UpdatePoliUser(token, content);
    a(result);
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
      this.token = v.a(token, "Required parameter token must be specified.");
    }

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

    @com.google.api.client.util.Key
    private String token;

    @Override
    public UpdatePoliUser setParameter(String parameterName, Object value) {
      return (UpdatePoliUser) super.setParameter(parameterName, value);
    }

  }

  /**
   * Builder for {@link PoliUserEndpoint}.
   */
  public static final class Builder extends com.google.a.a.b.c.a.a_2.a_3 {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.a.a.d.c_2 jsonFactory,
        r httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 a(com.google.a.a.b.c.d_2 googleClientRequestInitializer) {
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
    public com.google.a.a.b.c.a.a_2.a_3 b(com.google.a.a.b.c.d_2 googleClientRequestInitializer) {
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

    /** Builds a new instance of {@link PoliUserEndpoint}. */
    public PoliUserEndpoint build() {
      return new PoliUserEndpoint(this);
    }

    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.d(rootUrl);
    }

    public Builder setServicePath(String servicePath) {
      return (Builder) super.e(servicePath);
    }

    public Builder setApplicationName(String applicationName) {
      return (Builder) super.f(applicationName);
    }

    public Builder setGoogleClientRequestInitializer(
        com.google.a.a.b.c.d_2 googleClientRequestInitializer) {
      return (Builder) super.b(googleClientRequestInitializer);
    }
  }
}
