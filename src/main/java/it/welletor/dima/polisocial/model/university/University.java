/*
 * Holds one university record mapped from JSON through its @Key fields; setters return this for
 * chaining, and set(fieldName, value) narrows the inherited GenericJson result to University.
 */
package it.welletor.dima.polisocial.model.university;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for University.
*/
public final class University extends GenericJson {

    @JsonString
    @Key
    private Long universityId;


    @JsonString
    @Key
    private Long locationId;

    @Key
    private String name;




    /**
     * Has a getter but no setter; assign it through set("city", value).
     */
    @Key
    private String city;

    /**
     * The cast throws ClassCastException unless super.clone() returns a University.
     */
    @Override
    public University clone() {
        return (University) super.clone();
    }

    public String getCity() {
        return city;
    }


    public Long getLocationId() {
        return locationId;
    }

    public University setLocationId(Long locationId) {
        this.locationId = locationId;
        return this;
    }



    public String getName() {
        return name;
    }

    public University setName(String name) {
        this.name = name;
        return this;
    }



    @Override
    public University set(String fieldName, Object value) {
        return (University) super.set(fieldName, value);
    }

}
