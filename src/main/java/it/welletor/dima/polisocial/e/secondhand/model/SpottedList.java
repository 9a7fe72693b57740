package it.welletor.dima.polisocial.e.secondhand.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SpottedList: one page of {@link Book} items plus the token of the next page.
 * It is parsed from and serialized to JSON.
 */
public final class SpottedList extends com.google.api.client.json.GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.util.List<Book> items;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String nextPageToken;

    @Override
    public SpottedList clone() {
        // The cast holds only while the inherited clone() returns an object of this runtime class. It
        // lets callers use the result as a SpottedList without casting.
        return (SpottedList) super.clone();
    }

    @Override
    public SpottedList set(String fieldName, Object value) {
        return (SpottedList) super.set(fieldName, value);
    }

    /**
     * Returns the stored list itself, not a copy, and returns null when no items were set.
     */
    public List<Book> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
