/*
 * Holds one page of announcement responses, which ListRequest parses from JSON through the @Key
 * fields, plus the token for the next page; set and clone return this type so calls can be
 * chained.
 */
package it.welletor.dima.polisocial.announcements.model;

import com.google.api.client.util.Key;

import java.util.List;

/** Collection of announcement responses together with the token of the next page. */

    public final class  AnnouncementCollection extends com.google.api.client.json.GenericJson {

    @Key
    private List<AnnouncementResponse> items;

    public List<AnnouncementResponse> getItems() {
      return items;
    }

    /**
     * Stays null when the response JSON has no nextPageToken key.
     */
    @Key
    private String nextPageToken;

    public String getNextPageToken() {
      return nextPageToken;
    }

    @Override
    public AnnouncementCollection set(String name, Object value) {
      return (AnnouncementCollection) super.set(name, value);
    }

    @Override
    public AnnouncementCollection clone() {
      return (AnnouncementCollection) super.clone();
    }

}
