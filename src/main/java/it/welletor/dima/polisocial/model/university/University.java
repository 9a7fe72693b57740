package it.welletor.dima.polisocial.model.university;

import com.google.a.a.d.b_2;
import com.google.a.a.d.h;
import com.google.api.client.json.JsonString;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Model definition for University.
*/
public final class University extends b_2 {

    /**
     * Boxed ids: null when unset, so unboxing one to long throws NullPointerException.
     */
    @JsonString
    @Key
    private Long universityId;


    @JsonString
    @Key
    private Long locationId;

    @Key
    private String name;




    @Key
    private String city;

    /**
     * The cast throws ClassCastException unless super.b() returns a University.
     */
    public University self() {
        return (University) super.b();
    }

    /**
     * Each override delegates to self() or setField, narrowing the result to University.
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

    public String getCity() {
        return city;
    }


    public Long getLocationId() {
        return locationId;
    }

    /**
     * Returns this so setters chain, e.g. setLocationId(2L).setName("x").
     */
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



    public University setField(String fieldName, Object value) {
        return (University) super.b(fieldName, value);
    }

}
