package it.welletor.dima.polisocial.model.university;

import com.google.a.a.d.b_2;
import com.google.a.a.d.h;
import com.google.api.client.json.JsonString;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Model definition for Course.
*/
public final class Course extends b_2 {

    /**
     * The ids are boxed, so they are null when unset and unboxing one to long throws
     * NullPointerException.
     */
    @JsonString
    @Key
    private Long courseId;


    @JsonString
    @Key
    private Long universityLocationId;



    @JsonString
    @Key
    private Long universityId;

    @Key
    private String name;

    /**
     * The cast throws ClassCastException unless super.b() returns a Course.
     */
    public Course self() {
        return (Course) super.b();
    }

    /**
     * Each override delegates to self() or setField, narrowing the result to Course.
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

    public Long getCourseId() {
        return courseId;
    }

    /**
     * Setters return this so calls chain, e.g. setCourseId(1L).setName("x").
     */
    public Course setCourseId(Long courseId) {
        this.courseId = courseId;
        return this;
    }


    public String getName() {
        return name;
    }

    public Course setName(String name) {
        this.name = name;
        return this;
    }

    public Course setField(String fieldName, Object value) {
        return (Course) super.b(fieldName, value);
    }

}
