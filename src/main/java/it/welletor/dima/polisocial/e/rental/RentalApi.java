package it.welletor.dima.polisocial.e.rental;

import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.e.rental.model.RentalCollection;

/**
 * Service definition for the rentalendpoint API (v1).
 */
public class RentalApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  // Checks the google-api-client version this library was generated for.
  static {
    // The condition requires the first field to equal 1 and the second to be at least 15, matching
    // the 1.15 floor named in the message. For example, 1 and 14 fails, 1 and 22 passes, and 2 and
    // 0 fails because the first field must be exactly 1.
    Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the rentalendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://social-app.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "rentalendpoint/v1/";

  /**
   * @param builder builder
   */
  RentalApi(Builder builder) {
    super(builder);
  }

  /**
   * Every factory method below passes its new request through this method before returning it, so
   * logic added here applies to each request this client creates.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Creates a request that sends a rental to the server.
   *
   * @param token the session token associated with your session
   * @param content the {@link it.welletor.dima.polisocial.e.rental.model.Rental}
   * @return the request
   */
  public FindLocationAndAddRental findLocationAndAddRental(String token, it.welletor.dima.polisocial.e.rental.model.Rental content) throws java.io.IOException {
    FindLocationAndAddRental result = new FindLocationAndAddRental(token, content);
    // The request goes through initialize(...) before it is handed out. Returning it first would skip the
    // per-request step above.
    initialize(result);
    return result;
  }

  /**
   * This is an inner, non-static class whose constructor passes RentalApi.this, so instances come
   * only from an existing client, normally via findLocationAndAddRental.
   */
  public class FindLocationAndAddRental extends AbstractRentalRequest<it.welletor.dima.polisocial.e.rental.model.Rental> {

    /**
     * The {token} placeholder has the same name as the token field below. Renaming one without the
     * other breaks the link between them.
     */
    private static final String REST_PATH = "findLocationAndAddRental/{token}";

    /**
     * the session token associated with your session
     */
    @com.google.api.client.util.Key
    private String token;

    /**
     * Creates a POST request for "findLocationAndAddRental/{token}".
     *
     * @param token the session token associated with your session
     * @param content the {@link it.welletor.dima.polisocial.e.rental.model.Rental}
     */
    protected FindLocationAndAddRental(String token, it.welletor.dima.polisocial.e.rental.model.Rental content) {
      super(RentalApi.this, "POST", REST_PATH, content, it.welletor.dima.polisocial.e.rental.model.Rental.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * The set override routes to withParameter, so every inherited path
     * returns this concrete request type.
     */

    @Override
    public AbstractRentalRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    /**
     * This calls super.set rather than set, because set is overridden
     * to call this method and would recurse without end. The cast holds only while the inherited
     * method returns this object.
     */
    public FindLocationAndAddRental withParameter(String parameterName, Object value) {
      return (FindLocationAndAddRental) super.set(parameterName, value);
    }

  }

  public GetRentalById getRentalById(Long id, String token) throws java.io.IOException {
    GetRentalById result = new GetRentalById(id, token);
    initialize(result);
    return result;
  }

  public class GetRentalById extends AbstractRentalRequest<it.welletor.dima.polisocial.e.rental.model.Rental> {

    /**
     * Unlike the other paths, this one has no placeholders, so neither id nor token appears in the
     * path itself.
     */
    private static final String REST_PATH = "getRental";

    @com.google.api.client.util.Key
    private String token;
    @com.google.api.client.util.Key
    private Long id;

    /**
     * Creates a GET request for "getRental" with the given id.
     */
    protected GetRentalById(Long id, String token) {
      // A GET carries no body, hence the null content. The id is checked before the token.
      super(RentalApi.this, "GET", REST_PATH, null, it.welletor.dima.polisocial.e.rental.model.Rental.class);
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public AbstractRentalRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    public GetRentalById withParameter(String parameterName, Object value) {
      return (GetRentalById) super.set(parameterName, value);
    }
  }

  public GetRentalByToken getRentalByToken(String token) throws java.io.IOException {
    GetRentalByToken result = new GetRentalByToken(token);
    initialize(result);
    return result;
  }

  /**
   * Answers with a RentalCollection, one page of rentals, rather than a single Rental.
   */
  public class GetRentalByToken  extends AbstractRentalRequest<it.welletor.dima.polisocial.e.rental.model.RentalCollection> {

    private static final String REST_PATH = "rental/{token}";

    @com.google.api.client.util.Key
    private String token;
    @com.google.api.client.util.Key
    private Long locationId;
    @com.google.api.client.util.Key
    private java.lang.Integer price;
    @com.google.api.client.util.Key
    private com.google.api.client.util.DateTime date;

    @com.google.api.client.util.Key
    private String cursor;
    @com.google.api.client.util.Key
    private Integer limit;

    protected GetRentalByToken(String token) {
      super(RentalApi.this, "GET", REST_PATH, null, RentalCollection.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * These filters are optional and set after construction. Each setter returns this so calls can
     * be chained, and passing null sets the field back to null.
     */
    public GetRentalByToken setPrice(Integer price) {
      this.price = price;
      return this;
    }
    public GetRentalByToken setLocationId(Long locationId){
      this.locationId = locationId;
      return this;
    }

    @Override
    public AbstractRentalRequest set(String parameterName, Object value) {
      return withParameter(parameterName, value);
    }

    public GetRentalByToken withParameter(String parameterName, Object value) {
      return (GetRentalByToken) super.set(parameterName, value);
    }

  }

  /**
   * The constructor seeds DEFAULT_ROOT_URL and DEFAULT_SERVICE_PATH, and the setters below can
   * replace them before build().
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Constructor.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link RentalApi}. */
    public RentalApi build() {
      return new RentalApi(this);
    }

    /**
     * Must call super.setRootUrl, because this method overrides it. The cast expects the
     * inherited method to return this builder.
     */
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
