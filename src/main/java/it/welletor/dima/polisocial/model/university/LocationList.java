/*
 * Holds one page of university locations parsed from JSON, plus the token for the next page; clone
 * and set only narrow the inherited results to LocationList so chained calls keep the type.
 */
package it.welletor.dima.polisocial.model.university;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * collection of university locations
 */
public final class LocationList extends GenericJson {

    @Key
    private String nextPageToken;

    /**
     * Stays null, not empty, when the JSON has no items key.
     */
    @Key
    private List<UniversityLocation> items;

    /**
     * The cast throws ClassCastException unless super.clone() yields a LocationList.
     */
    @Override
    public LocationList clone() {
        return (LocationList) super.clone();
    }

    @Override
    public LocationList set(String fieldName, Object value) {
        return (LocationList) super.set(fieldName, value);
    }

    public List<UniversityLocation> getItems() {
        return this.items;
    }

}
