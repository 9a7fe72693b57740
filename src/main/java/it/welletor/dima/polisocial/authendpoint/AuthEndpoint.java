/*
 * Client for an authentication REST API built on the Google API client library. A caller gives
 * Builder an HTTP transport, a JSON factory and a request initializer, builds the client, and then
 * calls one of the factory methods. Each factory method creates an inner request object bound to
 * this client, runs it through initialize, and returns it for the caller to execute. Placeholders
 * in each request's REST_PATH are filled from that request's @Key fields. Responses are parsed
 * into AuthResponse or AccessToken2, or not parsed at all when the response type is Void.
 */
package it.welletor.dima.polisocial.authendpoint;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.auth.token.AccessToken2;
import it.welletor.dima.polisocial.auth.token.AuthResponse;

/**
 * Service definition for AuthEndpoint (v1).
 */
public class AuthEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    static {
        // Ensure that the Google Client Libraries used are not below the minimum required version
        Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0 of the authendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * Package-private, so instances come only from Builder.build. The client keeps the root URL,
     * service path and initializers that the builder collected.
     */
    AuthEndpoint(Builder builder) {
        super(builder);
    }

    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        // Only delegates. The parent class applies any GoogleClientRequestInitializer set on the
        // Builder to the request.
        super.initialize(httpClientRequest);
    }

    /**
     * Create a request for the method "checkDuplicateOrNotAllowedEmail".
     *
     * @return the request
     */
    public AuthEndpoint.CheckDuplicateOrNotAllowedEmail checkDuplicateOrNotAllowedEmail(String userEmail) throws java.io.IOException {
        // Creating the request checks userEmail for null. A null throws NullPointerException here,
        // before anything is sent.
        AuthEndpoint.CheckDuplicateOrNotAllowedEmail result = new AuthEndpoint.CheckDuplicateOrNotAllowedEmail(userEmail);
        // The request must go through initialize before it is returned, or client-wide settings
        // such as the request initializer never reach it. Every factory method in this class
        // follows the same create, initialize, return order.
        initialize(result);

        return result;
    }

    /**
     * Create a request for the method "checkFBLogin".
     *
     * @return the request
     */
    public AuthEndpoint.CheckFBLogin checkFBLogin(String userEmail, String fbUserId) throws java.io.IOException {
        // Both arguments become path segments, so a null for either one fails at construction.
        AuthEndpoint.CheckFBLogin result = new AuthEndpoint.CheckFBLogin(userEmail, fbUserId);
        initialize(result);

        return result;
    }

    /**
     * Create a request for the method "checkLoginCredentials".
     *
     * @return the request
     */
    public AuthEndpoint.CheckLoginCredentials checkLoginCredentials(String email, String password) throws java.io.IOException {
        // The request constructor puts the email into the path and the password into an
        // Authorization header.
        AuthEndpoint.CheckLoginCredentials result = new AuthEndpoint.CheckLoginCredentials(email, password);
        initialize(result);

        return result;
    }

    /**
     * Create a request for the method "refreshUserToken".
     *
     * @param content the {@link AccessToken2}
     * @return the request
     */
    public AuthEndpoint.RefreshUserToken refreshUserToken(AccessToken2 content) throws java.io.IOException {
        // The token object is serialized as the JSON body of a POST. The server's reply is parsed
        // into a new AccessToken2.
        AuthEndpoint.RefreshUserToken result = new AuthEndpoint.RefreshUserToken(content);
        initialize(result);

        return result;
    }

    /**
     * Builder for {@link AuthEndpoint}.
     */
    public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport HTTP transport
         * @param jsonFactory JSON factory
         * @param httpRequestInitializer HTTP request initializer
         */
        public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            // Each request URL is the root URL, then the service path, then the request's expanded
            // REST_PATH. The final false turns off the library's legacy data wrapper, so JSON
            // bodies are written and read without an enclosing data object.
            super(
                    transport,
                    jsonFactory,
                    "https://api-server.example/_ah/api/",
                    "authendpoint/v1/",
                    httpRequestInitializer,
                    false);
        }

        /** Builds a new instance of {@link AuthEndpoint}. */
        public AuthEndpoint build() {
            return new AuthEndpoint(this);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // Each setter override only narrows the return type with a cast. This lets chained
            // Builder calls still reach build().
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Builder setServicePath(String servicePath) {
            return (Builder) super.setServicePath(servicePath);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }

    /**
     * Request for the method "checkDuplicateOrNotAllowedEmail".
     */
    public class CheckDuplicateOrNotAllowedEmail extends AuthEndpointRequest<Void> {

        private static final String REST_PATH = "checkDuplicateOrNotAllowedEmail/{userEmail}";

        protected CheckDuplicateOrNotAllowedEmail(String userEmail) {
            // A response class of Void means no body is parsed, so the result is visible only
            // through the HTTP status.
            super(AuthEndpoint.this, "GET", REST_PATH, null, Void.class);
            // checkNotNull returns the value when it is non-null and otherwise throws
            // NullPointerException with this message.
            this.userEmail = Preconditions.checkNotNull(userEmail, "Required parameter userEmail must be specified.");
        }

        @Key
        private String userEmail;

        @Override
        public AuthEndpoint.CheckDuplicateOrNotAllowedEmail set(String parameterName, Object value) {
            // Covariant override that keeps chained set calls typed as this request. A parameter
            // name that does not match a template placeholder is sent as a query parameter.
            return (AuthEndpoint.CheckDuplicateOrNotAllowedEmail) super.set(parameterName, value);
        }
    }

    /**
     * Request for the method "checkFBLogin".
     */
    public class CheckFBLogin extends AuthEndpointRequest<AuthResponse> {

        private static final String REST_PATH = "checkFBLogin/{userEmail}/{fbUserId}";

        protected CheckFBLogin(String userEmail, String fbUserId) {
            super(AuthEndpoint.this, "GET", REST_PATH, null, AuthResponse.class);
            this.userEmail = Preconditions.checkNotNull(userEmail, "Required parameter userEmail must be specified.");
            this.fbUserId = Preconditions.checkNotNull(fbUserId, "Required parameter fbUserId must be specified.");
        }

        @Key
        private String userEmail;

        @Key
        private String fbUserId;

        @Override
        public AuthEndpoint.CheckFBLogin set(String parameterName, Object value) {
            return (AuthEndpoint.CheckFBLogin) super.set(parameterName, value);
        }
    }

    /**
     * Request for the method "checkLoginCredentials".
     */
    public class CheckLoginCredentials extends AuthEndpointRequest<AuthResponse> {

        /**
         * Only the email is in the template; the password takes no part in building the URL.
         */
        private static final String REST_PATH = "checkLoginCredentials/{email}";

        protected CheckLoginCredentials(String email, String password) {
            super(AuthEndpoint.this, "GET", REST_PATH, null, AuthResponse.class);
            this.email = Preconditions.checkNotNull(email, "Required parameter email must be specified.");
            this.password = Preconditions.checkNotNull(password, "Required parameter password must be specified.");
            // The password travels in the Authorization header, never in the URL.
            getRequestHeaders().setBasicAuthentication(email, password);
        }

        @Key
        private String email;

        private String password;

        @Override
        public AuthEndpoint.CheckLoginCredentials set(String parameterName, Object value) {
            return (AuthEndpoint.CheckLoginCredentials) super.set(parameterName, value);
        }
    }

    /**
     * Request for the method "refreshUserToken".
     */
    public class RefreshUserToken extends AuthEndpointRequest<AccessToken2> {

        /**
         * No placeholders, because every input travels in the POST body.
         */
        private static final String REST_PATH = "refreshUserToken";

        /**
         * @param content the {@link it.welletor.dima.polisocial.auth.token.AccessToken2}
         */
        protected RefreshUserToken(AccessToken2 content) {
            super(AuthEndpoint.this, "POST", REST_PATH, content, AccessToken2.class);
        }

        @Override
        public AuthEndpoint.RefreshUserToken set(String parameterName, Object value) {
            return (AuthEndpoint.RefreshUserToken) super.set(parameterName, value);
        }
    }

}
