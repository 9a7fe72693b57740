package it.welletor.dima.polisocial.announcements.model;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/** Collection of announcement responses together with the token of the next page. */

    public final class  AnnouncementCollection extends com.google.a.a.d.b_2 {

    @Key
    private List<AnnouncementResponse> items;

    public List<AnnouncementResponse> getItems() {
      return items;
    }

    @Key
    private String nextPageToken;

    public String getNextPageToken() {
      return nextPageToken;
    }

    /**
     * Calls super.b, not b. The b(String, Object) override below returns here, so calling this.b
     * would never terminate.
     */
    public AnnouncementCollection withField(String name, Object value) {
      return (AnnouncementCollection) super.b(name, value);
    }

    /**
     * The b(), c() and clone() overrides all return through this method, so each of them yields an
     * AnnouncementCollection.
     */
    public AnnouncementCollection copy() {
      return (AnnouncementCollection) super.b();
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
