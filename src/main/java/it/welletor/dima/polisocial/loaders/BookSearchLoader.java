/*
 * Fetches one page of second-hand books off the main thread, holding the page token in the filter
 * field inherited from BaseLoader. Each loadInBackground builds a fresh API client and reads the
 * school id and access token from the shared UserSession at that moment, not when the loader was
 * made. The isUserLogged flag picks one of two server calls, and the other fields are only read by
 * the call they belong to.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.e.secondhand.SecondHandBookApi;
import it.welletor.dima.polisocial.e.secondhand.model.SpottedList;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * Loads one page of 10 second-hand books from the page token kept in filter: the suggestions for
 * the user's faculty and campus, or the books matching a title (and author), narrowed to a campus
 * or a city. A failed request gives an empty page.
 */
public class BookSearchLoader extends BaseLoader<SpottedList> {

    private final UserSession session;
    private final boolean isUserLogged;
    private String title;
    private String author;
    private final Long locationId;
    private String city;

    public BookSearchLoader(Context context, String cursor, String title, String author, Long locationId,
                            String city, boolean isUserLogged) {
        // Delegates with a null userId, then sets the search fields afterwards; this is why title,
        // author and city cannot be final.
        this(context, cursor, null, locationId, isUserLogged);
        this.title = title;
        this.author = author;
        this.city = city;
    }

    public BookSearchLoader(Context context, String cursor, Long userId, Long locationId, boolean isUserLogged) {
        // The cursor becomes BaseLoader's filter, which both branches pass as the page cursor.
        super(context, cursor);
        // The application context is used so the session is not tied to the calling activity.
        this.session = UserSession.getInstance(context.getApplicationContext());
        this.locationId = locationId;
        this.isUserLogged = isUserLogged;
    }

    @Override
    public SpottedList loadInBackground() {
        SecondHandBookApi service = ApiClientFactory.configure(new SecondHandBookApi.Builder(
                AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();
        try {
            // When true, title, author and city are ignored and the suggestion list is scoped by
            // the session's school id and by locationId.
            if (isUserLogged) {
                return service.listSecondHandBooks(session.getSchoolId(), session.getAccessToken())
                        .setCursor(filter).setLocationId(locationId).setLimit(10).execute();
            }
            // Null author, city or locationId values are omitted from the query, so the search can
            // use title alone.
            return service.searchFullTextBook(title, session.getAccessToken()).setAuthor(author).setCity(city)
                    .setLocationId(locationId).setCursor(filter).setLimit(10).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty page is returned instead of null, so the caller receives an object on
            // failure too.
            return new SpottedList();
        }
    }
}
