package it.welletor.dima.polisocial.spotted.endpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for SpottedLikeDislike, parsed from and serialized to JSON.
 */
public final class SpottedLikeDislike extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
    private Boolean hasDisLike;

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

  @Override
  public SpottedLikeDislike clone() {
    // This narrowing cast keeps chained calls typed as SpottedLikeDislike. It holds only while the
    // inherited clone() returns this runtime class.
    return (SpottedLikeDislike) super.clone();
  }

  @Override
  public SpottedLikeDislike set(String fieldName, Object value) {
    return (SpottedLikeDislike) super.set(fieldName, value);
  }


  /**
   * Each setter returns this, so a like can be built in one chain, e.g.
   * setPostId(..).setUserId(..).setHasLike(true). The flags are Boolean, so an unset flag stays
   * null, which is distinct from false.
   */
  public SpottedLikeDislike setHasDisLike(final Boolean hasDisLike) {
    this.hasDisLike = hasDisLike;
    return this;
  }

  public SpottedLikeDislike setHasLike(final Boolean hasLike) {
    this.hasLike = hasLike;
    return this;
  }

  public SpottedLikeDislike setPostId(final Long postId) {
    this.postId = postId;
    return this;
  }

  public SpottedLikeDislike setTimestamp(final com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public SpottedLikeDislike setUserId(final Long userId) {
    this.userId = userId;
    return this;
  }

}
