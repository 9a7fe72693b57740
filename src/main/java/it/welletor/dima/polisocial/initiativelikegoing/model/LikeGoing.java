package it.welletor.dima.polisocial.initiativelikegoing.model;

import com.google.a.a.d.h;
import com.google.api.client.json.JsonString;
import com.google.a.a.f.j;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Model definition for LikeGoing.
 */
public final class LikeGoing extends com.google.a.a.d.b_2 {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean hasGoing;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean hasLike;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long postId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime timestamp;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * Every clone and copy path ends in copy(), and every name-based setter ends in set(String,
   * Object).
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
  public Boolean getHasGoing() {
    // null is distinct from false here. Unboxing the result into a boolean throws
    // NullPointerException when the value is absent.
    return hasGoing;
  }

  /**
   * @param hasGoing hasGoing or {@code null} for none
   */
  public LikeGoing setHasGoing(Boolean hasGoing) {
    // Setters return this so calls can be chained, e.g. new
    // LikeGoing().setPostId(1L).setUserId(2L).setHasLike(true).
    this.hasGoing = hasGoing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getHasLike() {
    return hasLike;
  }

  /**
   * @param hasLike hasLike or {@code null} for none
   */
  public LikeGoing setHasLike(Boolean hasLike) {
    this.hasLike = hasLike;
    return this;
  }

  /**
   * @param postId postId or {@code null} for none
   */
  public LikeGoing setPostId(Long postId) {
    this.postId = postId;
    return this;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public LikeGoing setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public LikeGoing setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  public LikeGoing set(String name, Object value) {
    // Must call super.b(name, value), because the two-argument b is overridden above to call this
    // method.
    return (LikeGoing) super.b(name, value);
  }

  public LikeGoing copy() {
    // Must call super.b(), because b() is overridden above to call this method.
    return (LikeGoing) super.b();
  }

}
