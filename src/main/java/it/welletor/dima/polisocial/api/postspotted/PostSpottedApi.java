package it.welletor.dima.polisocial.api.postspotted;

import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;
import com.google.a.a.f.v;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.api.postspotted.model.PostSpottedPage;

/**
 *
 * Service definition for PostSpotted (v1).
 *
 */
public class PostSpottedApi extends com.google.a.a.b.c.a.a_2 {

  static {
    // This check runs once at class load. The first value must equal 1 and the second must be at
    // least 15, so 1.15 and 1.22 pass while 1.14 and 2.0 both fail. The message reports the third
    // value.
    v.b(
            com.google.a.a.b.a_2.a.intValue() == 1 && com.google.a.a.b.a_2.b.intValue() >= 15,
            "You are currently running with version %s of google-api-client. " +
                    "You need at least version 1.15 of google-api-client to run version " +
                    "1.22.0 of the postspottedendpoint library.", com.google.a.a.b.a_2.d);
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
  protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
    super.a(httpClientRequest);
  }

  /**
  * Create a request for the "GetAllPostSpotted" path.
  *
  * This request holds the parameters needed by the postspottedendpoint server.
  *
  * @param token Token which authenticate the user
  * @return the request
  */
  public GetAllPostSpotted getAllPostSpotted(String token) {
    GetAllPostSpotted request = new GetAllPostSpotted(token);
    // The hook runs before the caller sets any optional field, so it sees only the values given to
    // the constructor.
    a(request);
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
      this.token = v.a(token, "Required parameter token must be specified.");
    }

    /**
     * All four name/value hooks end in setParam, so whichever one the base class calls, the result
     * keeps this request's type.
     */
    @Override
    public com.google.a.a.b.c.b_2 a(
            String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public l c(String name, Object value) {
      return setParam(name, value);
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
  public GetPostSpotted getPostSpotted(Long postId, String token) {
    GetPostSpotted request = new GetPostSpotted(postId, token);
    a(request);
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
      this.id = v.a(postId, "Required parameter id must be specified.");
      this.token = v.a(token, "Required parameter token must be specified.");
    }

    @Override
    public com.google.a.a.b.c.b_2 a(String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public l c(String name, Object value) {
      return setParam(name, value);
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
  public PostSpotted postSpotted(String token, Post content) {
    PostSpotted request = new PostSpotted(token, content);
    a(request);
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
      this.token = v.a(token, "Required parameter token must be specified.");
    }

    @Override
    public com.google.a.a.b.c.b_2 a(
            String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public l c(String name, Object value) {
      return setParam(name, value);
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
  public ReportAbuse reportAbuse(Long postId, String token) {
    ReportAbuse request = new ReportAbuse(postId, token);
    a(request);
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
      this.id = v.a(postId, "Required parameter id must be specified.");
      this.token = v.a(token, "Required parameter token must be specified.");
    }

    @Override
    public com.google.a.a.b.c.b_2 a(
            String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
      return setParam(name, value);
    }

    @Override
    public l c(String name, Object value) {
      return setParam(name, value);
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
  public DeletePost deletePost(Long postId, String token) {
    DeletePost request = new DeletePost(postId, token);
    a(request);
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
      this.id = v.a(postId, "Required parameter id must be specified.");
      this.token = v.a(token, "Required parameter token must be specified.");
    }

  }

  /**
   * Builder for {@link PostSpottedApi}.
   *
   */
  public static final class Builder extends com.google.a.a.b.c.a.a_2.a_3 {

    /**
     * Each letter-named hook forwards to a typed setter: a(String) and d(String) go to setRootUrl,
     * b(String) and e(String) to setServicePath, c and f to setApplicationName, and both
     * initializer hooks to setGoogleClientRequestInitializer.
     */
    @Override
    public com.google.a.a.b.c.a_2.a_3 a(
            com.google.a.a.b.c.d_2 googleClientRequestInitializer) {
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
    public com.google.a.a.b.c.a.a_2.a_3 b(
            com.google.a.a.b.c.d_2 googleClientRequestInitializer) {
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
     * Creates a builder with the default root URL and service path.
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.a.a.d.c_2 jsonFactory,
                   r httpRequestInitializer) {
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
    public Builder setRootUrl(String rootUrl) {
      // The cast holds only while super.d returns this Builder, which is what lets the setters
      // chain.
      return (Builder) super.d(rootUrl);
    }

     /**
    * @param servicePath The Google API service path
    *
    */
    public Builder setServicePath(String servicePath) {
      return (Builder) super.e(servicePath);
    }

     /**
    * @param applicationName the name of the application making the request.
    *
    */
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.f(applicationName);
    }

     /**
    * @param googleClientRequestInitializer initializer for Google Client Requests
    *
    */
    public Builder setGoogleClientRequestInitializer(
            com.google.a.a.b.c.d_2 googleClientRequestInitializer) {
      return (Builder) super.b(googleClientRequestInitializer);
    }

  }
}
