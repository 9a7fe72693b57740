package it.welletor.dima.polisocial.model.university;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * collections of courses
 */
public final class CourseList extends GenericJson {

    @Key
    private String nextPageToken;

    @Key
    private List<Course> items;

    static {
        // references the item class when this class is initialised
        Data.nullOf(Course.class);
    }

    /**
     * The cast holds only while super.clone() returns a CourseList; any other result throws
     * ClassCastException.
     */
    @Override
    public CourseList clone() {
        return (CourseList) super.clone();
    }

    @Override
    public CourseList set(String fieldName, Object value) {
        return (CourseList) super.set(fieldName, value);
    }

    /**
     * Returns the field itself, which stays null until items are set.
     */
    public List<Course> getItems() {
        return this.items;
    }

}
