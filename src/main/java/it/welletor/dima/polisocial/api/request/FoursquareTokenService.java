package it.welletor.dima.polisocial.api.request;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Preconditions;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.Key;

import it.welletor.dima.polisocial.auth.model.SessionResponse;

/**
 * Service definition for FoursquareEndpoint (v1): the Foursquare account link, venues and
 * geocoding, all done by the server.
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class FoursquareTokenService extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    public static final String DEFAULT_ROOT_URL = "https://campus-app.example/_ah/api/";

    public static final String DEFAULT_SERVICE_PATH = "foursquareendpoint/v1/";

    FoursquareTokenService(Builder builder) {
        super(builder);
    }

    /**
     * Creates and initializes a request for the method "requestAccessToken".
     */
    public RequestAccessToken requestAccessToken(String code, Long userId) throws java.io.IOException {
        RequestAccessToken result = new RequestAccessToken(code, userId);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "searchVenues".
     */
    public SearchVenues searchVenues(String ll) throws java.io.IOException {
        SearchVenues result = new SearchVenues(ll);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "getVenueDetails".
     */
    public GetVenueDetails getVenueDetails(Double lat, Double lng, String keys) throws java.io.IOException {
        GetVenueDetails result = new GetVenueDetails(lat, lng, keys);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "resolveLocation".
     */
    public ResolveLocation resolveLocation(String address) throws java.io.IOException {
        ResolveLocation result = new ResolveLocation(address);
        initialize(result);
        return result;
    }

    /**
     * GET request that exchanges a Foursquare authorization code for the user's token.
     */
    public class RequestAccessToken extends StandardQueryRequest<SessionResponse> {

        private static final String REST_PATH = "requestAccessToken";

        @Key
        private String code;

        @Key
        private Long userId;

        protected RequestAccessToken(String code, Long userId) {
            super(FoursquareTokenService.this, "GET", REST_PATH, null, SessionResponse.class);
            this.code = Preconditions.checkNotNull(code, "Required parameter code must be specified.");
            this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
        }
    }

    /**
     * GET request for the venues near "latitude,longitude".
     */
    public class SearchVenues extends StandardQueryRequest<SessionResponse> {

        private static final String REST_PATH = "searchVenues";

        @Key
        private String ll;

        protected SearchVenues(String ll) {
            super(FoursquareTokenService.this, "GET", REST_PATH, null, SessionResponse.class);
            this.ll = Preconditions.checkNotNull(ll, "Required parameter ll must be specified.");
        }
    }

    /**
     * GET request for the rank and details of the venues whose comma-separated keys are given.
     */
    public class GetVenueDetails extends StandardQueryRequest<SessionResponse> {

        private static final String REST_PATH = "getVenueDetails";

        @Key
        private Double lat;

        @Key
        private Double lng;

        @Key
        private String keys;

        protected GetVenueDetails(Double lat, Double lng, String keys) {
            super(FoursquareTokenService.this, "GET", REST_PATH, null, SessionResponse.class);
            this.lat = Preconditions.checkNotNull(lat, "Required parameter lat must be specified.");
            this.lng = Preconditions.checkNotNull(lng, "Required parameter lng must be specified.");
            this.keys = Preconditions.checkNotNull(keys, "Required parameter keys must be specified.");
        }
    }

    /**
     * GET request that geocodes an address into "latitude,longitude".
     */
    public class ResolveLocation extends StandardQueryRequest<SessionResponse> {

        private static final String REST_PATH = "resolveLocation";

        @Key
        private String address;

        protected ResolveLocation(String address) {
            super(FoursquareTokenService.this, "GET", REST_PATH, null, SessionResponse.class);
            this.address = Preconditions.checkNotNull(address, "Required parameter address must be specified.");
        }
    }

    /**
     * Builder for {@link FoursquareTokenService}.
     */
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        public FoursquareTokenService build() {
            return new FoursquareTokenService(this);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }
    }
}
