package it.welletor.dima.polisocial.initiativelikegoing.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for LikeGoing.
 */
public final class LikeGoing extends com.google.api.client.json.GenericJson {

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

  @Override
  public LikeGoing set(String name, Object value) {
    return (LikeGoing) super.set(name, value);
  }

  @Override
  public LikeGoing clone() {
    return (LikeGoing) super.clone();
  }

}
