package it.welletor.dima.polisocial.privatelesson;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLessonList;

import java.io.IOException;

/**
 * Client for the privatelessonendpoint API. Each factory method below builds a request, runs it
 * through initialize, and returns it without sending it. The caller sends it with execute().
 */
public class PrivateLessonEndpoint
        extends AbstractGoogleJsonClient {

    static {
        // Refuses to run against a google-api-client older than 1.15.
        Preconditions.checkArgument(GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15, "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0 of the privatelessonendpoint library.", new Object[]{GoogleUtils.VERSION});
    }

    PrivateLessonEndpoint(Builder builder) {
        super(builder);
    }

    /**
     * Every factory method calls this before returning its request. The superclass applies the
     * GoogleClientRequestInitializer set on the Builder, if there is one.
     */
    @Override
    protected void initialize(AbstractGoogleClientRequest<?> request)
            throws IOException {
        super.initialize(request);
    }

    /**
     * Arguments are token, then id, and both fill the path. A null for either throws
     * NullPointerException before initialize runs.
     */
    public GetRequest getPrivateLesson(String notNull, Long notNull2)
            throws IOException {
        GetRequest localGetRequest = new GetRequest(notNull, notNull2);
        initialize(localGetRequest);
        return localGetRequest;
    }

    public InsertRequest insertPrivateLesson(String notNull, PrivateLesson content)
            throws IOException {
        InsertRequest localInsertRequest = new InsertRequest(notNull, content);
        initialize(localInsertRequest);
        return localInsertRequest;
    }

    /**
     * Arguments are faculty, then token. Neither appears in the path, so both are sent as query
     * parameters.
     */
    public ListRequest listPrivateLesson(Long notNull, String notNull2)
            throws IOException {
        ListRequest localListRequest = new ListRequest(notNull, notNull2);
        initialize(localListRequest);
        return localListRequest;
    }

    /**
     * Arguments are course, then token. The request is a POST with no body, so course, token and
     * the optional filters are all sent as query parameters.
     */
    public SearchByCourseRequest searchPrivateLessonByCourse(String notNull, String notNull2)
            throws IOException {
        SearchByCourseRequest localSearchByCourseRequest = new SearchByCourseRequest(notNull, notNull2);
        initialize(localSearchByCourseRequest);
        return localSearchByCourseRequest;
    }


    public static final class Builder
            extends AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {

            // The final false turns off the legacy "data" envelope, so responses are parsed as
            // bare JSON objects. Every request path is resolved against the root URL joined with
            // the service path.
            super(transport, jsonFactory, "https://lessons-backend.example/_ah/api/", "privatelessonendpoint/v1/", httpRequestInitializer, false);
        }

        public PrivateLessonEndpoint build() {
            return new PrivateLessonEndpoint(this);
        }

        /**
         * Covariant overrides keep the Builder type through chained calls, so build() stays
         * reachable at the end of the chain.
         */
        @Override
        public Builder setRootUrl(String paramString) {
            return (Builder) super.setRootUrl(paramString);
        }


        @Override
        public Builder setServicePath(String paramString) {
            return (Builder) super.setServicePath(paramString);
        }


        @Override
        public Builder setApplicationName(String paramString) {
            return (Builder) super.setApplicationName(paramString);
        }


        @Override
        public Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer initializer) {
            return (Builder) super.setGoogleClientRequestInitializer(initializer);
        }
    }

    public class GetRequest
            extends PrivateLessonRequest<PrivateLesson> {
        @Key
        private Long id;
        @Key
        private String token;

        protected GetRequest(String paramString, Long paramLong) {
            super(PrivateLessonEndpoint.this, "GET", "privatelesson/{token}/{id}", null, PrivateLesson.class);
            this.token = Preconditions.checkNotNull(paramString, "Required parameter token must be specified.");
            this.id = Preconditions.checkNotNull(paramLong, "Required parameter id must be specified.");
        }

        /**
         * Returns GetRequest so generic parameters can be chained with the typed API.
         */
        @Override
        public GetRequest set(String paramString, Object paramObject) {
            return (GetRequest) super.set(paramString, paramObject);
        }
    }

    public class InsertRequest
            extends PrivateLessonRequest<PrivateLesson> {
        @Key
        private String token;

        protected InsertRequest(String paramString, PrivateLesson paramPrivateLesson) {
            super(PrivateLessonEndpoint.this, "POST", "privatelesson/{token}", paramPrivateLesson, PrivateLesson.class);
            this.token = Preconditions.checkNotNull(paramString, "Required parameter token must be specified.");
        }

        @Override
        public InsertRequest set(String paramString, Object paramObject) {
            return (InsertRequest) super.set(paramString, paramObject);
        }
    }

    public class ListRequest
            extends PrivateLessonRequest<PrivateLessonList> {
        @Key
        private String cursor;
        @Key
        private Integer limit;
        @Key
        private Long locationId;
        @Key
        private Long universityId;
        /**
         * This field has no typed setter. Assign it through set("universityId", value).
         */
        @Key
        private Long faculty;
        @Key
        private String token;

        protected ListRequest(Long paramLong, String paramString) {
            super(PrivateLessonEndpoint.this, "GET", "listPrivateLesson", null, PrivateLessonList.class);
            this.faculty = Preconditions.checkNotNull(paramLong, "Required parameter faculty must be specified.");
            this.token = Preconditions.checkNotNull(paramString, "Required parameter token must be specified.");
        }

        public ListRequest setCursor(String paramString) {
            this.cursor = paramString;
            return this;
        }

        public ListRequest setLocationId(Long paramLong) {
            this.locationId = paramLong;
            return this;
        }

        public ListRequest setLimit(Integer paramInteger) {
            this.limit = paramInteger;
            return this;
        }

        @Override
        public ListRequest set(String paramString, Object paramObject) {
            return (ListRequest) super.set(paramString, paramObject);
        }
    }


    public class SearchByCourseRequest
            extends PrivateLessonRequest<PrivateLessonList> {
        @Key
        private String city;
        @Key
        private String cursor;
        @Key
        private Integer limit;
        @Key
        private Long locationId;
        /**
         * This field has no typed setter. Assign it through set("universityId", value).
         */
        @Key
        private Long universityId;
        @Key
        private String course;
        @Key
        private String token;

        protected SearchByCourseRequest(String paramString1, String paramString2) {
            super(PrivateLessonEndpoint.this, "POST", "searchPrivateLessonByCourse", null, PrivateLessonList.class);
            this.course = Preconditions.checkNotNull(paramString1, "Required parameter course must be specified.");
            this.token = Preconditions.checkNotNull(paramString2, "Required parameter token must be specified.");
        }

        public SearchByCourseRequest setCity(String paramString) {
            this.city = paramString;
            return this;
        }

        public SearchByCourseRequest setCursor(String paramString) {
            this.cursor = paramString;
            return this;
        }

        public SearchByCourseRequest setLimit(Integer paramInteger) {
            this.limit = paramInteger;
            return this;
        }

        public SearchByCourseRequest setLocationId(Long paramLong) {
            this.locationId = paramLong;
            return this;
        }

        @Override
        public SearchByCourseRequest set(String paramString, Object paramObject) {
            return (SearchByCourseRequest) super.set(paramString, paramObject);
        }
    }
}
