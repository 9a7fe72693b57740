/*
 * JSON model with one number string. It has no getter, so the value is reached only through the
 * base class's generic get by key.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class PhoneNumber extends GenericJson {

  @Key
  private String number;

  @Override
  public PhoneNumber set(String field, Object value) {
    return (PhoneNumber) super.set(field, value);
  }

  @Override
  public PhoneNumber clone() {
    return (PhoneNumber) super.clone();
  }
}
