/*
 * One page of UserInfo entries parsed from JSON. items holds the entries and nextPageToken the
 * token sent alongside them. set and clone keep the ItemPage type so calls chain without casts.
 */
package it.welletor.dima.polisocial.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class ItemPage extends GenericJson {

  @Key
  private List<UserInfo> items;

  public List<UserInfo> getItems() {
    return items;
  }

  @Key
  private String nextPageToken;

  public String getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public ItemPage set(String field, Object value) {
    return (ItemPage) super.set(field, value);
  }

  @Override
  public ItemPage clone() {
    return (ItemPage) super.clone();
  }
}
