package it.welletor.dima.polisocial.model.university;

import com.google.a.a.d.b_2;
import com.google.a.a.d.h;
import com.google.api.client.json.JsonString;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * Model definition for UniversityLocation.
 */
public final class UniversityLocation extends b_2 {

    /**
     * Boxed id: null when unset, so unboxing it to long throws NullPointerException.
     */
    @JsonString
    @Key
    private Long universityId;


    @Key
    private String name;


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
     * The cast throws ClassCastException unless super.b() returns a UniversityLocation.
     */
    public UniversityLocation self() {
        return (UniversityLocation) super.b();
    }

    /**
     * Each override delegates to self() or setField, so the result is narrowed to
     * UniversityLocation.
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

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this so setters can chain, e.g. setName("x").setUniversityId(1L).
     */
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


    public UniversityLocation setField(String fieldName, Object value) {
        return (UniversityLocation) super.b(fieldName, value);
    }

}
