package it.welletor.dima.polisocial.spotted.endpoint.model;

import com.google.a.a.d.h;
import com.google.a.a.f.j;
import com.google.a.a.f.l;
import com.google.a.a.f.n;

/**
 * Model definition for SpottedLikeDislike, parsed from and serialized to JSON.
 */
public final class SpottedLikeDislike extends com.google.a.a.d.b_2 {

  /**
   * The value may be {@code null}.
   */
  @n
    private Boolean hasDisLike;

  /**
   * The value may be {@code null}.
   */
  @n
    private Boolean hasLike;

  /**
   * The value may be {@code null}.
   */
  @h
  @n
    private Long id;


  /**
   * The value may be {@code null}.
   */
  @h
  @n
    private Long postId;

  /**
   * The value may be {@code null}.
   */
  @n
    private j timestamp;

  /**
   * The value may be {@code null}.
   */
  @h
  @n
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
  public Object clone() {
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

  public SpottedLikeDislike setTimestamp(final j timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public SpottedLikeDislike setUserId(final Long userId) {
    this.userId = userId;
    return this;
  }

}
