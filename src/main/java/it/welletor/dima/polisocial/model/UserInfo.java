/*
 * Summary of one user as it appears in ItemPage lists: a nickname, a birth date and four numeric
 * ids. Only nickname and userId have getters.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class UserInfo extends GenericJson {
  @Key
  private String nickname;
  public String getNickname() {
    return nickname;
  }

  @Key
  private DateTime datebirth;

  // Long ids are sent as JSON strings.
  @JsonString
  @Key
  private Long courseId;

  @JsonString
  @Key
  private Long universityId;

  @JsonString
  @Key
  private Long userId;
  /**
   * Returns null when the reply had no userId key.
   */
  public Long getUserId(){
    return userId;
  }

  @JsonString
  @Key
  private Long universityLocationId;

  @Override
  public UserInfo set(String field, Object value) {
    return (UserInfo) super.set(field, value);
  }

  @Override
  public UserInfo clone() {
    return (UserInfo) super.clone();
  }
}
