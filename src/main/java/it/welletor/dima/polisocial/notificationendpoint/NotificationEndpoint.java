package it.welletor.dima.polisocial.notificationendpoint;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.notificationendpoint.model.Notification;
import it.welletor.dima.polisocial.notificationendpoint.model.NotificationCollectionResponse;

/**
 * Service definition for NotificationEndpoint (v1).
 */
public class NotificationEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the notificationendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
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
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Creates and initializes a GET request listing the notifications of a user.
   *
   * @return the request
   */
  public ListNotifications listNotifications(String token, Long userId) throws java.io.IOException {
    ListNotifications result = new ListNotifications(token, userId);
    initialize(result);
    return result;
  }

  public class ListNotifications extends NotificationEndpointRequest<NotificationCollectionResponse> {

    private static final String REST_PATH = "collectionresponse_notification/{token}/{userId}";

    /**
     * Creates a GET request listing the notifications of a user.
     */
    protected ListNotifications(String token, Long userId) {
      super(NotificationEndpoint.this, "GET", REST_PATH, null, NotificationCollectionResponse.class);
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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
    public ListNotifications set(String parameterName, Object value) {
      return (ListNotifications) super.set(parameterName, value);
    }

  }

  /**
   * Creates and initializes a PUT request updating a notification.
   *
   * @param content the {@link it.welletor.dima.polisocial.notificationendpoint.model.Notification}
   * @return the request
   */
  public UpdateNotification updateNotification(String token, Notification content) throws java.io.IOException {
    UpdateNotification result = new UpdateNotification(token, content);
    initialize(result);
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
      this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @com.google.api.client.util.Key
    private String token;

    @Override
    public UpdateNotification set(String parameterName, Object value) {
      return (UpdateNotification) super.set(parameterName, value);
    }

  }

  /**
   * Builder for {@link NotificationEndpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link NotificationEndpoint}. */
    public NotificationEndpoint build() {
      return new NotificationEndpoint(this);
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
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
