package it.welletor.dima.polisocial.authendpoint;

import com.google.a.a.b.c.d_2;
import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;
import com.google.a.a.f.v;
import it.welletor.dima.polisocial.auth.token.AccessToken2;
import it.welletor.dima.polisocial.auth.token.AuthResponse;

/**
 * Service definition for AuthEndpoint (v1).
 */
public class AuthEndpoint extends com.google.a.a.b.c.a.a_2 {

    static {
        // Ensure that the Google Client Libraries used are not below the minimum required version
        v.b(com.google.a.a.b.a_2.a == 1 && com.google.a.a.b.a_2.b >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0 of the authendpoint library.", com.google.a.a.b.a_2.d);
    }

    AuthEndpoint(Builder builder) {
        super(builder);
    }

    @Override
    protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
        super.a(httpClientRequest);
    }

    /**
     * Create a request for the method "checkDuplicateOrNotAllowedEmail".
     *
     * @return the request
     */
    public AuthEndpoint.CheckDuplicateOrNotAllowedEmail checkDuplicateOrNotAllowedEmail(String userEmail) {
        AuthEndpoint.CheckDuplicateOrNotAllowedEmail result = new AuthEndpoint.CheckDuplicateOrNotAllowedEmail(userEmail);
        a(result);

        return result;
    }

    /**
     * Create a request for the method "checkFBLogin".
     *
     * @return the request
     */
    public AuthEndpoint.CheckFBLogin checkFBLogin(String userEmail, String fbUserId) {
        AuthEndpoint.CheckFBLogin result = new AuthEndpoint.CheckFBLogin(userEmail, fbUserId);
        a(result);

        return result;
    }

    /**
     * Create a request for the method "checkLoginCredentials".
     *
     * @return the request
     */
    public AuthEndpoint.CheckLoginCredentials checkLoginCredentials(String email, String password) {
        AuthEndpoint.CheckLoginCredentials result = new AuthEndpoint.CheckLoginCredentials(email, password);
        a(result);

        return result;
    }

    /**
     * Create a request for the method "refreshUserToken".
     *
     * @param content the {@link AccessToken2}
     * @return the request
     */
    public AuthEndpoint.RefreshUserToken refreshUserToken(AccessToken2 content) {
        AuthEndpoint.RefreshUserToken result = new AuthEndpoint.RefreshUserToken(content);
        a(result);

        return result;
    }

    /**
     * Builder for {@link AuthEndpoint}.
     */
    public static final class Builder extends com.google.a.a.b.c.a.a_2.a_3 {

        @Override
        public com.google.a.a.b.c.a_2.a_3 a(d_2 googleClientRequestInitializer) {
            return setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }

        @Override
        public com.google.a.a.b.c.a_2.a_3 a(String rootUrl) {
            return setRootUrl(rootUrl);
        }

        @Override
        public com.google.a.a.b.c.a_2.a_3 b(String servicePath) {
            return setServicePath(servicePath);
        }

        @Override
        public com.google.a.a.b.c.a.a_2.a_3 b(d_2 googleClientRequestInitializer) {
            return setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }

        @Override
        public com.google.a.a.b.c.a_2.a_3 c(String applicationName) {
            return setApplicationName(applicationName);
        }

        @Override
        public com.google.a.a.b.c.a.a_2.a_3 d(String rootUrl) {
            return setRootUrl(rootUrl);
        }

        @Override
        public com.google.a.a.b.c.a.a_2.a_3 e(String servicePath) {
            return setServicePath(servicePath);
        }

        @Override
        public com.google.a.a.b.c.a.a_2.a_3 f(String applicationName) {
            return setApplicationName(applicationName);
        }

        /**
         * Returns an instance of a new builder.
         *
         * @param transport HTTP transport
         * @param jsonFactory JSON factory
         * @param httpRequestInitializer HTTP request initializer
         */
        public Builder(com.google.api.client.http.HttpTransport transport, com.google.a.a.d.c_2 jsonFactory,
                       r httpRequestInitializer) {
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

        public Builder setRootUrl(String rootUrl) {
            return (Builder) super.d(rootUrl);
        }

        public Builder setServicePath(String servicePath) {
            return (Builder) super.e(servicePath);
        }

        public Builder setApplicationName(String applicationName) {
            return (Builder) super.f(applicationName);
        }

        public Builder setGoogleClientRequestInitializer(
                d_2 googleClientRequestInitializer) {
            return (Builder) super.b(googleClientRequestInitializer);
        }
    }

    /**
     * Request for the method "checkDuplicateOrNotAllowedEmail".
     */
    public class CheckDuplicateOrNotAllowedEmail extends AuthEndpointRequest<Void> {

        private static final String REST_PATH = "checkDuplicateOrNotAllowedEmail/{userEmail}";

        @Override
        public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public l c(String parameterName, Object value) {
            return set(parameterName, value);
        }

        protected CheckDuplicateOrNotAllowedEmail(String userEmail) {
            super(AuthEndpoint.this, "GET", REST_PATH, null, Void.class);
            this.userEmail = v.a(userEmail, "Required parameter userEmail must be specified.");
        }

        @Key
        private String userEmail;

        @Override
        public AuthEndpoint.CheckDuplicateOrNotAllowedEmail set(String parameterName, Object value) {
            return (AuthEndpoint.CheckDuplicateOrNotAllowedEmail) super.set(parameterName, value);
        }
    }

    /**
     * Request for the method "checkFBLogin".
     */
    public class CheckFBLogin extends AuthEndpointRequest<AuthResponse> {

        private static final String REST_PATH = "checkFBLogin/{userEmail}/{fbUserId}";

        @Override
        public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public l c(String parameterName, Object value) {
            return set(parameterName, value);
        }

        protected CheckFBLogin(String userEmail, String fbUserId) {
            super(AuthEndpoint.this, "GET", REST_PATH, null, AuthResponse.class);
            this.userEmail = v.a(userEmail, "Required parameter userEmail must be specified.");
            this.fbUserId = v.a(fbUserId, "Required parameter fbUserId must be specified.");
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

        private static final String REST_PATH = "checkLoginCredentials/{email}";

        @Override
        public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public l c(String parameterName, Object value) {
            return set(parameterName, value);
        }

        protected CheckLoginCredentials(String email, String password) {
            super(AuthEndpoint.this, "GET", REST_PATH, null, AuthResponse.class);
            this.email = v.a(email, "Required parameter email must be specified.");
            this.password = v.a(password, "Required parameter password must be specified.");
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

        private static final String REST_PATH = "refreshUserToken";

        @Override
        public com.google.a.a.b.c.b_2 a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.a.a.b.c.a.b_2 b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public l c(String parameterName, Object value) {
            return set(parameterName, value);
        }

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
