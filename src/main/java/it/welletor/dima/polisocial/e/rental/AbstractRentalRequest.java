package it.welletor.dima.polisocial.e.rental;


/**
 * Base class for all RentalApi requests.
 *
 * @param <T> type of response object
 */
public abstract class AbstractRentalRequest<T>
    extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /**
   * @param rentalApi API client
   * @param httpMethod HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content the request content or {@code null} for none
   * @param responseClass response class to parse into
   */
  public AbstractRentalRequest(RentalApi rentalApi,
      String httpMethod, String uriTemplate, Object content, Class<T> responseClass) {
    // Every RentalApi request is built through this constructor. The GET requests pass null
    // content.
    super(rentalApi, httpMethod, uriTemplate, content, responseClass);
  }

  /** Data format for response. */
  @com.google.api.client.util.Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /** API key. */
  @com.google.api.client.util.Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  /**
   * Uses super.getAbstractGoogleClient() because this method overrides it. The constructor only accepts a
   * RentalApi, which is the type the cast expects.
   */
  @Override
  public final RentalApi getAbstractGoogleClient() {
    return (RentalApi) super.getAbstractGoogleClient();
  }

  @Override
  public AbstractRentalRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (AbstractRentalRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  /**
   * Calls super.set, not set, because this method overrides it.
   */
  @Override
  public AbstractRentalRequest<T> set(String parameterName, Object value) {
    return (AbstractRentalRequest<T>) super.set(parameterName, value);
  }
}
