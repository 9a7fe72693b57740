package it.welletor.dima.polisocial.api.postspotted;

/**
 * PostSpottedApi request.
 *
 * @param <T> type of response object
 */
public abstract class PostSpottedRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

    public PostSpottedRequest(PostSpottedApi client, String requestMethod, String uriTemplate,
                              Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
