/*
 * Book listing built on Item. The constructor passes the shared listing fields up to Item and
 * keeps the book details itself. The availability and featured flags are not constructor inputs:
 * they start null and change only through their setters.
 */
package it.welletor.dima.polisocial.books;

import android.graphics.Bitmap;

import com.google.api.client.util.DateTime;

import java.util.Calendar;
import java.util.Date;

public class Book extends Item {
    private String isbn;
    private DateTime publicationDate;
    private String publisher;
    private Integer pages;
    private Integer year;
    private Boolean available;
    private Boolean featured;


    public Book(Long itemId, Long ownerId, String title, Bitmap photo, String description,
                DateTime createdAt, Boolean active,
                Integer status, String isbn, DateTime publicationDate, String publisher, Integer pages, Integer year) {
        super(itemId, ownerId, title, photo, description, createdAt, active, status);
        this.isbn = isbn;
        // publicationDate must be non-null, because getValue() is called on it. The new DateTime
        // keeps the same instant in milliseconds and differs only in the zone offset it stores.
        Date date = new Date(publicationDate.getValue());
        Calendar c = Calendar.getInstance();
        // copy of the publication date in the local time zone
        this.publicationDate = new DateTime(date, c.getTimeZone());
        this.publisher = publisher;
        this.pages = pages;
        this.year = year;
    }

    public DateTime getPublicationDate() {
        return publicationDate;
    }
    public String getPublisher() {
        return publisher;
    }
    public Integer getPages() {
        return pages;
    }
    public Integer getYear() {
        return year;
    }
    /**
     * Returns null until setAvailable has been called, so unboxing the result straight into a
     * boolean throws NullPointerException.
     */
    public Boolean isAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean isFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }
}
