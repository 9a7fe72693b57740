/*
 * Account details nested in a profile: auth domain, email, federated identity, nickname and user
 * id, each bound to the JSON key of the same name. It has no getters, so reads use the generic
 * map.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class UserAccount extends GenericJson {

  @Key
  private String authDomain;

  @Key
  private String email;

  @Key
  private String federatedIdentity;

  @Key
  private String nickname;

  @Key
  private String userId;

  @Override
  public UserAccount set(String field, Object value) {
    return (UserAccount) super.set(field, value);
  }

  @Override
  public UserAccount clone() {
    return (UserAccount) super.clone();
  }

}
