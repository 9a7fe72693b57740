/*
 * Builds a JSON client for the listing endpoint and its single GET request. A caller creates a
 * Builder with a transport, a JSON factory and an optional request initializer, calls build, then
 * listItems with a token and an item id, and calls execute to get an ItemList. Both request fields
 * are sent as query parameters, and both are required and checked at creation.
 */
package it.welletor.dima.polisocial.endpoint.listing;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Preconditions;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.Key;

import it.welletor.dima.polisocial.listing.ItemList;

/**
 * Service definition for ListingEndpoint (v1).
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class ListingEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    /**
     * Request URLs are this root, then DEFAULT_SERVICE_PATH, then REST_PATH, for example
     * listingendpoint/v1/listItems.
     */
    public static final String DEFAULT_ROOT_URL = "https://campus-app.example/_ah/api/";

    public static final String DEFAULT_SERVICE_PATH = "listingendpoint/v1/";

    ListingEndpoint(Builder builder) {
        super(builder);
    }

    /**
     * Creates and initializes a request for the method "listItems".
     */
    public ListItems listItems(String token, Long itemId) throws java.io.IOException {
        ListItems result = new ListItems(token, itemId);
        // The request is initialized by the client before the caller can execute it.
        initialize(result);
        return result;
    }

    /**
     * GET request for the items listed on a post.
     */
    public class ListItems extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<ItemList> {

        private static final String REST_PATH = "listItems";

        @Key
        private String token;

        @Key
        private Long itemId;

        protected ListItems(String token, Long itemId) {
            super(ListingEndpoint.this, "GET", REST_PATH, null, ItemList.class);
            // A null token or itemId throws NullPointerException with this message here, before
            // any request is sent.
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
            this.itemId = Preconditions.checkNotNull(itemId, "Required parameter itemId must be specified.");
        }
    }

    /**
     * Builder for {@link ListingEndpoint}.
     */
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            // The final false disables the legacy data wrapper around JSON bodies.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        public ListingEndpoint build() {
            return new ListingEndpoint(this);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            // The cast keeps the chained builder typed as Builder.
            return (Builder) super.setApplicationName(applicationName);
        }
    }
}
