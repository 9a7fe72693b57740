/*
 * Fetches one page of private lessons off the main thread, using BaseLoader's filter field as the
 * page cursor. Each loadInBackground builds a new API client and reads the school id and access
 * token from UserSession at load time. The isSuggestion flag chooses between the suggestion call
 * and the search by course, and the fields the chosen call does not use are ignored.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.privatelesson.PrivateLessonEndpoint;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLessonList;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * Loads one page of 10 private lessons from the page token kept in filter: the suggestions for the
 * user's faculty, or the lessons of a course, narrowed to a place or a city. A failed request gives
 * an empty page.
 */
public class LessonLoader extends BaseLoader<PrivateLessonList> {

    private final UserSession session;
    private final String course;
    private final Long locationId;
    private final String city;
    private final boolean isSuggestion;

    public LessonLoader(Context context, String cursor, String course, Long userId, Long locationId, String city,
                        boolean isSuggestion) {
        super(context, cursor);
        // The application context keeps the session independent of the calling activity.
        this.session = UserSession.getInstance(context.getApplicationContext());
        this.course = course;
        this.locationId = locationId;
        this.city = city;
        this.isSuggestion = isSuggestion;
    }

    @Override
    public PrivateLessonList loadInBackground() {
        PrivateLessonEndpoint endpoint = ApiClientFactory.configure(new PrivateLessonEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();
        try {
            // Suggestions use the school id and locationId but not course or city; those feed only
            // the search below.
            if (isSuggestion) {
                return endpoint.listPrivateLesson(session.getSchoolId(), session.getAccessToken())
                        .setCursor(filter).setLocationId(locationId).setLimit(10).execute();
            }
            // A null city or locationId is left out of the query, so a search may be narrowed by
            // either, both or neither.
            return endpoint.searchPrivateLessonByCourse(course, session.getAccessToken()).setLocationId(locationId)
                    .setCity(city).setCursor(filter).setLimit(10).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the caller gets an empty list object instead of null.
            return new PrivateLessonList();
        }
    }
}
