package it.welletor.dima.polisocial.notificationendpoint;

/**
 * NotificationEndpoint request.
 *
 * @param <T> type of response object
 */
public abstract class NotificationEndpointRequest<T> extends com.google.a.a.b.c.a.b_2<T> {

    public NotificationEndpointRequest(NotificationEndpoint client, String requestMethod,
                                       String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    /**
     * Calls super.b: the leaf requests route their b(String, Object) back here.
     */
    public NotificationEndpointRequest<T> setParameter(String name, Object value) {
        return (NotificationEndpointRequest<T>) super.b(name, value);
    }
}
