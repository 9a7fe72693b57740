package it.welletor.dima.polisocial.initiativelikegoing.model;

import com.google.a.a.f.h;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for LikeGoingCollection.
 */
public final class LikeGoingCollection extends com.google.a.a.d.b_2 {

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

    h.a(LikeGoing.class);
  }

  /**
   * Every copy path ends in copy() and every name-based setter in set(String, Object), so those
   * two methods govern the behaviour.
   */
  @Override
  public com.google.a.a.d.b_2 b() {
    return copy();
  }

  @Override
  public com.google.a.a.d.b_2 b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public l c() {
    return copy();
  }

  @Override
  public l c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.api.client.json.GenericJson clone() {
    return copy();
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<LikeGoing> getItems() {
    return items;
  }

  public LikeGoingCollection set(String name, Object value) {
    return (LikeGoingCollection) super.b(name, value);
  }

  public LikeGoingCollection copy() {
    // Must call super.b(), because b() is overridden above to call copy().
    return (LikeGoingCollection) super.b();
  }

}
