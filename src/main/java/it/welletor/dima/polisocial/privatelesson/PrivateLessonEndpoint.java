/*
 * Builds typed HTTP requests against a remote private-lesson JSON API. A caller creates the client
 * through Builder, then calls one of the four factory methods. Each one constructs a request
 * object holding the required parameters and runs it through initialize, so the client-wide
 * request initializer is applied. It then returns the request unsent, for the caller to adjust
 * with setters and then execute. Each request's @Key fields are filled into its URI template, or
 * appended as query parameters when the template does not name them, and responses are parsed into
 * PrivateLesson or PrivateLessonList.
 */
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
 * Holds the transport, JSON factory, root URL and service path that every inner request class
 * shares through PrivateLessonEndpoint.this.
 */
public class PrivateLessonEndpoint
        extends AbstractGoogleJsonClient {

    static {
        // Refuses to run against a google-api-client older than 1.15.
        Preconditions.checkArgument(GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15, "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0 of the privatelessonendpoint library.", GoogleUtils.VERSION);
    }

    /**
     * Package-private, so instances come only from Builder.build(), which hands the configured
     * transport, JSON factory and URLs to the library client.
     */
    PrivateLessonEndpoint(Builder builder) {
        super(builder);
    }

    @Override
    protected void initialize(AbstractGoogleClientRequest<?> request)
            throws IOException {
        // Only delegates: the superclass applies any GoogleClientRequestInitializer set on the
        // Builder, which is why each factory method calls this before returning its request.
        super.initialize(request);
    }

    public GetRequest getPrivateLesson(String token, Long id)
            throws IOException {
        // Example: getPrivateLesson("abc", 5L) expands the template to privatelesson/abc/5 under
        // the service path and expects one PrivateLesson back; a null token or id throws
        // NullPointerException here, before any network call.
        GetRequest result = new GetRequest(token, id);
        initialize(result);
        return result;
    }

    public InsertRequest insertPrivateLesson(String token, PrivateLesson content)
            throws IOException {
        // The lesson becomes the JSON body of a POST, and only the token goes into the path.
        InsertRequest result = new InsertRequest(token, content);
        initialize(result);
        return result;
    }

    public ListRequest listPrivateLesson(Long faculty, String token)
            throws IOException {
        ListRequest result = new ListRequest(faculty, token);
        initialize(result);
        return result;
    }

    public SearchByCourseRequest searchPrivateLessonByCourse(String course, String token)
            throws IOException {
        SearchByCourseRequest result = new SearchByCourseRequest(course, token);
        initialize(result);
        return result;
    }


    public static final class Builder
            extends AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {

            // These are the default root URL and service path, which setRootUrl and setServicePath
            // can replace; the final false turns off the library's legacy data-wrapper envelope,
            // so JSON bodies are read and written as they are.
            super(transport, jsonFactory, "https://lessons-backend.example/_ah/api/", "privatelessonendpoint/v1/", httpRequestInitializer, false);
        }

        /**
         * Each call builds a new client from the builder's current settings.
         */
        public PrivateLessonEndpoint build() {
            return new PrivateLessonEndpoint(this);
        }

        /**
         * These overrides only narrow the return type to Builder, so a chain of setters can still
         * end in build().
         */
        @Override
        public Builder setRootUrl(String rootUrl) {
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

        protected GetRequest(String token, Long id) {
            super(PrivateLessonEndpoint.this, "GET", "privatelesson/{token}/{id}", null, PrivateLesson.class);
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
            this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
        }

        @Override
        public GetRequest set(String fieldName, Object value) {
            return (GetRequest) super.set(fieldName, value);
        }
    }

    public class InsertRequest
            extends PrivateLessonRequest<PrivateLesson> {
        @Key
        private String token;

        protected InsertRequest(String token, PrivateLesson content) {
            super(PrivateLessonEndpoint.this, "POST", "privatelesson/{token}", content, PrivateLesson.class);
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        @Override
        public InsertRequest set(String fieldName, Object value) {
            return (InsertRequest) super.set(fieldName, value);
        }
    }

    /**
     * Lists lessons for one faculty. Its path has no placeholders, so faculty, token and any
     * cursor, limit or locationId that was set travel as query parameters, and null fields are
     * left out. universityId has no setter and can only be given through set("universityId",
     * value).
     */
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
        @Key
        private Long faculty;
        @Key
        private String token;

        protected ListRequest(Long faculty, String token) {
            super(PrivateLessonEndpoint.this, "GET", "listPrivateLesson", null, PrivateLessonList.class);
            this.faculty = Preconditions.checkNotNull(faculty, "Required parameter faculty must be specified.");
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        public ListRequest setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        public ListRequest setLocationId(Long locationId) {
            this.locationId = locationId;
            return this;
        }

        public ListRequest setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public ListRequest set(String fieldName, Object value) {
            return (ListRequest) super.set(fieldName, value);
        }
    }


    /**
     * Uses the same query-parameter scheme as ListRequest, but is sent as a POST with no body, so
     * course, token and every optional filter go in the URL. universityId again needs set().
     */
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
        @Key
        private Long universityId;
        @Key
        private String course;
        @Key
        private String token;

        protected SearchByCourseRequest(String course, String token) {
            super(PrivateLessonEndpoint.this, "POST", "searchPrivateLessonByCourse", null, PrivateLessonList.class);
            this.course = Preconditions.checkNotNull(course, "Required parameter course must be specified.");
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        public SearchByCourseRequest setCity(String city) {
            this.city = city;
            return this;
        }

        public SearchByCourseRequest setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        public SearchByCourseRequest setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public SearchByCourseRequest setLocationId(Long locationId) {
            this.locationId = locationId;
            return this;
        }

        @Override
        public SearchByCourseRequest set(String fieldName, Object value) {
            return (SearchByCourseRequest) super.set(fieldName, value);
        }
    }
}
