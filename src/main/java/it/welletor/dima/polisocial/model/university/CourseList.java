package it.welletor.dima.polisocial.model.university;

import com.google.a.a.d.b_2;
import com.google.a.a.f.h;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * collections of courses
 */
public final class CourseList extends b_2 {

    @Key
    private String nextPageToken;

    @Key
    private List<Course> items;

    static {
        // references the item class when this class is initialised
        h.a(Course.class);
    }

    /**
     * The cast holds only while super.b() returns a CourseList; any other result throws
     * ClassCastException.
     */
    public CourseList self() {
        return (CourseList) super.b();
    }

    /**
     * These overrides all route through self() or setField, so callers get a CourseList back.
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

    public CourseList setField(String fieldName, Object value) {
        return (CourseList) super.b(fieldName, value);
    }

    /**
     * Returns the field itself, which stays null until items are set.
     */
    public List<Course> getItems() {
        return this.items;
    }

}
