package it.welletor.dima.polisocial.initiativelikegoing;

import com.google.api.client.util.Key;

/**
 * InitiativeLikeGoing request base class.
 */
public abstract class AbstractInitiativeLikeGoingRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client client the request belongs to
   * @param method HTTP Method
   * @param uriTemplate URI template of the request path
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public AbstractInitiativeLikeGoingRequest(InitiativeLikeGoingClient client, String method,
      String uriTemplate, Object content, Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  // Query parameters common to all requests.
  @Key
  private String alt;

  @Key
  private String fields;

  @Key
  private String key;

  @Key("oauth_token")
  private String oauthToken;

  @Key
  private Boolean prettyPrint;

  @Key
  private String quotaUser;

  @Key
  private String userIp;

  @Override
  public final InitiativeLikeGoingClient getAbstractGoogleClient() {
    // Must call super.getAbstractGoogleClient(), because this method overrides it. The constructor
    // only takes an InitiativeLikeGoingClient, which is the type this cast expects.
    return (InitiativeLikeGoingClient) super.getAbstractGoogleClient();
  }

  public AbstractInitiativeLikeGoingRequest<T> setPrettyPrint(boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  @Override
  public AbstractInitiativeLikeGoingRequest<T> set(String parameterName, Object value) {
    // Calls super.set, because this method overrides it. Subclasses
    // override set again to return their own type through setParameter.
    return (AbstractInitiativeLikeGoingRequest<T>) super.set(parameterName, value);
  }

}
