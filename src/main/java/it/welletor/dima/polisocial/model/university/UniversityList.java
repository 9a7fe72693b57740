package it.welletor.dima.polisocial.model.university;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * collections of universities
 */
public final class UniversityList extends GenericJson {

    @Key
    private String nextPageToken;

    @Key
    private List<University> items;

    static {
        // references the item class when this class is initialised
        Data.nullOf(University.class);
    }

    /**
     * The cast holds only while super.clone() returns a UniversityList; otherwise ClassCastException
     * is thrown.
     */
    @Override
    public UniversityList clone() {
        return (UniversityList) super.clone();
    }

    @Override
    public UniversityList set(String fieldName, Object value) {
        return (UniversityList) super.set(fieldName, value);
    }

    /**
     * Returns the field itself, null until items are set.
     */
    public List<University> getItems() {
        return this.items;
    }

}
