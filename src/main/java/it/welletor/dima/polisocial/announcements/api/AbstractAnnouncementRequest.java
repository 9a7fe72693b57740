package it.welletor.dima.polisocial.announcements.api;

/**
 * AnnouncementEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class AbstractAnnouncementRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    public AbstractAnnouncementRequest(AnnouncementEndpoint client, String requestMethod,
                                       String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
