package it.welletor.dima.polisocial.university.endpoint;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.model.university.Course;
import it.welletor.dima.polisocial.model.university.CourseList;
import it.welletor.dima.polisocial.model.university.LocationList;
import it.welletor.dima.polisocial.model.university.University;
import it.welletor.dima.polisocial.model.university.UniversityList;
import it.welletor.dima.polisocial.model.university.UniversityLocation;

/**
 * Service definition for UniversityEndpoint (v1).
 * <p>
 * Instances are created through its {@link Builder}.
 * </p>
 */
public class UniversityEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

    // Checks that a compatible google-api-client version is available.
    static {
        // Runs once, when the class is first loaded. The condition is true only when a equals 1
        // and b is at least 15. For example, a=1,b=15 passes, while a=1,b=14 and a=2,b=0 do not.
        Preconditions.checkState(
                com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION.intValue() == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.22.0 of the universityendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * The default root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://api-backend.example/_ah/api/";

    /**
     * The default service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "universityendpoint/v1/";

    /**
     * @param builder builder
     */
    UniversityEndpoint(Builder builder) {
        // This constructor is package-private, so code outside this package gets an instance only
        // through Builder.build().
        super(builder);
    }

    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        // Every request factory below passes its new request through this hook before returning
        // it.
        super.initialize(httpClientRequest);
    }

    /**
     * Creates and initializes a request for the method "GetCourse".
     *
     * @param id course id
     * @return the request
     */
    public GetCourse getCourse(java.lang.Long id) throws java.io.IOException {
        GetCourse result = new GetCourse(id);
        // Each factory builds its request and passes it to initialize() before returning, so callers never
        // receive a request that skipped that step.
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "GetUniversity".
     *
     * @param id university id
     * @return the request
     */
    public GetUniversity getUniversity(java.lang.Long id) throws java.io.IOException {
        GetUniversity result = new GetUniversity(id);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "GetUniversityLocation".
     *
     * @param id university location id
     * @return the request
     */
    public GetUniversityLocation getUniversityLocation(java.lang.Long id) throws java.io.IOException {
        GetUniversityLocation result = new GetUniversityLocation(id);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "ListCoursesFromUniversityLocation".
     *
     * @param universityLocationId university location id
     * @return the request
     */
    public ListCoursesFromUniversityLocation listCourseFromUniversityLocation(java.lang.Long universityLocationId) throws java.io.IOException {
        ListCoursesFromUniversityLocation result = new ListCoursesFromUniversityLocation(universityLocationId);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "ListUniversityLocationsFromUniversity".
     *
     * @param universityId university id
     * @return the request
     */
    public ListUniversityLocationsFromUniversity listUniversityLocationFromUniversity(Long universityId) throws java.io.IOException {
        ListUniversityLocationsFromUniversity result = new ListUniversityLocationsFromUniversity(universityId);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request for the method "ListUniversities".
     *
     * @return the request
     */
    public ListUniversities listUniversities() throws java.io.IOException {
        // Takes no arguments, so this is the one factory with no required id.
        ListUniversities result = new ListUniversities();
        initialize(result);
        return result;
    }

    /**
     * Builder for {@link UniversityEndpoint}.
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
                com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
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

        /** Builds a new instance of {@link UniversityEndpoint}. */
        public UniversityEndpoint build() {
            // Creates a new endpoint on each call. The builder is not thread-safe, so configure
            // and build it on one thread.
            return new UniversityEndpoint(this);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // Cast back to Builder so chained calls keep this concrete type.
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
                com.google.api.client.googleapis.services.GoogleClientRequestInitializer httpRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(httpRequestInitializer);
        }
    }


    /**
     * GET request for a single university by id.
     */
    public class GetUniversity extends UniversityRequest<University> {

        /**
         * The {id} placeholder shares its name with the id field below, so rename the two
         * together.
         */
        private static final String REST_PATH = "university/{id}";

        /**
         * @param id university id
         */
        protected GetUniversity(java.lang.Long id) {
            // A GET with no body (content is null), and the reply is read as University.
            super(UniversityEndpoint.this, "GET", REST_PATH, null, University.class);
            // id is required, and it is the only field this constructor sets.
            this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
        }

        @Override
        public GetUniversity set(String parameterName, Object value) {
            return (GetUniversity) super.set(parameterName, value);
        }

        @Key
        private java.lang.Long id;

    }

    /**
     * GET request for a single university location by id.
     */
    public class GetUniversityLocation extends UniversityRequest<UniversityLocation> {

        /**
         * The {id} placeholder shares its name with the id field below, so rename the two
         * together.
         */
        private static final String REST_PATH = "universitylocation/{id}";

        /**
         * @param id university location id
         */
        protected GetUniversityLocation(java.lang.Long id) {
            super(UniversityEndpoint.this, "GET", REST_PATH, null, UniversityLocation.class);
            // id is required, and it is the only field this constructor sets.
            this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
        }

        @Override
        public GetUniversityLocation set(String parameterName, Object value) {
            return (GetUniversityLocation) super.set(parameterName, value);
        }

        @Key
        private java.lang.Long id;

    }

    /**
     * GET request listing the courses of a university location.
     */
    public class ListCoursesFromUniversityLocation extends UniversityRequest<CourseList> {

        /**
         * This path has no placeholder, so universityLocationId is kept as a field rather than in
         * the path.
         */
        private static final String REST_PATH = "listCourseFromUniversityLocation";

        /**
         * @param universityLocationId university location id
         */
        protected ListCoursesFromUniversityLocation(java.lang.Long universityLocationId) {
            super(UniversityEndpoint.this, "GET", REST_PATH, null, CourseList.class);
            // universityLocationId is required, and it is the only field this constructor sets.
            this.universityLocationId = Preconditions.checkNotNull(universityLocationId, "Required parameter universityLocationId must be specified.");
        }

        @Override
        public ListCoursesFromUniversityLocation set(String parameterName, Object value) {
            return (ListCoursesFromUniversityLocation) super.set(parameterName, value);
        }

        @Key
        private java.lang.Long universityLocationId;

        @Key
        private java.lang.Integer limit;

        @Key
        private String cursor;

    }

    /**
     * GET request listing the locations of a university.
     */
    public class ListUniversityLocationsFromUniversity extends UniversityRequest<UniversityList> {

        /**
         * This path has no placeholder, so universityId is kept as a field rather than in the
         * path.
         */
        private static final String REST_PATH = "listUniversityLocationFromUniversity";

        /**
         * @param universityId university id
         */
        protected ListUniversityLocationsFromUniversity(java.lang.Long universityId) {
            super(UniversityEndpoint.this, "GET", REST_PATH, null, UniversityList.class);
            // universityId is required, and it is the only field this constructor sets.
            this.universityId = Preconditions.checkNotNull(universityId, "Required parameter universityId must be specified.");
        }

        @Override
        public ListUniversityLocationsFromUniversity set(String parameterName, Object value) {
            return (ListUniversityLocationsFromUniversity) super.set(parameterName, value);
        }

        @Key
        private java.lang.Long universityId;

        @Key
        private java.lang.Integer limit;

        @Key
        private String cursor;

    }

    /**
     * GET request listing the universities.
     */
    public class ListUniversities extends UniversityRequest<LocationList> {

        /**
         * Shares the "university" stem with GetUniversity but has no id segment. "university"
         * lists all universities, while "university/{id}" fetches one.
         */
        private static final String REST_PATH = "university";

        /**
         * The only request here with no required parameter, so the constructor sets no field.
         */
        protected ListUniversities() {
            super(UniversityEndpoint.this, "GET", REST_PATH, null, LocationList.class);
        }

        @Override
        public ListUniversities set(String parameterName, Object value) {
            return (ListUniversities) super.set(parameterName, value);
        }

        @Key
        private java.lang.Integer limit;

        @Key
        private String cursor;

    }

    /**
     * GET request for a single course by id.
     */
    public class GetCourse extends UniversityRequest<Course> {

        /**
         * The {id} placeholder shares its name with the id field below, so rename the two
         * together.
         */
        private static final String REST_PATH = "course/{id}";

        /**
         * @param id course id
         */
        protected GetCourse(java.lang.Long id) {
            super(UniversityEndpoint.this, "GET", REST_PATH, null, Course.class);
            // id is required, and it is the only field this constructor sets.
            this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
        }

        @Override
        public GetCourse set(String parameterName, Object value) {
            return (GetCourse) super.set(parameterName, value);
        }

        @Key
        private java.lang.Long id;

    }
}
