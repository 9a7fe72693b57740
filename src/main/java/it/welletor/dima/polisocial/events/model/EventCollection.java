package it.welletor.dima.polisocial.events.model;

import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/** Model definition for EventCollection. */
public final class EventCollection extends com.google.api.client.json.GenericJson {

  /** The value may be {@code null}. */
  @Key
  private List<Event> items;

  /** The value may be {@code null}. */
  @Key
  private String nextPageToken;

  static {
    // references the Event class through the data helper
    Data.nullOf(Event.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Event> getItems() {
    return items;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public EventCollection set(String name, Object value) {
    return (EventCollection) super.set(name, value);
  }

  @Override
  public EventCollection clone() {
    return (EventCollection) super.clone();
  }

}
