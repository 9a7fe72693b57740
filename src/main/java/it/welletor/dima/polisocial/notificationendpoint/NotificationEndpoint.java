package it.welletor.dima.polisocial.notificationendpoint;

import com.google.a.a.b.c.d_2;
import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.v;
import it.welletor.dima.polisocial.notificationendpoint.model.Notification;
import it.welletor.dima.polisocial.notificationendpoint.model.NotificationCollectionResponse;

/**
 * Service definition for NotificationEndpoint (v1).
 */
public class NotificationEndpoint extends com.google.a.a.b.c.a.a_2 {

  static {
    v.b(
        com.google.a.a.b.a_2.a == 1 && com.google.a.a.b.a_2.b >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the notificationendpoint library.", com.google.a.a.b.a_2.d);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "notificationendpoint/v1/";

  /**
   * @param builder builder
   */
  NotificationEndpoint(Builder builder) {
    super(builder);
  }

  @Override
  protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
    super.a(httpClientRequest);
  }

  /**
   * Creates and initializes a GET request listing the notifications of a user.
   *
   * @return the request
   */
  public ListNotifications listNotifications(String token, Long userId) {
    ListNotifications result = new ListNotifications(token, userId);
    a(result);
    return result;
  }

  public class ListNotifications extends NotificationEndpointRequest<NotificationCollectionResponse> {

    private static final String REST_PATH = "collectionresponse_notification/{token}/{userId}";

    /**
     * Creates a GET request listing the notifications of a user.
     */
    protected ListNotifications(String token, Long userId) {
      super(NotificationEndpoint.this, "GET", REST_PATH, null, NotificationCollectionResponse.class);
      this.token = v.a(token, "Required parameter token must be specified.");
      this.userId = v.a(userId, "Required parameter userId must be specified.");
    }

    @Override
    public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public l c(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Long userId;

    @com.google.api.client.util.Key
    private String cursor;

    public ListNotifications setCursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @com.google.api.client.util.Key
    private Integer limit;

    public ListNotifications setLimit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public ListNotifications setParameter(String parameterName, Object value) {
      return (ListNotifications) super.setParameter(parameterName, value);
    }

  }

  /**
   * Creates and initializes a PUT request updating a notification.
   *
   * @param content the {@link it.welletor.dima.polisocial.notificationendpoint.model.Notification}
   * @return the request
   */
  public UpdateNotification updateNotification(String token, Notification content) {
    UpdateNotification result = new UpdateNotification(token, content);
    a(result);
    return result;
  }

  public class UpdateNotification extends NotificationEndpointRequest<Notification> {

    private static final String REST_PATH = "notification/{token}";

    /**
     * Creates a PUT request updating a notification.
     *
     * @param content the {@link it.welletor.dima.polisocial.notificationendpoint.model.Notification}
     */
    protected UpdateNotification(String token, Notification content) {
      super(NotificationEndpoint.this, "PUT", REST_PATH, content, Notification.class);
      this.token = v.a(token, "Required parameter token must be specified.");
    }

    @Override
    public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @Override
    public l c(String parameterName, Object value) {
      return setParameter(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @Override
    public UpdateNotification setParameter(String parameterName, Object value) {
      return (UpdateNotification) super.setParameter(parameterName, value);
    }

  }

  /**
   * Builder for {@link NotificationEndpoint}.
   */
  public static final class Builder extends com.google.a.a.b.c.a.a_2.a_3 {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.a.a.d.c_2 jsonFactory,
        r httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 a(d_2 googleClientRequestInitializer) {
      return setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 a(String rootUrl) {
      return setRootUrl(rootUrl);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 b(String servicePath) {
      return setServicePath(servicePath);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 b(d_2 googleClientRequestInitializer) {
      return setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public com.google.a.a.b.c.a_2.a_3 c(String applicationName) {
      return setApplicationName(applicationName);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 d(String rootUrl) {
      return setRootUrl(rootUrl);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 e(String servicePath) {
      return setServicePath(servicePath);
    }

    @Override
    public com.google.a.a.b.c.a.a_2.a_3 f(String applicationName) {
      return setApplicationName(applicationName);
    }

    /** Builds a new instance of {@link NotificationEndpoint}. */
    public NotificationEndpoint build() {
      return new NotificationEndpoint(this);
    }

    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.d(rootUrl);
    }

    public Builder setServicePath(String servicePath) {
      return (Builder) super.e(servicePath);
    }

    public Builder setApplicationName(String applicationName) {
      return (Builder) super.f(applicationName);
    }

    public Builder setGoogleClientRequestInitializer(
        d_2 googleClientRequestInitializer) {
      return (Builder) super.b(googleClientRequestInitializer);
    }
  }
}
