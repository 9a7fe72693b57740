package it.welletor.dima.polisocial.events.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/** Model definition for Event. */
public final class Event extends com.google.api.client.json.GenericJson {

  /** The value may be {@code null}. */
  @Key
  private Integer abuseReportCount;
  /**
   * These boxed and object fields hold null until a value is set.
   */
  @Key
  private com.google.api.client.util.DateTime beginningDate;
  @Key
  private String category;
  @Key
  private String city;
  /**
   * This is a Boolean, not a boolean. Unboxing a null result of getHavePicture into a boolean
   * throws NullPointerException.
   */
  @Key
  private Boolean havePicture;
  /** The value may be {@code null}. */
  @JsonString
  @Key
  private Long id;
  /** The value may be {@code null}. */
  @Key
  private String location;
  /** The value may be {@code null}. */
  @Key
  private Integer numOfComments;
  /** The value may be {@code null}. */
  @Key
  private Integer numOfGoing;
  /** The value may be {@code null}. */
  @Key
  private Integer numOfLikes;
  /** The value may be {@code null}. */
  @Key
  private String text;
  /** The value may be {@code null}. */
  @Key
  private com.google.api.client.util.DateTime timestamp;
  /** The value may be {@code null}. */
  @Key
  private String title;
  /** The value may be {@code null}. */
  @JsonString
  @Key
  private Long universityId;
  /** The value may be {@code null}. */
  @JsonString
  @Key
  private Long universityLocationId;
  /** The value may be {@code null}. */
  @JsonString
  @Key
  private Long userId;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getBeginningDate() {
    return beginningDate;
  }

  /**
   * @param beginningDate beginningDate or {@code null} for none
   */
  public Event setBeginningDate(com.google.api.client.util.DateTime beginningDate) {
    // Every setter returns this so calls can be chained, for example new
    // Event().setTitle(t).setCategory(c).
    this.beginningDate = beginningDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCategory() {
    return category;
  }

  /**
   * @param category category or {@code null} for none
   */
  public Event setCategory(String category) {
    this.category = category;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getHavePicture() {
    return havePicture;
  }

  /**
   * @param havePicture havePicture or {@code null} for none
   */
  public Event setHavePicture(Boolean havePicture) {
    this.havePicture = havePicture;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * The key of the event's picture, the event id as text, as the image loader caches it.
   */
  public String getPictureId() {
    return String.valueOf(id);
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLocation() {
    return location;
  }

  /**
   * @param location location or {@code null} for none
   */
  public Event setLocation(String location) {
    this.location = location;
    return this;
  }

  /**
   * Returns null when the count is unset. Assigning the result to an int unboxes it and then
   * throws NullPointerException.
   */
  public Integer getNumOfComments() {
    return numOfComments;
  }

  /**
   * @param numOfComments numOfComments or {@code null} for none
   */
  public Event setNumOfComments(Integer numOfComments) {
    this.numOfComments = numOfComments;
    return this;
  }

  public Integer getNumOfGoing() {
    return numOfGoing;
  }

  /**
   * @param numOfGoing numOfGoing or {@code null} for none
   */
  public Event setNumOfGoing(Integer numOfGoing) {
    this.numOfGoing = numOfGoing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNumOfLikes() {
    return numOfLikes;
  }

  /**
   * @param numOfLikes numOfLikes or {@code null} for none
   */
  public Event setNumOfLikes(Integer numOfLikes) {
    this.numOfLikes = numOfLikes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getText() {
    return text;
  }

  /**
   * @param text text or {@code null} for none
   */
  public Event setText(String text) {
    this.text = text;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getTimestamp() {
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public Event setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public Event setTitle(String title) {
    this.title = title;
    return this;
  }

  public Event setUniversityId(Long universityId) {
    this.universityId = universityId;
    return this;
  }

  public Event setUniversityLocationId(Long universityLocationId) {
    this.universityLocationId = universityLocationId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public Event setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public Event set(String name, Object value) {
    return (Event) super.set(name, value);
  }

  @Override
  public Event clone() {
    return (Event) super.clone();
  }

}
