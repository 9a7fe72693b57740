package it.welletor.dima.polisocial.spotted.endpoint.model;

import com.google.a.a.d.h;
import com.google.api.client.json.JsonString;
import com.google.a.a.f.j;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Model definition for SpottedLikeDislike, parsed from and serialized to JSON.
 */
public final class SpottedLikeDislike extends com.google.a.a.d.b_2 {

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
  public SpottedLikeDislike b() {
    // This narrowing cast keeps chained calls typed as SpottedLikeDislike. It holds only while the
    // inherited b() returns this runtime class.
    return (SpottedLikeDislike) super.b();
  }

  /**
   * Both string-and-value overloads route through setField, so the narrowing lives in one place.
   */
  @Override
  public com.google.a.a.d.b_2 b(String string, Object o) {
    return setField(string, o);
  }

  @Override
  public l c() {
    return b();
  }

  @Override
  public l c(String string, Object o) {
    return setField(string, o);
  }

  @Override
  public com.google.api.client.json.GenericJson clone() {
    return b();
  }

  public SpottedLikeDislike setField(String string, Object o) {
    return (SpottedLikeDislike) super.b(string, o);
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
