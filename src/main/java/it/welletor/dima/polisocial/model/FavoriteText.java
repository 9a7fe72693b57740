/*
 * Wraps one string under the JSON key value, so a favorite text travels as a small nested object.
 * setValue returns this so calls can chain.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class FavoriteText extends GenericJson {

  @Key
  private String value;
  public String getValue() {
    return value;
  }
  public FavoriteText setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public FavoriteText set(String field, Object value) {
    return (FavoriteText) super.set(field, value);
  }

  @Override
  public FavoriteText clone() {
    return (FavoriteText) super.clone();
  }
}
