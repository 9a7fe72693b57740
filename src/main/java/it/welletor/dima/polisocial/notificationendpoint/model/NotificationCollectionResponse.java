package it.welletor.dima.polisocial.notificationendpoint.model;

import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for NotificationCollectionResponse.
 *
 * <p> Data model class that is parsed from and serialized into the JSON exchanged with the
 * notificationendpoint. </p>
 */
public final class NotificationCollectionResponse extends com.google.api.client.json.GenericJson {

  static {
    Data.nullOf(Notification.class);
  }

  @com.google.api.client.util.Key
  private List<Notification> items;

  /**
   * The value may be {@code null}.
   */
  public List<Notification> getItems() {
    return items;
  }

  @com.google.api.client.util.Key
  private String nextPageToken;

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public NotificationCollectionResponse set(String name, Object value) {
    return (NotificationCollectionResponse) super.set(name, value);
  }

  @Override
  public NotificationCollectionResponse clone() {
    return (NotificationCollectionResponse) super.clone();
  }

}
