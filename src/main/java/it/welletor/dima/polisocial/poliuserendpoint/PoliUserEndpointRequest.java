package it.welletor.dima.polisocial.poliuserendpoint;


/**
 * PoliUserEndpoint request.
 */
public abstract class PoliUserEndpointRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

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
  public final PoliUserEndpoint getAbstractGoogleClient() {
    return (PoliUserEndpoint) super.getAbstractGoogleClient();
  }

  @Override
  public PoliUserEndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (PoliUserEndpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public PoliUserEndpointRequest<T> set(String name, Object value) {
    return (PoliUserEndpointRequest<T>) super.set(name, value);
  }
}
