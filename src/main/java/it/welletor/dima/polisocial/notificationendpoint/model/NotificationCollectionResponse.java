package it.welletor.dima.polisocial.notificationendpoint.model;

import com.google.a.a.f.h;
import com.google.a.a.f.l;

import java.util.List;

/**
 * Model definition for NotificationCollectionResponse.
 *
 * <p> Data model class that is parsed from and serialized into the JSON exchanged with the
 * notificationendpoint. </p>
 */
public final class NotificationCollectionResponse extends com.google.a.a.d.b_2 {

  static {
    h.a(Notification.class);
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
  public com.google.a.a.d.b_2 b() {
    return clone();
  }

  @Override
  public com.google.a.a.d.b_2 b(String name, Object value) {
    return setParameter(name, value);
  }

  @Override
  public l c() {
    return clone();
  }

  @Override
  public l c(String name, Object value) {
    return setParameter(name, value);
  }

  public NotificationCollectionResponse setParameter(String name, Object value) {
    return (NotificationCollectionResponse) super.b(name, value);
  }

  @Override
  public NotificationCollectionResponse clone() {
    return (NotificationCollectionResponse) super.b();
  }

}
