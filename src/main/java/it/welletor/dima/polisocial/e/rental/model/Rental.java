/*
 * Holds one rental listing as JSON for the API client. Each @Key field maps to the JSON key of the
 * same name and is read and written by GenericJson during parsing and serialization. Setters
 * return the same object so a request body can be built in one chained expression. There are
 * getters but no setters for id, latitude and longitude, and a setter but no getter for
 * availableFrom.
 */
package it.welletor.dima.polisocial.e.rental.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/** Model definition for Rental: a place offered for rent. */
public final class Rental extends com.google.api.client.json.GenericJson {

    @JsonString
    @Key
    private Long id;

    @Key
    private String title;

    @Key
    private Integer price;

    @Key
    private String address;

    @Key
    private String type;

    @Key
    private Integer squareMeters;

    @Key
    private Double latitude;

    @Key
    private Double longitude;

    /**
     * DateTime is written and read as an RFC 3339 date-time string.
     */
    @Key
    private DateTime availableFrom;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public Integer getSquareMeters() {
        return squareMeters;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Each setter stores the value as given, null included, and returns this for chaining.
     */
    public Rental setTitle(String title) {
        this.title = title;
        return this;
    }

    public Rental setPrice(Integer price) {
        this.price = price;
        return this;
    }

    public Rental setAddress(String address) {
        this.address = address;
        return this;
    }

    public Rental setType(String type) {
        this.type = type;
        return this;
    }

    public Rental setSquareMeters(Integer squareMeters) {
        this.squareMeters = squareMeters;
        return this;
    }

    public Rental setAvailableFrom(DateTime availableFrom) {
        this.availableFrom = availableFrom;
        return this;
    }
}
