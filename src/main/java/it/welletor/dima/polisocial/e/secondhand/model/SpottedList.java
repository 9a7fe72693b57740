package it.welletor.dima.polisocial.e.secondhand.model;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SpottedList: one page of {@link Book} items plus the token of the next page.
 * It is parsed from and serialized to JSON.
 */
public final class SpottedList extends com.google.a.a.d.b_2 {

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
    public SpottedList b() {
        // The cast holds only while the inherited b() returns an object of this runtime class. It
        // lets callers use the result as a SpottedList without casting.
        return (SpottedList) super.b();
    }

    @Override
    public com.google.a.a.d.b_2 b(String string, Object o) {
        return setField(string, o);
    }

    @Override
    public l c() {
        return b();
    }

    @Override
    public l c(String string, Object o) {
        return setField(string, o);
    }

    /**
     * clone() goes through b(), so b(), c() and clone() all return the same kind of object.
     */
    @Override
    public com.google.api.client.json.GenericJson clone() {
        return b();
    }

    public SpottedList setField(String string, Object o) {
        return (SpottedList) super.b(string, o);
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
