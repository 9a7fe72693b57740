/*
 * Holds one university location parsed from JSON into its @Key fields. universityId travels as a
 * JSON string through @JsonString, the setters return this for chaining, and the clone and set
 * overrides only narrow the inherited results to UniversityLocation.
 */
package it.welletor.dima.polisocial.model.university;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for UniversityLocation.
 */
public final class UniversityLocation extends GenericJson {

    /**
     * A JSON value such as "15" parses to 15L.
     */
    @JsonString
    @Key
    private Long universityId;


    @Key
    private String name;


    /**
     * address and city have no accessors; reach them by key through the inherited GenericJson get
     * and set.
     */
    @Key
    private String address;




    @Key
    private String city;

    /**
     * The campus place as one line, "address, city", which can be geocoded.
     */
    @Key
    private String location;

    /**
     * The cast throws ClassCastException unless super.clone() returns a UniversityLocation.
     */
    @Override
    public UniversityLocation clone() {
        return (UniversityLocation) super.clone();
    }

    /**
     * Returns the stored location value as parsed; it is not assembled from address and city here.
     */
    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public UniversityLocation setName(String name) {
        this.name = name;
        return this;
    }



    public Long getUniversityId() {
        return universityId;
    }

    public UniversityLocation setUniversityId(Long universityId) {
        this.universityId = universityId;
        return this;
    }


    @Override
    public UniversityLocation set(String fieldName, Object value) {
        return (UniversityLocation) super.set(fieldName, value);
    }

}
