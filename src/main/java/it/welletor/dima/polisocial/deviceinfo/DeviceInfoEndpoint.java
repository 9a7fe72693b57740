package it.welletor.dima.polisocial.deviceinfo;

import com.google.a.a.b.c.d_2;
import com.google.a.a.c.r;
import com.google.a.a.c.w;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;
import com.google.a.a.f.v;
import it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo;

public class DeviceInfoEndpoint extends com.google.a.a.b.c.a.a_2 {

    static {
        // Ensure that the Google Client Libraries used are not below the minimum required version
        v.b(com.google.a.a.b.a_2.a == 1 && com.google.a.a.b.a_2.b >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0 of the deviceinfoendpoint library.", com.google.a.a.b.a_2.d);
    }

    DeviceInfoEndpoint(Builder builder) {
        super(builder);
    }

    @Override
    protected void a(com.google.a.a.b.c.b_2<?> httpClientRequest) {
        super.a(httpClientRequest);
    }

    /**
     * Create a request for the method "getDeviceFromRegId".
     *
     * @return the request
     */
    public GetDeviceFromRegId getDeviceFromRegId(String regId) {
        GetDeviceFromRegId result = new GetDeviceFromRegId(regId);
        a(result);

        return result;
    }

    /**
     * Create a request for the method "insertDeviceInfo".
     *
     * @param content the {@link it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo}
     * @return the request
     */
    public InsertDeviceInfo insertDeviceInfo(DeviceInfo content) {
        InsertDeviceInfo result = new InsertDeviceInfo(content);
        a(result);

        return result;
    }

    /**
     * Builder for {@link DeviceInfoEndpoint}.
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
                    "deviceinfoendpoint/v1/",
                    httpRequestInitializer,
                    false);
        }

        /** Builds a new instance of {@link DeviceInfoEndpoint}. */
        public DeviceInfoEndpoint build() {
            return new DeviceInfoEndpoint(this);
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

        public Builder setGoogleClientRequestInitializer(d_2 googleClientRequestInitializer) {
            return (Builder) super.b(googleClientRequestInitializer);
        }

    }

    /**
     * Request for the method "getDeviceFromRegId".
     */
    public class GetDeviceFromRegId extends DeviceInfoRequest<DeviceInfo> {

        private static final String REST_PATH = "getDeviceFromRegId";

        @Key
        private String regId;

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

        protected GetDeviceFromRegId(String regId) {
            super(DeviceInfoEndpoint.this, "GET", REST_PATH, null, DeviceInfo.class);
            this.regId =
                    v.a(regId, "Required parameter regId must be specified.");
        }

        @Override
        public GetDeviceFromRegId set(String parameterName, Object value) {
            return (GetDeviceFromRegId) super.set(parameterName, value);
        }
    }

    /**
     * Request for the method "insertDeviceInfo".
     */
    public class InsertDeviceInfo extends DeviceInfoRequest<DeviceInfo> {

        private static final String REST_PATH = "deviceinfo";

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
         * @param content the {@link it.welletor.dima.polisocial.deviceinfo.model.DeviceInfo}
         */
        protected InsertDeviceInfo(DeviceInfo content) {
            super(DeviceInfoEndpoint.this, "POST", REST_PATH, content, DeviceInfo.class);
        }

        @Override
        public InsertDeviceInfo set(String parameterName, Object value) {
            return (InsertDeviceInfo) super.set(parameterName, value);
        }
    }

}
