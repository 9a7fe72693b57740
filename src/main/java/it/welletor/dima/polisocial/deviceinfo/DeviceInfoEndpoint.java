/*
 * Client for a device-registration REST API built on the Google API client library. Builder
 * collects the transport, JSON factory and initializers, and build creates the client. The two
 * factory methods each create a request bound to this client and pass it through initialize before
 * returning it for execution. One request looks up a DeviceInfo by registration id; the other
 * POSTs a DeviceInfo and parses the server's reply as a DeviceInfo.
 */
package it.welletor.dima.polisocial.deviceinfo;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo;

public class DeviceInfoEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    static {
        // Ensure that the Google Client Libraries used are not below the minimum required version
        Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0 of the deviceinfoendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * Package-private, so instances come only from Builder.build.
     */
    DeviceInfoEndpoint(Builder builder) {
        super(builder);
    }

    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        // Only delegates. The parent class applies any client-wide request initializer to the
        // request.
        super.initialize(httpClientRequest);
    }

    /**
     * Create a request for the method "getDeviceFromRegId".
     *
     * @return the request
     */
    public GetDeviceFromRegId getDeviceFromRegId(String regId) throws java.io.IOException {
        // The constructor rejects a null regId with NullPointerException before anything is sent.
        GetDeviceFromRegId result = new GetDeviceFromRegId(regId);
        // Requests must be initialized before they are returned, or client-level settings never
        // reach them.
        initialize(result);

        return result;
    }

    /**
     * Create a request for the method "insertDeviceInfo".
     *
     * @param content the {@link it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo}
     * @return the request
     */
    public InsertDeviceInfo insertDeviceInfo(DeviceInfo content) throws java.io.IOException {
        // The content object becomes the JSON body of the POST.
        InsertDeviceInfo result = new InsertDeviceInfo(content);
        initialize(result);

        return result;
    }

    /**
     * Builder for {@link DeviceInfoEndpoint}.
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
            // Request URLs are the root URL, then this service path, then the request's REST_PATH.
            // The final false turns off the library's legacy data wrapper, so JSON is written and
            // read unwrapped.
            super(
                    transport,
                    jsonFactory,
                    "https://api-server.example/_ah/api/",
                    "deviceinfoendpoint/v1/",
                    httpRequestInitializer,
                    false);
        }

        /** Builds a new instance of {@link DeviceInfoEndpoint}. */
        public DeviceInfoEndpoint build() {
            return new DeviceInfoEndpoint(this);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // Setter overrides only cast the result so chained calls keep the Builder type and can
            // still reach build().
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
        public Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }

    }

    /**
     * Request for the method "getDeviceFromRegId".
     */
    public class GetDeviceFromRegId extends DeviceInfoRequest<DeviceInfo> {

        private static final String REST_PATH = "getDeviceFromRegId";

        @Key
        private String regId;

        protected GetDeviceFromRegId(String regId) {
            // GET with no body. The reply is parsed into a DeviceInfo.
            super(DeviceInfoEndpoint.this, "GET", REST_PATH, null, DeviceInfo.class);
            // A missing registration id fails here rather than producing a request with no id.
            this.regId =
                    Preconditions.checkNotNull(regId, "Required parameter regId must be specified.");
        }

        @Override
        public GetDeviceFromRegId set(String parameterName, Object value) {
            // Covariant override so chained set calls keep this request type. Extra names become
            // query parameters.
            return (GetDeviceFromRegId) super.set(parameterName, value);
        }
    }

    /**
     * Request for the method "insertDeviceInfo".
     */
    public class InsertDeviceInfo extends DeviceInfoRequest<DeviceInfo> {

        /**
         * The POST goes to the "deviceinfo" path, which is not the method name "insertDeviceInfo".
         */
        private static final String REST_PATH = "deviceinfo";

        /**
         * @param content the {@link it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo}
         */
        protected InsertDeviceInfo(DeviceInfo content) {
            // There is no null check on content here, unlike the required parameter of the GET
            // request.
            super(DeviceInfoEndpoint.this, "POST", REST_PATH, content, DeviceInfo.class);
        }

        @Override
        public InsertDeviceInfo set(String parameterName, Object value) {
            return (InsertDeviceInfo) super.set(parameterName, value);
        }
    }

}
