package it.welletor.dima.polisocial.api.postspotted;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.api.postspotted.model.PostSpottedPage;

/**
 *
 * Service definition for PostSpotted (v1).
 *
 */
public class PostSpottedApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // This check runs once at class load. The first value must equal 1 and the second must be at
    // least 15, so 1.15 and 1.22 pass while 1.14 and 2.0 both fail. The message reports the third
    // value.
    Preconditions.checkState(
            com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION.intValue() == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION.intValue() >= 15,
            "You are currently running with version %s of google-api-client. " +
                    "You need at least version 1.15 of google-api-client to run version " +
                    "1.22.0 of the postspottedendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * Constructor.
   *
   * <p>
   * Use {@link PostSpottedApi.Builder} to create an instance.
   * </p>
   *
   * @param builder builder
   */
  PostSpottedApi(Builder builder) {
    super(builder);
  }

  /**
   * This only passes the request on to the parent hook unchanged.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
  * Create a request for the "GetAllPostSpotted" path.
  *
  * This request holds the parameters needed by the postspottedendpoint server.
  *
  * @param token Token which authenticate the user
  * @return the request
  */
  public GetAllPostSpotted getAllPostSpotted(String token) throws java.io.IOException {
    GetAllPostSpotted request = new GetAllPostSpotted(token);
    // The hook runs before the caller sets any optional field, so it sees only the values given to
    // the constructor.
    initialize(request);
    return request;
  }

  /**
   * This request is sent as POST with null content, so unlike PostSpotted it carries no Post body.
   * The reply is read as a PostSpottedPage.
   */
  public class GetAllPostSpotted extends PostSpottedRequest<PostSpottedPage> {

    /**
     * Create a request for the "GetAllPostSpotted" path.
     *
     * @param token Token which authenticate the user
     */
    protected GetAllPostSpotted(String token) {
      super(PostSpottedApi.this, "POST", "GetAllPostSpotted", null, PostSpottedPage.class);
      // Only token is required. universityId, locationId, the cursors, the indexes and limit stay
      // null unless their setters run.
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public PostSpottedRequest set(
            String name, Object value) {
      return setParam(name, value);
    }

    @Key
    private Long universityId;

    @Key
    private Long locationId;

    @Key
    private String cursorFacebook;

    @Key
    private String cursorOwl;

    @Key
    private Integer cursorOwlIndex;

    @Key
    private Integer cursorFacebookIndex;

    /**
     * No bounds are checked here, so zero or negative values are kept as given.
     */
    @Key
    private Integer limit;

    @Key
    private String token;

      /**
       * Cursor of Facebook from where to start searching for the page.
       * */
    public GetAllPostSpotted setCursorFacebook(String cursorFacebook) {
      this.cursorFacebook = cursorFacebook;
      return this;
    }

      /**
     * Index of the list of the Facebook page from where to start searching for the page.
     * */
    public GetAllPostSpotted setCursorFacebookIndex(Integer cursorFacebookIndex) {
      this.cursorFacebookIndex = cursorFacebookIndex;
      return this;
    }

    /**
     * OWL page index from where to start for the query
     * */
    public GetAllPostSpotted setCursorOwlIndex(Integer cursorOwlIndex) {
      this.cursorOwlIndex = cursorOwlIndex;
      return this;
    }

    /**
     * University from where to search for post spotted
     * */
    public GetAllPostSpotted setUniversityId(Long universityId) {
      this.universityId = universityId;
      return this;
    }

    /**
     * University's locationID from where to search for post spotted
     * */
    public GetAllPostSpotted setLocationId(Long locationId) {
      this.locationId = locationId;
      return this;
    }

    /**
     * Cursor of OWL from where to start searching for the page.
     * */
    public GetAllPostSpotted setCursorOwl(String cursorOwl) {
      this.cursorOwl = cursorOwl;
      return this;
    }

    /**
     * Max size of the list result wanted
     * */
    public GetAllPostSpotted setLimit(Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * The cast holds only while super.set returns this same request.
     */
    public GetAllPostSpotted setParam(String fieldName, Object value) {
      return (GetAllPostSpotted) super.set(fieldName, value);
    }

  }

  /**
  * Create a request for the "getPostSpotted" path.
  *
  * This request holds the parameters needed by the postspottedendpoint server.
  *
  * @param postId Requested Post ID to search
  * @param token Token which authenticate the user
  * @return the request
  */
  public GetPostSpotted getPostSpotted(Long postId, String token) throws java.io.IOException {
    GetPostSpotted request = new GetPostSpotted(postId, token);
    initialize(request);
    return request;
  }

  /**
   * This request is sent as GET with no content, and the reply is read as a Post.
   */
  public class GetPostSpotted extends PostSpottedRequest<Post> {

    /**
     * Create a request for the "getPostSpotted" path.
     *
     * @param postId Requested Post ID to search
     * @param token Token which authenticate the user
     */
    protected GetPostSpotted(Long postId, String token) {
      super(PostSpottedApi.this, "GET", "getPostSpotted", null, Post.class);
      // Both id and token are required here, whereas GetAllPostSpotted requires only token.
      this.id = Preconditions.checkNotNull(postId, "Required parameter id must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public PostSpottedRequest set(String name, Object value) {
      return setParam(name, value);
    }

    @Key
    private Long id;

    @Key
    private String token;

    public GetPostSpotted setParam(String fieldName, Object value) {
      return (GetPostSpotted) super.set(fieldName, value);
    }

  }

  /**
  * Create a request for the "postspotted/{token}" path.
  *
  * This request holds the parameters needed by the postspottedendpoint server.
  *
  * @param token Token which authenticate the user
  * @param content the {@link Post}
  * @return the request
  */
  public PostSpotted postSpotted(String token, Post content) throws java.io.IOException {
    PostSpotted request = new PostSpotted(token, content);
    initialize(request);
    return request;
  }

  /**
   * The path template holds a {token} placeholder, and the required token field has that same
   * name.
   */
  public class PostSpotted extends PostSpottedRequest<Post> {

    /**
    * Create a request for the "postspotted/{token}" path.
    *
    * @param token Token which authenticate the user
    * @param content the {@link it.welletor.dima.polisocial.api.postspotted.model.Post}
    */
    protected PostSpotted(String token, Post content) {
      // content is the Post sent as the body, and the reply is read as a Post as well.
      super(PostSpottedApi.this, "POST", "postspotted/{token}", content, Post.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public PostSpottedRequest set(
            String name, Object value) {
      return setParam(name, value);
    }

    @Key
    private String token;

    public PostSpotted setParam(String fieldName, Object value) {
      return (PostSpotted) super.set(fieldName, value);
    }

  }

  /**
  * Create a request for the "reportAbusePostSpotted" path.
  *
  * This request holds the parameters needed by the postspottedendpoint server.
  *
  * @param postId Post ID related to the abuse
  * @param token Token which authenticate the user
  * @return the request
  */
  public ReportAbuse reportAbuse(Long postId, String token) throws java.io.IOException {
    ReportAbuse request = new ReportAbuse(postId, token);
    initialize(request);
    return request;
  }

  /**
   * The response type is Void, so running this request yields no model to read.
   */
  public class ReportAbuse extends PostSpottedRequest<Void> {

    /**
     * Create a request for the "reportAbusePostSpotted" path.
     *
     * @param postId Post ID related to the abuse
     * @param token Token which authenticate the user
     */
    protected ReportAbuse(Long postId, String token) {
      super(PostSpottedApi.this, "POST", "reportAbusePostSpotted", null, Void.class);
      // Both the post ID and the token are required, and the constructor takes no body.
      this.id = Preconditions.checkNotNull(postId, "Required parameter id must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public PostSpottedRequest set(String name, Object value) {
      return setParam(name, value);
    }

    @Key
    private Long id;

    @Key
    private String token;

    public ReportAbuse setParam(String fieldName, Object value) {
      return (ReportAbuse) super.set(fieldName, value);
    }

  }

  /**
  * Create a request for the "postspotted/{token}/{id}" path, which deletes a post of the user.
  *
  * @param postId ID of the post to delete
  * @param token Token which authenticate the user
  * @return the request
  */
  public DeletePost deletePost(Long postId, String token) throws java.io.IOException {
    DeletePost request = new DeletePost(postId, token);
    initialize(request);
    return request;
  }

  /**
   * The response type is Void: a 2xx reply means the post is gone.
   */
  public class DeletePost extends PostSpottedRequest<Void> {

    @Key
    private String token;

    @Key
    private Long id;

    protected DeletePost(Long postId, String token) {
      super(PostSpottedApi.this, "DELETE", "postspotted/{token}/{id}", null, Void.class);
      this.id = Preconditions.checkNotNull(postId, "Required parameter id must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

  }

  /**
   * Builder for {@link PostSpottedApi}.
   *
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Creates a builder with the default root URL and service path.
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                   HttpRequestInitializer httpRequestInitializer) {
      // This supplies the default root URL and service path. Calling setRootUrl or setServicePath
      // before build() replaces them.
      super(
              transport,
              jsonFactory,
              "https://backend.example/_ah/api/",
              "postspottedendpoint/v1/",
              httpRequestInitializer,
              false);

    }

     /**
    * Builds a new instance of {@link PostSpottedApi}.
    *
    * @return a new instance of {@link PostSpottedApi}
    */
    public PostSpottedApi build() {
      return new PostSpottedApi(this);
    }

     /**
    * @param rootUrl root url of the API
    *
    */
    @Override
    public Builder setRootUrl(String rootUrl) {
      // The cast holds only while super.setRootUrl returns this Builder, which is what lets the setters
      // chain.
      return (Builder) super.setRootUrl(rootUrl);
    }

     /**
    * @param servicePath The Google API service path
    *
    */
    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

     /**
    * @param applicationName the name of the application making the request.
    *
    */
    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

     /**
    * @param googleClientRequestInitializer initializer for Google Client Requests
    *
    */
    @Override
    public Builder setGoogleClientRequestInitializer(
            com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

  }
}
