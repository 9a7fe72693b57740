package it.welletor.dima.polisocial.spotted.endpoint;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.spotted.endpoint.model.SpottedLikeDislike;

/**
 * Service definition for SpottedLikeDislikeEndpoint (v1).
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class SpottedLikeDislikeEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    // Checks that a compatible google-api-client version is available.
    static {
        // Runs once, when the class is first loaded. The condition is true only when a equals 1
        // and b is at least 15. For example, a=1,b=15 passes, while a=1,b=14 and a=2,b=0 do not.
        Preconditions.checkState(
                com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION.intValue() == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.22.0 of the spottedLikeDislikeendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * The default root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://api-backend.example/_ah/api/";

    /**
     * The default service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "spottedLikeDislikeendpoint/v1/";

    /**
     * This constructor is package-private, so code outside this package gets an instance only
     * through Builder.build().
     */
    SpottedLikeDislikeEndpoint(final SpottedLikeDislikeEndpoint.Builder b) {
        super(b);
    }

    /**
     * Every request factory below passes its new request through this hook before returning it.
     */
    @Override
    protected void initialize(final com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        super.initialize(httpClientRequest);
    }

    /**
     * Creates and initializes a request for the method "Insert".
     *
     * @param token   required token parameter
     * @param content the {@link SpottedLikeDislike} data to send
     * @return the request
     */
    public Insert insert(String token, SpottedLikeDislike content) throws java.io.IOException {
        final Insert result = new Insert(token, content);
        // This runs before the request reaches the caller, so no Insert is returned without
        // passing through initialize().
        initialize(result);
        return result;
    }

    /**
     * Builder for {@link SpottedLikeDislikeEndpoint}.
     * <p>
     * Implementation is not thread-safe.
     * </p>
     */
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport              HTTP transport
         * @param jsonFactory            JSON factory
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(
                final com.google.api.client.http.HttpTransport transport,
                final com.google.api.client.json.JsonFactory jsonFactory,
                final HttpRequestInitializer httpRequestInitializer) {
            // The defaults are handed to the superclass here. setRootUrl and setServicePath are
            // the way to change them before build().
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        /** Builds a new instance of {@link SpottedLikeDislikeEndpoint}. */
        public SpottedLikeDislikeEndpoint build() {
            // Creates a new endpoint on each call. The builder is not thread-safe, so configure
            // and build it on one thread.
            return new SpottedLikeDislikeEndpoint(this);
        }

        public Builder setRootUrl(final String rootUrl) {
            // Cast back to Builder so chained calls keep this concrete type.
            return (Builder) super.setRootUrl(rootUrl);
        }

        public Builder setServicePath(final String servicePath) {
            return (Builder) super.setServicePath(servicePath);
        }

        public Builder setApplicationName(final String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                final GoogleClientRequestInitializer httpRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(httpRequestInitializer);
        }
    }

    /**
     * POST request to "spottedLikeDislike" carrying a {@link SpottedLikeDislike} and the
     * required token parameter.
     */
    public class Insert extends SpottedLikeDislikeRequest<SpottedLikeDislike> {

        private static final String REST_PATH = "spottedLikeDislike";

        /**
         * @param token   required token parameter
         * @param content the {@link SpottedLikeDislike} to send
         */
        protected Insert(String token, SpottedLikeDislike content) {
            // content is the object sent, and the reply is read as SpottedLikeDislike, following
            // the parameter order of the request constructor.
            super(SpottedLikeDislikeEndpoint.this, "POST", REST_PATH, content, SpottedLikeDislike.class);

            // token is required, and it is the only field this constructor sets.
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        @Override
        public Insert set(String parameterName, Object value) {
            return (Insert) super.set(parameterName, value);
        }

        /**
         * Assigned only in the constructor, with no setter, so sending a different token needs a
         * new Insert.
         */
        @Key
        private String token;

    }
}
