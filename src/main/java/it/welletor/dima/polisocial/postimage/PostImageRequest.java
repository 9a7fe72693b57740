/*
 * Base for requests to PostImageEndpoint, passing the client, HTTP method, URI template, body and
 * response class straight to the library request constructor.
 */
package it.welletor.dima.polisocial.postimage;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;

/**
 * PostImageEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class PostImageRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    public PostImageRequest(PostImageEndpoint client, String requestMethod, String uriTemplate,
                            Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }
}
