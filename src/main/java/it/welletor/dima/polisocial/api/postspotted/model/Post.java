/*
 * Holds one post as JSON for the PostSpotted service: PostSpottedApi sends it as the body of
 * PostSpotted and decodes it as the result of GetPostSpotted and PostSpotted. Each @Key field is
 * read and written under its own name as a JSON key. Setters return this, so a post can be built
 * in one chained expression. Fields with a setter but no getter, such as abuseReportCount or
 * heightPic, can still be read through GenericJson's get by key name.
 */
package it.welletor.dima.polisocial.api.postspotted.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * <p>
 * This is the model class use in the API to represent a post.
 * </p>
 *
 */
public final class Post extends GenericJson {

  @Key
  private Integer abuseReportCount;

  @Key
  private Boolean havePicture;

  @Key
  private Integer heightPic;

  @JsonString
  @Key
  private Long id;

  @Key
  private Integer numOfComments;

  @Key
  private Integer numberDislike;

  @Key
  private Integer numberLike;

  @Key
  private Integer postCategory;

  @Key
  private String text;

  /**
   * DateTime is written and read as an RFC 3339 text value, not as a number.
   */
  @Key
  private com.google.api.client.util.DateTime timestamp;

  @Key
  private String title;

  @JsonString
  @Key
  private Long universityId;

  @JsonString
  @Key
  private Long universityLocationId;

  @JsonString
  @Key
  private Long userId;

  @Key
  private Integer widthPic;

  /**
   * Returns this so setters chain, e.g. new Post().setTitle(t).setText(x).
   */
  public Post setAbuseReportCount(Integer abuseReportCount) {
    this.abuseReportCount = abuseReportCount;
    return this;
  }

  public Boolean getHavePicture() {
    return havePicture;
  }

  public Post setHavePicture(Boolean havePicture) {
    this.havePicture = havePicture;
    return this;
  }

  public Post setHeightPic(Integer heightPic) {
    this.heightPic = heightPic;
    return this;
  }

  public Long getId() {
    return id;
  }

  /**
   * The key of the post's picture, the post id as text, as the image loader caches it.
   */
  public String getPictureId() {
    // String.valueOf keeps a null id from throwing: a post with no id yet gives the text "null",
    // and id 42 gives "42".
    return String.valueOf(id);
  }

  public Post setNumOfComments(Integer numOfComments) {
    this.numOfComments = numOfComments;
    return this;
  }

  public Post setNumberDislike(Integer numberDislike) {
    this.numberDislike = numberDislike;
    return this;
  }

  public Post setNumberLike(Integer numberLike) {
    this.numberLike = numberLike;
    return this;
  }

  public Integer getPostCategory() {
    return postCategory;
  }

  public Post setPostCategory(Integer postCategory) {
    this.postCategory = postCategory;
    return this;
  }

  public String getText() {
    return text;
  }

  public Post setText(String text) {
    this.text = text;
    return this;
  }

  public com.google.api.client.util.DateTime getTimestamp() {
    return timestamp;
  }

  public Post setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public Post setTitle(String title) {
    this.title = title;
    return this;
  }

  public Post setUniversityId(Long universityId) {
    this.universityId = universityId;
    return this;
  }

  public Post setUniversityLocationId(Long universityLocationId) {
    this.universityLocationId = universityLocationId;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public Post setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  public Post setWidthPic(Integer widthPic) {
    this.widthPic = widthPic;
    return this;
  }

  /**
   * The cast holds only while super.set returns a Post; returning it lets calls chain.
   */
  @Override
  public Post set(String fieldName, Object value) {
    return (Post) super.set(fieldName, value);
  }

  @Override
  public Post clone() {
    // Narrows GenericJson's clone result to Post, so callers need no cast.
    return (Post) super.clone();
  }

}
