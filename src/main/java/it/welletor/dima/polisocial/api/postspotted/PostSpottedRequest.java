package it.welletor.dima.polisocial.api.postspotted;

/**
 * PostSpottedApi request.
 *
 * @param <T> type of response object
 */
public abstract class PostSpottedRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    public PostSpottedRequest(PostSpottedApi client, String requestMethod, String uriTemplate,
                              Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
