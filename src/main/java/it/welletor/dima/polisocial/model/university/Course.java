/*
 * Holds one course record read from or written to JSON: the client library's JSON parser maps each
 * @Key field to the key of the same name, and the setters return this so calls can be chained.
 */
package it.welletor.dima.polisocial.model.university;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Course.
*/
public final class Course extends GenericJson {

    @JsonString
    @Key
    private Long courseId;


    /**
     * No accessor in this class; read or write it by key through the inherited GenericJson get and
     * set.
     */
    @JsonString
    @Key
    private Long universityLocationId;



    @JsonString
    @Key
    private Long universityId;

    @Key
    private String name;

    /**
     * The cast throws ClassCastException unless super.clone() returns a Course.
     */
    @Override
    public Course clone() {
        return (Course) super.clone();
    }

    public Long getCourseId() {
        return courseId;
    }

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

    @Override
    public Course set(String fieldName, Object value) {
        return (Course) super.set(fieldName, value);
    }

}
