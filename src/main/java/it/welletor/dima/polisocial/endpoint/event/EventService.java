/*
 * Builds a JSON client for the event endpoint and the two GET requests it offers. A caller
 * constructs an EventServiceBuilder with a transport, a JSON factory and an optional request
 * initializer, calls build, then asks the service for getEvent or listEvents and calls execute on
 * the returned request. Each request's @Key fields that are not part of its URI template are sent
 * as query parameters, and null ones are left out. Required parameters are checked when a request
 * is created, so a missing id or token fails before any network call.
 */
package it.welletor.dima.polisocial.endpoint.event;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Preconditions;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.Key;

import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.events.model.EventCollection;

/**
 * Service definition for EventEndpoint (v1).
 * <p>
 * Instances are created through its {@link EventServiceBuilder}.
 * </p>
 */
public class EventService extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    /**
     * A request's URL is this root followed by DEFAULT_SERVICE_PATH and the request's REST_PATH,
     * for example eventendpoint/v1/listEvents under this root.
     */
    public static final String DEFAULT_ROOT_URL = "https://campus-app.example/_ah/api/";

    public static final String DEFAULT_SERVICE_PATH = "eventendpoint/v1/";

    EventService(EventServiceBuilder builder) {
        super(builder);
    }

    /**
     * Creates and initializes a request for the method "getEvent".
     */
    public GetEvent getEvent(Long id, String token) throws java.io.IOException {
        GetEvent result = new GetEvent(id, token);
        // initialize runs the client's request initializer on the new request before it is handed
        // back, so any common parameters it adds are set before the caller chains more values.
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "listEvents".
     */
    public ListEvents listEvents(String token) throws java.io.IOException {
        ListEvents result = new ListEvents(token);
        initialize(result);
        return result;
    }

    /**
     * GET request for a single event by id.
     */
    public class GetEvent extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<Event> {

        private static final String REST_PATH = "getEvent";

        @Key
        private Long id;

        @Key
        private String token;

        protected GetEvent(Long id, String token) {
            // No content is passed because a GET carries no body; the response JSON is parsed into
            // an Event.
            super(EventService.this, "GET", REST_PATH, null, Event.class);
            // checkNotNull throws NullPointerException with the given message when id is null, so
            // the request object is never built.
            this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }
    }

    /**
     * GET request for one page of events, optionally filtered by spotId and filterId.
     */
    public class ListEvents extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<EventCollection> {

        private static final String REST_PATH = "listEvents";

        @Key
        private String token;

        /**
         * All four optional fields start null, and null ones are omitted from the query string,
         * leaving the default to the server.
         */
        @Key
        private Integer limit;

        @Key
        private String cursor;

        @Key
        private Long spotId;

        @Key
        private Long filterId;

        protected ListEvents(String token) {
            super(EventService.this, "GET", REST_PATH, null, EventCollection.class);
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        /**
         * Each with-method stores its value and returns this, so a page request reads as
         * listEvents(token).withMaxResults(10).withSpotId(id) before execute.
         */
        public ListEvents withMaxResults(Integer limit) {
            this.limit = limit;
            return this;
        }

        /** Sets the cursor of the page to start from. */
        public ListEvents withFilter(String cursor) {
            this.cursor = cursor;
            return this;
        }

        public ListEvents withSpotId(Long spotId) {
            this.spotId = spotId;
            return this;
        }

        public ListEvents withFilterId(Long filterId) {
            this.filterId = filterId;
            return this;
        }
    }

    /**
     * Builder for {@link EventService}.
     */
    public static final class EventServiceBuilder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        public EventServiceBuilder(HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                                   HttpRequestInitializer httpRequestInitializer) {
            // The final false turns off the legacy data wrapper, so JSON bodies are sent and
            // parsed without an outer data object.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        public EventService build() {
            return new EventService(this);
        }

        @Override
        public EventServiceBuilder setApplicationName(String applicationName) {
            // Narrows the return type so chained builder calls keep returning EventServiceBuilder.
            return (EventServiceBuilder) super.setApplicationName(applicationName);
        }
    }
}
