/*
 * Access and refresh token pair read from JSON, for example inside an ErrorResponse. Both have
 * getters only, so their values come from parsing or from the generic set.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class UserTokens extends GenericJson {

  @Key
  private String accessToken;
  public String getAccessToken() {
    return accessToken;
  }

  @Key
  private String refreshToken;
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public UserTokens set(String field, Object value) {
    return (UserTokens) super.set(field, value);
  }

  @Override
  public UserTokens clone() {
    return (UserTokens) super.clone();
  }

}
