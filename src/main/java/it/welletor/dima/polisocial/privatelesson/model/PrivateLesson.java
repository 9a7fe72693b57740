package it.welletor.dima.polisocial.privatelesson.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON body for a private lesson, used both as the insert payload and as a response item. Fields
 * without accessors here can still be read and written through get(name) and set(name, value).
 */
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
    /**
     * Serialized as an RFC 3339 date-time string.
     */
    @Key
    private DateTime timestamp;

    public PrivateLesson setCity(String paramString) {
        this.city = paramString;
        return this;
    }

    public List<String> getCourses() {
        return this.courses;
    }

    public PrivateLesson setCourses(List<String> paramList) {
        this.courses = paramList;
        return this;
    }

    public PrivateLesson setFaculty(Long paramLong) {
        this.faculty = paramLong;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public String getLocation() {
        return this.location;
    }

    public PrivateLesson setLocation(String paramString) {
        this.location = paramString;
        return this;
    }

    public Double getPrice() {
        return this.price;
    }

    public PrivateLesson setPrice(Double paramDouble) {
        this.price = paramDouble;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public PrivateLesson setText(String paramString) {
        this.text = paramString;
        return this;
    }

    public DateTime getTimestamp() {
        return this.timestamp;
    }

    public PrivateLesson setTimestamp(DateTime paramDateTime) {
        this.timestamp = paramDateTime;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public PrivateLesson setTitle(String paramString) {
        this.title = paramString;
        return this;
    }

    public PrivateLesson setUniversityId(Long paramLong) {
        this.universityId = paramLong;
        return this;
    }

    public PrivateLesson setUniversityLocationId(Long paramLong) {
        this.universityLocationId = paramLong;
        return this;
    }

    public Long getUserId() {
        return this.userId;
    }

    /**
     * The key of the teacher's picture, the user id as text, as the image loader caches it.
     */
    public String getPictureId() {
        return String.valueOf(this.userId);
    }

    public PrivateLesson setUserId(Long paramLong) {
        this.userId = paramLong;
        return this;
    }

    /**
     * Covariant override, so set can be chained with the typed setters.
     */
    @Override
    public PrivateLesson set(String paramString, Object paramObject) {
        return (PrivateLesson) super.set(paramString, paramObject);
    }

    @Override
    public PrivateLesson clone() {
        return (PrivateLesson) super.clone();
    }
}
