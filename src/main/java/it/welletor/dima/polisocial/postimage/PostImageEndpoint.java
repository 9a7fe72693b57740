/*
 * HTTP client for an image service. A builder fixes the transport, JSON factory and URLs, and
 * build() creates the client. Each public method creates one request object, passes it through
 * initialize and returns it unsent. fetchImage and fetchImages issue GETs for a post's Image or
 * ImageList, while uploadImage POSTs an Image as the body. Required parameters are null-checked in
 * each request constructor, so a missing argument throws NullPointerException before initialize
 * runs.
 */
package it.welletor.dima.polisocial.postimage;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.model.image.Image;
import it.welletor.dima.polisocial.model.image.ImageList;

import java.io.IOException;

/**
 * Client for the postimageendpoint service (v1).
 */
@SuppressWarnings("javadoc")
public class PostImageEndpoint extends AbstractGoogleJsonClient {

  // Refuses to load with a google-api-client older than 1.15.
  static {
    // Only major version 1 with minor 15 or higher passes: 1.14 fails the minor test and 2.0 fails
    // the major one. The IllegalStateException surfaces as ExceptionInInitializerError while the
    // class loads.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. "
            + "You need at least version 1.15 of google-api-client to run version "
            + "1.22.0 of the postimageendpoint library.", GoogleUtils.VERSION);
  }

  /**
   * Root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://backend-host.example/_ah/api/";

  /**
   * Service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "postimageendpoint/v1/";

  /**
   * @param builder builder
   */
  PostImageEndpoint(PostImageBuilder builder) {
    // The base class takes the URLs, transport and initializers from the builder, so the builder
    // setters must be called before build().
    super(builder);
  }

  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    // Delegates to the base class, which applies the builder's request initializer when one was
    // set; each factory method below calls this.
    super.initialize(httpClientRequest);
  }

  /**
   * Creates and initializes a request for {@code getImageFromPostId}.
   *
   * @param postId
   * @param token
   * @return the request
   */
  public FetchImageRequest fetchImage(Long postId, String token) throws IOException {
    FetchImageRequest result = new FetchImageRequest(postId, token);
    // initialize runs after the constructor, so a request initializer already sees postId and
    // token set.
    initialize(result);
    return result;
  }

  public class FetchImageRequest extends PostImageRequest<Image> {

    private static final String REST_PATH = "getImageFromPostId";

    /**
     * @param postId
     * @param token
     */
    protected FetchImageRequest(Long postId, String token) {
      super(PostImageEndpoint.this, "GET", REST_PATH, null, Image.class);
      // checkNotNull returns its argument, so the check and the assignment happen in one step; a
      // null postId throws NullPointerException with this message.
      this.postId = Preconditions.checkNotNull(postId, "Required parameter postId must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public FetchImageRequest set(String name, Object value) {
      return (FetchImageRequest) super.set(name, value);
    }

    /**
     * Key fields are the request's parameters; REST_PATH has no {postId} or {token} slot, so
     * neither becomes part of the path.
     */
    @Key
    private Long postId;

    @Key
    private String token;

  }
  /**
   * Creates and initializes a request for {@code getImagesFromPostId}.
   *
   * @param postId
   * @param token
   * @return the request
   */
  public FetchImagesRequest fetchImages(Long postId, String token) throws IOException {
    FetchImagesRequest result = new FetchImagesRequest(postId, token);
    initialize(result);
    return result;
  }

  public class FetchImagesRequest extends PostImageRequest<ImageList> {

    private static final String REST_PATH = "getImagesFromPostId";

    /**
     * @param postId
     * @param token
     */
    protected FetchImagesRequest(Long postId, String token) {
      super(PostImageEndpoint.this, "GET", REST_PATH, null, ImageList.class);
      this.postId = Preconditions.checkNotNull(postId, "Required parameter postId must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public FetchImagesRequest set(String name, Object value) {
      return (FetchImagesRequest) super.set(name, value);
    }

    @Key
    private Long postId;

    @Key
    private String token;

  }
  /**
   * Creates and initializes a request that posts an image to {@code postimage/{token}}.
   *
   * @param token
   * @param content the {@link Image}
   * @return the request
   */
  public UploadImageRequest uploadImage(String token, Image content) throws IOException {
    UploadImageRequest result = new UploadImageRequest(token, content);
    initialize(result);
    return result;
  }

  public class UploadImageRequest extends PostImageRequest<Image> {

    /**
     * {token} is filled from the token field below, so the token travels in the path while the
     * Image goes in the POST body.
     */
    private static final String REST_PATH = "postimage/{token}";

    /**
     * @param token
     * @param content the {@link Image}
     */
    protected UploadImageRequest(String token, Image content) {
      // content is serialized as the JSON body, and the reply is parsed into an Image.
      super(PostImageEndpoint.this, "POST", REST_PATH, content, Image.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public UploadImageRequest set(String name, Object value) {
      return (UploadImageRequest) super.set(name, value);
    }

    @Key
    private String token;

  }

  /**
   * Builder for {@link PostImageEndpoint}.
   */
  public static final class PostImageBuilder extends AbstractGoogleJsonClient.Builder {

    /**
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public PostImageBuilder(HttpTransport transport, JsonFactory jsonFactory,
                            HttpRequestInitializer httpRequestInitializer) {
      // Starts from DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH, which setRootUrl and setServicePath
      // can replace before build(). The final false turns off the legacy data wrapper, so bodies
      // are plain JSON without a data envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link PostImageEndpoint}. */
    @Override
    public PostImageEndpoint build() {
      // Each call makes a new client from the builder's current settings.
      return new PostImageEndpoint(this);
    }

    @Override
    public PostImageBuilder setRootUrl(String rootUrl) {
      // The cast keeps the chain typed as PostImageBuilder; the setter overrides below do the
      // same.
      return (PostImageBuilder) super.setRootUrl(rootUrl);
    }

    @Override
    public PostImageBuilder setServicePath(String servicePath) {
      return (PostImageBuilder) super.setServicePath(servicePath);
    }

    @Override
    public PostImageBuilder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (PostImageBuilder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public PostImageBuilder setApplicationName(String applicationName) {
      return (PostImageBuilder) super.setApplicationName(applicationName);
    }
  }
}
