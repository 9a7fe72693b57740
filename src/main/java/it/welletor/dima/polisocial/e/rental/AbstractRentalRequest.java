package it.welletor.dima.polisocial.e.rental;

import com.google.a.a.f.l;

/**
 * Base class for all RentalApi requests.
 *
 * @param <T> type of response object
 */
public abstract class AbstractRentalRequest<T>
    extends com.google.a.a.b.c.a.b_2<T> {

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
   * Both a() and f() return the owning client through getRentalApi, so callers of either receive a
   * RentalApi.
   */
  @Override
  public com.google.a.a.b.c.a_2 a() {
    return getRentalApi();
  }

  @Override
  public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
    return setParameter(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.b_2 a(boolean disableGZipContent) {
    return setDisableGZipContent(disableGZipContent);
  }

  @Override
  public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
    return setParameter(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.a.b_2 b(boolean disableGZipContent) {
    return setDisableGZipContent(disableGZipContent);
  }

  @Override
  public l c(String parameterName, Object value) {
    return setParameter(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.a.a_2 f() {
    return getRentalApi();
  }

  /**
   * Uses super.f() because f is overridden to call this method. The constructor only accepts a
   * RentalApi, which is the type the cast expects.
   */
  public final RentalApi getRentalApi() {
    return (RentalApi) super.f();
  }

  public AbstractRentalRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (AbstractRentalRequest<T>) super.b(disableGZipContent);
  }

  /**
   * Calls super.b, not b, because b is overridden to call this method.
   */
  public AbstractRentalRequest<T> setParameter(String parameterName, Object value) {
    return (AbstractRentalRequest<T>) super.b(parameterName, value);
  }
}
