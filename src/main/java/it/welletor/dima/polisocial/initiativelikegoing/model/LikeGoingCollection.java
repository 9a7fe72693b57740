package it.welletor.dima.polisocial.initiativelikegoing.model;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for LikeGoingCollection.
 */
public final class LikeGoingCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<LikeGoing> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  static {

    Data.nullOf(LikeGoing.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<LikeGoing> getItems() {
    return items;
  }

  @Override
  public LikeGoingCollection set(String name, Object value) {
    return (LikeGoingCollection) super.set(name, value);
  }

  @Override
  public LikeGoingCollection clone() {
    return (LikeGoingCollection) super.clone();
  }

}
