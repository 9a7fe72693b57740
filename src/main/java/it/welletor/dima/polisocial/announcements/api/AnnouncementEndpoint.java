package it.welletor.dima.polisocial.announcements.api;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import it.welletor.dima.polisocial.announcements.model.AnnouncementCollection;

/**
 * Service definition for myannouncementsendpoint.
 */
public class AnnouncementEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // Ensure that the google-api-client library being used is a supported version.
    Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
            "You need at least version 1.15 of google-api-client to run version " +
            "1.22.0 of the myannouncementsendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The encoded root URL of the service.
   */
  private static final String DEFAULT_ROOT_URL = "https://api-host.example/_ah/api/";

  /**
   * The encoded service path of the service.
   */
  private static final String DEFAULT_SERVICE_PATH = "myannouncementsendpoint/v1/";

  /**
   * Creates the service from a {@link Builder}.
   */
  AnnouncementEndpoint(Builder builder) {
    super(builder);
  }

  /**
   * Adds nothing to the inherited behaviour. It is the single hook that each request factory below
   * passes its new request through.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Creates a GET request for the announcement list and initializes it.
   */
  public ListRequest listAnnouncements(String token, Long userId) throws java.io.IOException {
    // The request goes through initialize(...) before it is returned. Callers therefore get it already
    // initialized and can still change fields afterwards.
    ListRequest result = new ListRequest(token, userId);
    initialize(result);
    return result;
  }

  /**
   * Request for the announcement list of a user.
   */
  public class ListRequest extends AbstractAnnouncementRequest<AnnouncementCollection> {

    /**
     * The placeholder names match the token and userId fields below, so rename them together.
     */
    private static final String REST_PATH = "collectionresponse_responseobject/{token}/{userId}";


    /**
     * Creates a GET request for the announcement list; token and userId are required.
     */
    protected ListRequest(String token, Long userId) {
      super(AnnouncementEndpoint.this, "GET", REST_PATH, null, AnnouncementCollection.class);

      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }



    @Key
    private String token;



    @Key
    private Long userId;


    /**
     * The constructor leaves limit null. It changes only through set.
     */
    @Key
    private Integer limit;


    @Override
    public ListRequest set(String name, Object value) {
      return (ListRequest) super.set(name, value);
    }

  }


  /**
   * Creates a DELETE request for announcements and initializes it.
   */
  public DeleteRequest deleteAnnouncement(String entityKey, String userStringId, Long entityLongId) throws java.io.IOException {
    // The arguments go to the constructor in the same order: entityKey, userStringId,
    // entityLongId.
    DeleteRequest result = new DeleteRequest(entityKey, userStringId, entityLongId);
    initialize(result);
    return result;
  }

  /**
   * Request that deletes announcements by their ids.
   */
  public class DeleteRequest extends AbstractAnnouncementRequest<Void> {

    private static final String REST_PATH = "announcements/{token}/{ids}/{userId}";


    /**
     * Creates a DELETE request; token, ids and userId are required.
     */
    protected DeleteRequest(String entityKey, String userStringId, Long entityLongId) {
      super(AnnouncementEndpoint.this, "DELETE", REST_PATH, null, Void.class);
      // The names change here. entityKey fills token, userStringId fills ids and entityLongId
      // fills userId, matching the placeholders in REST_PATH.
      this.token = Preconditions.checkNotNull(entityKey, "Required parameter token must be specified.");
      this.ids = Preconditions.checkNotNull(userStringId, "Required parameter ids must be specified.");
      this.userId = Preconditions.checkNotNull(entityLongId, "Required parameter userId must be specified.");
    }


    @Key
    private String token;

    @Key
    private String ids;

    @Key
    private Long userId;



    @Override
    public DeleteRequest set(String name, Object value) {
      return (DeleteRequest) super.set(name, value);
    }

  }


  /**
   * Builder for {@link AnnouncementEndpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns a new builder for the given transport, JSON factory and request initializer.
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                   HttpRequestInitializer httpRequestInitializer) {
      // Starts from DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH. Calling setRootUrl or
      // setServicePath before build replaces them.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link AnnouncementEndpoint}. */
    public AnnouncementEndpoint build() {
      return new AnnouncementEndpoint(this);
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
    public Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer httpRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(httpRequestInitializer);
    }

  }
}
