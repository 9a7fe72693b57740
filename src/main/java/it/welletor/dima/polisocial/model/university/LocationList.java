package it.welletor.dima.polisocial.model.university;

import com.google.a.a.d.b_2;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * collection of university locations
 */
public final class LocationList extends b_2 {

    @Key
    private String nextPageToken;

    @Key
    private List<UniversityLocation> items;

    /**
     * The cast throws ClassCastException unless super.b() yields a LocationList.
     */
    public LocationList self() {
        return (LocationList) super.b();
    }

    /**
     * Each override delegates to self() or setField, narrowing the result to LocationList.
     */
    @Override
    public b_2 b() {
        return self();
    }

    @Override
    public b_2 b(String fieldName, Object value) {
        return setField(fieldName, value);
    }

    @Override
    public l c() {
        return self();
    }

    @Override
    public l c(String fieldName, Object value) {
        return setField(fieldName, value);
    }

    @Override
    public com.google.api.client.json.GenericJson clone() {
        return self();
    }

    public LocationList setField(String fieldName, Object value) {
        return (LocationList) super.b(fieldName, value);
    }

    /**
     * Null until items are set, so callers must check before iterating.
     */
    public List<UniversityLocation> getItems() {
        return this.items;
    }

}
