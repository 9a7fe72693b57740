package it.welletor.dima.polisocial.initiativelikegoing;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * InitiativeLikeGoing request base class.
 */
public abstract class AbstractInitiativeLikeGoingRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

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

  /**
   * a() and f() both return the same client through getClient.
   */
  @Override
  public com.google.a.a.b.c.a_2 a() {
    return getClient();
  }

  @Override
  public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.b_2 a(boolean prettyPrint) {
    return setPrettyPrint(prettyPrint);
  }

  @Override
  public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.a.b_2 b(boolean prettyPrint) {
    return setPrettyPrint(prettyPrint);
  }

  @Override
  public l c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.a.a_2 f() {
    return getClient();
  }

  public final InitiativeLikeGoingClient getClient() {
    // Must call super.f(), because f() is overridden above to call this method. The constructor
    // only takes an InitiativeLikeGoingClient, which is the type this cast expects.
    return (InitiativeLikeGoingClient) super.f();
  }

  public AbstractInitiativeLikeGoingRequest<T> setPrettyPrint(boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  public AbstractInitiativeLikeGoingRequest<T> set(String parameterName, Object value) {
    // Calls super.b directly, because the b override above calls set and would loop. Subclasses
    // override set again to return their own type through setParameter.
    return (AbstractInitiativeLikeGoingRequest<T>) super.b(parameterName, value);
  }

}
