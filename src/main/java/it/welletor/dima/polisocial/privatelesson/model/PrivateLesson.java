/*
 * JSON model of one private lesson, parsed from get responses and list items and sent as the body
 * of an insert. Each @Key field maps to the JSON property of the same name, and unset fields stay
 * null and are left out when the object is serialized.
 */
package it.welletor.dima.polisocial.privatelesson.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class PrivateLesson
        extends GenericJson {
    @JsonString
    @Key
    private Long id;
    @Key
    private Double price;
    @JsonString
    @Key
    private Long userId;
    /**
     * abuseReportCount, numOfComments and havePicture have no accessors here, so read them with
     * get("abuseReportCount") and the like.
     */
    @Key
    private Integer abuseReportCount;
    @Key
    private List<String> courses;
    @Key
    private String title;
    @Key
    private Integer numOfComments;
    @JsonString
    @Key
    private Long universityId;
    @Key
    private String text;
    @Key
    private String location;
    @JsonString
    @Key
    private Long universityLocationId;
    @JsonString
    @Key
    private Long faculty;
    @Key
    private Boolean havePicture;
    @Key
    private String city;
    @Key
    private DateTime timestamp;

    public PrivateLesson setCity(String city) {
        this.city = city;
        return this;
    }

    public List<String> getCourses() {
        return this.courses;
    }

    public PrivateLesson setCourses(List<String> courses) {
        this.courses = courses;
        return this;
    }

    public PrivateLesson setFaculty(Long faculty) {
        this.faculty = faculty;
        return this;
    }

    /**
     * The id has only a getter, so client code reads it from parsed responses but does not assign
     * it.
     */
    public Long getId() {
        return this.id;
    }

    public String getLocation() {
        return this.location;
    }

    public PrivateLesson setLocation(String location) {
        this.location = location;
        return this;
    }

    public Double getPrice() {
        return this.price;
    }

    public PrivateLesson setPrice(Double price) {
        this.price = price;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public PrivateLesson setText(String text) {
        this.text = text;
        return this;
    }

    public DateTime getTimestamp() {
        return this.timestamp;
    }

    public PrivateLesson setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public PrivateLesson setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivateLesson setUniversityId(Long universityId) {
        this.universityId = universityId;
        return this;
    }

    public PrivateLesson setUniversityLocationId(Long universityLocationId) {
        this.universityLocationId = universityLocationId;
        return this;
    }

    public Long getUserId() {
        return this.userId;
    }

    /**
     * The key of the teacher's picture, the user id as text, as the image loader caches it.
     */
    public String getPictureId() {
        // String.valueOf turns an unset userId into the text "null" rather than throwing.
        return String.valueOf(this.userId);
    }

    public PrivateLesson setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Narrows the return type for chaining, and fieldName is the JSON key.
     */
    @Override
    public PrivateLesson set(String fieldName, Object value) {
        return (PrivateLesson) super.set(fieldName, value);
    }

    @Override
    public PrivateLesson clone() {
        return (PrivateLesson) super.clone();
    }
}
