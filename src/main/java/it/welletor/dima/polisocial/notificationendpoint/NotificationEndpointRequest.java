package it.welletor.dima.polisocial.notificationendpoint;

/**
 * NotificationEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class NotificationEndpointRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    public NotificationEndpointRequest(NotificationEndpoint client, String requestMethod,
                                       String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    /**
     * Calls super.set: the leaf requests route their set(String, Object) back here.
     */
    @Override
    public NotificationEndpointRequest<T> set(String name, Object value) {
        return (NotificationEndpointRequest<T>) super.set(name, value);
    }
}
