/*
 * Holds one second-hand book as JSON for the API client, with getters for the fields shown in
 * lists and chained setters for the fields sent when a book is put on sale. Every field is a
 * wrapper type or a list, so any key absent from a response stays null instead of taking a
 * primitive default. Four of the id fields carry @JsonString, so they are exchanged as quoted
 * strings. The setters return this, letting a caller fill a book in one expression before sending
 * it.
 */
package it.welletor.dima.polisocial.e.secondhand.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Book: a second-hand book on sale, its authors as chips and its condition.
 */
public final class Book extends com.google.api.client.json.GenericJson {

    /**
     * The id has a getter and no setter, so a new book built with these setters leaves it unset.
     */
    @JsonString
    @Key
    private Long id;

    @Key
    private String isbn;

    @Key
    private String title;

    /**
     * Each entry is one chip string; the list may be null when the key is absent.
     */
    @Key
    private List<String> chips;

    @Key
    private String condition;

    @Key
    private Double price;

    @Key
    private Integer year;

    @Key
    private String publisher;

    @JsonString
    @Key
    private Long facultyId;

    /**
     * A Boolean so that three states exist: true, false, and null when unset.
     */
    @Key
    private Boolean available;

    @Key
    private Integer status;

    @JsonString
    @Key
    private Long universityId;

    @Key
    private String userName;

    @JsonString
    @Key
    private Long ownerId;

    @Key
    private DateTime createdAt;

    public Long getId() {
        return id;
    }

    public Book setIsbn(String isbn) {
        this.isbn = isbn;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Book setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<String> getChips() {
        return chips;
    }

    /**
     * Stores the caller's list itself without copying it, so changes made to that list before the
     * book is serialized are sent too.
     */
    public Book setChips(List<String> chips) {
        this.chips = chips;
        return this;
    }

    public Book setCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public String getCondition() {
        return condition;
    }

    public Double getPrice() {
        return price;
    }

    public Book setPrice(Double price) {
        this.price = price;
        return this;
    }

    public Integer getYear() {
        return year;
    }

    public Book setYear(Integer year) {
        this.year = year;
        return this;
    }

    public String getPublisher() {
        return publisher;
    }

    public Book setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public Book setFacultyId(Long facultyId) {
        this.facultyId = facultyId;
        return this;
    }

    public Book setAvailable(Boolean available) {
        this.available = available;
        return this;
    }

    public Book setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public Book setUniversityId(Long universityId) {
        this.universityId = universityId;
        return this;
    }

    public Book setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public Book setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
        return this;
    }

    /**
     * DateTime is serialized as an RFC 3339 string.
     */
    public Book setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }
}
