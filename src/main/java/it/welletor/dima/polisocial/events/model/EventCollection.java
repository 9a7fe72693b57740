package it.welletor.dima.polisocial.events.model;

import com.google.a.a.f.h;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/** Model definition for EventCollection. */
public final class EventCollection extends com.google.a.a.d.b_2 {

  /** The value may be {@code null}. */
  @Key
  private List<Event> items;

  /** The value may be {@code null}. */
  @Key
  private String nextPageToken;

  static {
    // references the Event class through the data helper
    h.a(Event.class);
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

  /**
   * Calls super.b, not b. The b(String, Object) override below routes back here, so calling this.b
   * would recurse without end.
   */
  public EventCollection withField(String name, Object value) {
    return (EventCollection) super.b(name, value);
  }

  /**
   * The b(), c() and clone() overrides all return through this method, so each of them yields an
   * EventCollection.
   */
  public EventCollection copy() {
    return (EventCollection) super.b();
  }

  @Override
  public com.google.a.a.d.b_2 b() {
    return copy();
  }

  @Override
  public com.google.a.a.d.b_2 b(String name, Object value) {
    return withField(name, value);
  }

  @Override
  public l c() {
    return copy();
  }

  @Override
  public l c(String name, Object value) {
    return withField(name, value);
  }

  @Override
  public com.google.api.client.json.GenericJson clone() {
    return copy();
  }

}
