/*
 * Editable user profile exchanged as JSON, with each annotated field bound to the key of the same
 * name. Ids are Long values carried as JSON strings, the birth date and timestamp are DateTime
 * values, and favorite text, phone number and account are nested objects. Most fields have a
 * getter and a fluent setter that returns this, so one profile can be filled in a single chain.
 * Fields without accessors, such as height, phoneNumber, timestamp and tokenFsq, are still read
 * and written as JSON and can be reached through the base class's generic get and set.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class UserProfile extends GenericJson {
  // Long ids are sent as JSON strings.
  @JsonString
  @Key
    private Long courseId;
  public Long getCourseId() {
    return courseId;
  }

  public UserProfile setCourseId(Long courseId) {
    this.courseId = courseId;
    return this;
  }

  /**
   * Birth date held as a DateTime, which the library writes in RFC 3339 form.
   */
  @Key
    private DateTime datebirth;
  public DateTime getDatebirth() {
    return datebirth;
  }

  public UserProfile setDatebirth(DateTime datebirth) {
    this.datebirth = datebirth;
    return this;
  }

  /**
   * A nested object, so the JSON carries an object with a value key here rather than a bare
   * string.
   */
  @Key
    private FavoriteText favoriteBooksMoviesShowsMusic;
  public FavoriteText getFavoriteBooksMoviesShowsMusic() {
    return favoriteBooksMoviesShowsMusic;
  }

  public UserProfile setFavoriteBooksMoviesShowsMusic(FavoriteText favoriteBooksMoviesShowsMusic) {
    this.favoriteBooksMoviesShowsMusic = favoriteBooksMoviesShowsMusic;
    return this;
  }

  @Key
    private String fbaccount;
  public String getFbaccount() {
    return fbaccount;
  }

  public UserProfile setFbaccount(String fbaccount) {
    this.fbaccount = fbaccount;
    return this;
  }

  /**
   * Boolean wrappers here and on the notify fields keep null apart from false, so a key missing
   * from the JSON stays null.
   */
  @Key
    private Boolean haveNotify;
  public Boolean getHaveNotify() {
    return haveNotify;
  }

  public UserProfile setHaveNotify(Boolean haveNotify) {
    this.haveNotify = haveNotify;
    return this;
  }

  @Key
    private Integer height;

  @Key
    private String imReallyGoodAt;
  public String getImReallyGoodAt() {
    return imReallyGoodAt;
  }

  public UserProfile setImReallyGoodAt(String imReallyGoodAt) {
    this.imReallyGoodAt = imReallyGoodAt;
    return this;
  }

  @Key
    private String nickname;
  public String getNickname() {
    return nickname;
  }

  public UserProfile setNickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  @Key
    private Boolean notifyAnnouncement;
  public Boolean getNotifyAnnouncement() {
    return notifyAnnouncement;
  }

  public UserProfile setNotifyAnnouncement(Boolean notifyAnnouncement) {
    this.notifyAnnouncement = notifyAnnouncement;
    return this;
  }

  @Key
    private Boolean notifyEvent;
  public Boolean getNotifyEvent() {
    return notifyEvent;
  }

  public UserProfile setNotifyEvent(Boolean notifyEvent) {
    this.notifyEvent = notifyEvent;
    return this;
  }

  @Key
    private Boolean notifySpotted;
  public Boolean getNotifySpotted() {
    return notifySpotted;
  }

  public UserProfile setNotifySpotted(Boolean notifySpotted) {
    this.notifySpotted = notifySpotted;
    return this;
  }

  @Key
    private PhoneNumber phoneNumber;

  @Key
    private String profilePicture1;
  public String getProfilePicture1() {
    return profilePicture1;
  }

  public UserProfile setProfilePicture1(String profilePicture1) {
    this.profilePicture1 = profilePicture1;
    return this;
  }

  @Key
    private String profilePicture2;

  @Key
    private String selfSummary;
  public String getSelfSummary() {
    return selfSummary;
  }

  public UserProfile setSelfSummary(String selfSummary) {
    this.selfSummary = selfSummary;
    return this;
  }

  @Key
    private String sixThingsWithout;
  public String getSixThingsWithout() {
    return sixThingsWithout;
  }

  public UserProfile setSixThingsWithout(String sixThingsWithout) {
    this.sixThingsWithout = sixThingsWithout;
    return this;
  }

  @Key
    private DateTime timestamp;

  @Key
    private String tokenFsq;

  @JsonString
  @Key
    private Long universityId;
  public Long getUniversityId() {
    return universityId;
  }

  public UserProfile setUniversityId(Long universityId) {
    this.universityId = universityId;
    return this;
  }

  @JsonString
  @Key
  private Long universityLocationId;
  /**
   * Only a setter exists for this id; to read it back, call get with the key name.
   */
  public UserProfile setUniversityLocationId(Long universityLocationId){
    this.universityLocationId = universityLocationId;
    return this;
  }

  @JsonString
  @Key
    private Long userId;
  /**
   * userId has a getter but no setter, so its value comes from parsed JSON or from the generic
   * set.
   */
  public Long getUserId() {
    return userId;
  }

  @Key
    private String whatImDoingWithMyLife;
  public String getWhatImDoingWithMyLife() {
    return whatImDoingWithMyLife;
  }

  public UserProfile setWhatImDoingWithMyLife(String whatImDoingWithMyLife) {
    this.whatImDoingWithMyLife = whatImDoingWithMyLife;
    return this;
  }

  @Key
    private UserAccount userGoogleAccount;

  /**
   * The covariant override keeps set typed as UserProfile. It also accepts keys with no declared
   * field, which the base class keeps as extra entries.
   */
  @Override
  public UserProfile set(String field, Object value) {
    return (UserProfile) super.set(field, value);
  }

  /**
   * Returns a UserProfile so callers need no cast; the copying itself is done by the base class.
   */
  @Override
  public UserProfile clone() {
    return (UserProfile) super.clone();
  }
}
