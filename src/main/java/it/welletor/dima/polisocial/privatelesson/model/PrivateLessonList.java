/*
 * JSON model of one page of lessons returned by the list and search requests: items holds the
 * parsed PrivateLesson objects and nextPageToken the server's page marker, and each is null when
 * the response omits it.
 */
package it.welletor.dima.polisocial.privatelesson.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class PrivateLessonList
        extends GenericJson {
    @Key
    private List<PrivateLesson> items;
    @Key
    private String nextPageToken;

    static {
        // Registers the null placeholder used for list items.
        Data.nullOf(PrivateLesson.class);
    }

    public List<PrivateLesson> getItems() {
        return this.items;
    }

    public String getNextPageToken() {
        return this.nextPageToken;
    }

    /**
     * Returns this type so calls can be chained.
     */
    @Override
    public PrivateLessonList set(String fieldName, Object value) {
        return (PrivateLessonList) super.set(fieldName, value);
    }

    @Override
    public PrivateLessonList clone() {
        return (PrivateLessonList) super.clone();
    }
}
