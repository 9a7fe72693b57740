/*
 * Holds one post as it comes back inside a PostSpottedPage list. It carries the viewer's like and
 * dislike flags and a fromFacebook flag beside the text. Unlike Post, its id is a plain String and
 * its counts are Long values sent as JSON strings. Fields with no accessor here, such as
 * linkFbUrl, universityId and abuseReportCount, are still filled from the reply and can be read
 * through GenericJson's get by key name.
 */
package it.welletor.dima.polisocial.api.postspotted.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * <p>
 * This is the model class use in the API to represent the post.
 * </p>
 *
 */
public final class PostSpottedDto extends GenericJson {

  /**
   * A Boolean wrapper, so it stays null, not false, when the reply leaves the key out.
   */
  @Key
  private Boolean fromFacebook;

  @Key
  private Boolean hasDisLike;

  @Key
  private Boolean hasLike;

  @Key
  private Boolean havePicture;

  /**
   * Has only a getter: this string is filled from the reply and never set by the client.
   */
  @Key
  private String iconFbBase64;

  @Key
  private String id;

  @Key
  private String linkFbUrl;

  /**
   * Long counts are sent as JSON strings, so 7 comments arrive as "7" and are parsed back into a
   * Long.
   */
  @JsonString
  @Key
  private Long numOfComments;

  @JsonString
  @Key
  private Long numOfDisLikes;

  @JsonString
  @Key
  private Long numOfLikes;

  /**
   * Has only a getter, like iconFbBase64, so it is read from the reply only.
   */
  @Key
  private String picture;

  @Key
  private Integer postCategory;

  @Key
  private String text;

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

  /**
   * Integer and plain JSON number here, though the other counts above are Long sent as strings.
   */
  @Key
  private Integer abuseReportCount;

  public Boolean getFromFacebook() {
    return fromFacebook;
  }

  public PostSpottedDto setFromFacebook(Boolean fromFacebook) {
    this.fromFacebook = fromFacebook;
    return this;
  }

  public Boolean getHasDisLike() {
    return hasDisLike;
  }

  public PostSpottedDto setHasDisLike(Boolean hasDisLike) {
    this.hasDisLike = hasDisLike;
    return this;
  }

  public Boolean getHasLike() {
    return hasLike;
  }

  public PostSpottedDto setHasLike(Boolean hasLike) {
    this.hasLike = hasLike;
    return this;
  }

  public Boolean getHavePicture() {
    return havePicture;
  }

  public PostSpottedDto setHavePicture(Boolean havePicture) {
    this.havePicture = havePicture;
    return this;
  }

  public String getIconFbBase64() {
    return iconFbBase64;
  }

  public String getId() {
    return id;
  }

  public Long getNumOfComments() {
    return numOfComments;
  }

  public PostSpottedDto setNumOfComments(Long numOfComments) {
    this.numOfComments = numOfComments;
    return this;
  }

  public Long getNumOfDisLikes() {
    return numOfDisLikes;
  }

  public PostSpottedDto setNumOfDisLikes(Long numOfDisLikes) {
    this.numOfDisLikes = numOfDisLikes;
    return this;
  }

  public Long getNumOfLikes() {
    return numOfLikes;
  }

  public PostSpottedDto setNumOfLikes(Long numOfLikes) {
    this.numOfLikes = numOfLikes;
    return this;
  }

  public String getPicture() {
    return picture;
  }

  public Integer getPostCategory() {
    return postCategory;
  }

  public PostSpottedDto setPostCategory(Integer postCategory) {
    this.postCategory = postCategory;
    return this;
  }

  public String getText() {
    return text;
  }

  public PostSpottedDto setText(String text) {
    this.text = text;
    return this;
  }

  public com.google.api.client.util.DateTime getTimestamp() {
    return timestamp;
  }

  public PostSpottedDto setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public PostSpottedDto setTitle(String title) {
    this.title = title;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public PostSpottedDto setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * The cast holds only while super.set returns a PostSpottedDto.
   */
  @Override
  public PostSpottedDto set(String fieldName, Object value) {
    return (PostSpottedDto) super.set(fieldName, value);
  }

  @Override
  public PostSpottedDto clone() {
    // Narrows GenericJson's clone result so callers get a PostSpottedDto without casting.
    return (PostSpottedDto) super.clone();
  }

}
