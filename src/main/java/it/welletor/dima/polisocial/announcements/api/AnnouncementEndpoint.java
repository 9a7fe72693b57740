package it.welletor.dima.polisocial.announcements.api;

import com.google.a.a.b.c.d_2;
import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;
import com.google.a.a.f.v;

import it.welletor.dima.polisocial.announcements.model.AnnouncementCollection;

/**
 * Service definition for myannouncementsendpoint.
 */
public class AnnouncementEndpoint extends com.google.a.a.b.c.a.a_2 {

  static {
    // Ensure that the google-api-client library being used is a supported version.
    v.b(com.google.a.a.b.a_2.a == 1 && com.google.a.a.b.a_2.b >= 15,
        "You are currently running with version %s of google-api-client. " +
            "You need at least version 1.15 of google-api-client to run version " +
            "1.22.0 of the myannouncementsendpoint library.", com.google.a.a.b.a_2.d);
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
  protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
    super.a(httpClientRequest);
  }

  /**
   * Creates a GET request for the announcement list and initializes it.
   */
  public ListRequest listAnnouncements(String token, Long userId) {
    // The request goes through a(...) before it is returned. Callers therefore get it already
    // initialized and can still change fields afterwards.
    ListRequest result = new ListRequest(token, userId);
    a(result);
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

      this.token = v.a(token, "Required parameter token must be specified.");
      this.userId = v.a(userId, "Required parameter userId must be specified.");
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

    /**
     * Every inherited name-value setter returns through set, so callers of any base type get this
     * same ListRequest back.
     */
    @Override
    public com.google.a.a.b.c.b_2 a(String name, Object value) {
      return set(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
      return set(name, value);
    }

    @Override
    public l c(String name, Object value) {
      return set(name, value);
    }

  }


  /**
   * Creates a DELETE request for announcements and initializes it.
   */
  public DeleteRequest deleteAnnouncement(String entityKey, String userStringId, Long entityLongId) {
    // The arguments go to the constructor in the same order: entityKey, userStringId,
    // entityLongId.
    DeleteRequest result = new DeleteRequest(entityKey, userStringId, entityLongId);
    a(result);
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
      this.token = v.a(entityKey, "Required parameter token must be specified.");
      this.ids = v.a(userStringId, "Required parameter ids must be specified.");
      this.userId = v.a(entityLongId, "Required parameter userId must be specified.");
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

    @Override
    public com.google.a.a.b.c.b_2 a(String name, Object value) {
      return set(name, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
      return set(name, value);
    }

    @Override
    public l c(String name, Object value) {
      return set(name, value);
    }

  }


  /**
   * Builder for {@link AnnouncementEndpoint}.
   */
  public static final class Builder extends com.google.a.a.b.c.a.a_2.a_3 {

    /**
     * Returns a new builder for the given transport, JSON factory and request initializer.
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.a.a.d.c_2 jsonFactory,
                   r httpRequestInitializer) {
      // Starts from DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH. Calling withRootUrl or
      // withServicePath before build replaces them.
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

    /**
     * Each with-method calls the super version directly. The overrides below route back into these
     * methods, so calling this.d, this.e, this.f or this.b here would recurse forever.
     */
    public Builder withRootUrl(String rootUrl) {
      return (Builder) super.d(rootUrl);
    }

    public Builder withServicePath(String servicePath) {
      return (Builder) super.e(servicePath);
    }

    public Builder withApplicationName(String applicationName) {
      return (Builder) super.f(applicationName);
    }

    public Builder withRequestInitializer(d_2 httpRequestInitializer) {
      return (Builder) super.b(httpRequestInitializer);
    }

    /**
     * Both a(d_2) and b(d_2) end in withRequestInitializer. Likewise a(String) and d(String) set
     * the root URL, b(String) and e(String) the service path, and c and f the application name.
     */
    @Override
    public com.google.a.a.b.c.a_2.a_3 a(d_2 httpRequestInitializer) {
      return withRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 a(String rootUrl) {
      return withRootUrl(rootUrl);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 b(String servicePath) {
      return withServicePath(servicePath);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 b(d_2 httpRequestInitializer) {
      return withRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 c(String applicationName) {
      return withApplicationName(applicationName);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 d(String rootUrl) {
      return withRootUrl(rootUrl);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 e(String servicePath) {
      return withServicePath(servicePath);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 f(String applicationName) {
      return withApplicationName(applicationName);
    }
  }
}
