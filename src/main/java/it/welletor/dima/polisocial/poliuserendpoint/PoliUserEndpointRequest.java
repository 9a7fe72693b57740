package it.welletor.dima.polisocial.poliuserendpoint;

import com.google.a.a.f.l;

/**
 * PoliUserEndpoint request.
 */
public abstract class PoliUserEndpointRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

  /**
   * @param client endpoint client
   * @param method HTTP method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content object serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public PoliUserEndpointRequest(
      PoliUserEndpoint client,
      String method,
      String uriTemplate,
      Object content,
      Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  // Standard query parameters sent with the request.
  @com.google.api.client.util.Key
  private String alt;

  @com.google.api.client.util.Key
  private String fields;

  @com.google.api.client.util.Key
  private String key;

  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  @com.google.api.client.util.Key
  private String quotaUser;

  @com.google.api.client.util.Key
  private String userIp;

  @Override
  public com.google.a.a.b.c.a_2 a() {
    return getClient();
  }

  @Override
  public com.google.a.a.b.c.b_2 a(String name, Object value) {
    return setParameter(name, value);
  }

  @Override
  public com.google.a.a.b.c.b_2 a(boolean disableGZipContent) {
    return setDisableGZipContent(disableGZipContent);
  }

  @Override
  public com.google.a.a.b.c.a.b_2 b(String name, Object value) {
    return setParameter(name, value);
  }

  @Override
  public com.google.a.a.b.c.a.b_2 b(boolean disableGZipContent) {
    return setDisableGZipContent(disableGZipContent);
  }

  @Override
  public l c(String name, Object value) {
    return setParameter(name, value);
  }

  @Override
  public com.google.a.a.b.c.a.a_2 f() {
    return getClient();
  }

  public final PoliUserEndpoint getClient() {
    return (PoliUserEndpoint) super.f();
  }

  public PoliUserEndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (PoliUserEndpointRequest<T>) super.b(disableGZipContent);
  }

  public PoliUserEndpointRequest<T> setParameter(String name, Object value) {
    return (PoliUserEndpointRequest<T>) super.b(name, value);
  }
}
