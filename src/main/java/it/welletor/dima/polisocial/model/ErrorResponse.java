/*
 * JSON model for an error reply. It maps the keys object, exception and userTokens onto fields,
 * and getters expose the attached object and any tokens. set and clone return ErrorResponse, so
 * callers need no cast.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ErrorResponse extends GenericJson {
  @Key("object")
  private Object object;

  public Object getObject() {
    return object;
  }

  @Key
  private String exception;

  @Key
  private UserTokens userTokens;

  public UserTokens getUserTokens() {
    return userTokens;
  }

  @Override
  public ErrorResponse set(String field, Object value) {
    return (ErrorResponse) super.set(field, value);
  }

  @Override
  public ErrorResponse clone() {
    return (ErrorResponse) super.clone();
  }

}
