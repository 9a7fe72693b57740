package it.welletor.dima.polisocial.announcements.api;

/**
 * AnnouncementEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class AbstractAnnouncementRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

    public AbstractAnnouncementRequest(AnnouncementEndpoint client, String requestMethod,
                                       String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
