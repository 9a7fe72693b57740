package it.welletor.dima.polisocial.comment.api;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import it.welletor.dima.polisocial.comment.model.Comment;
import it.welletor.dima.polisocial.comment.model.CommentList;

/**
 * Service definition for CommentEndpoint (v1).
 */
public class CommentEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {
    // Checks that a compatible version of google-api-client is in use.
    static {
        // The condition accepts only major version 1 with minor version 15 or higher. For example,
        // 1.15 and 1.22 pass, but 1.14 and 2.0 do not.
        Preconditions.checkState(
                com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION.intValue() == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.22.0 of the commentendpoint library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * The default root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://backend.example/_ah/api/";

    /**
     * The default service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "commentendpoint/v1/";

    /**
     * @param builder builder
     */
    CommentEndpoint(Builder builder) {
        // The constructor is package-private, so Builder.build() is the shown way to create an
        // endpoint.
        super(builder);
    }

    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
        // This only delegates to super. Every request factory below passes its new request through
        // here before returning it.
        super.initialize(httpClientRequest);
    }

    /**
     * Creates and initializes a request that fetches the Facebook comments of the post with the given id.
     *
     * @param postId        id of the post, the comments of which have to be fetched.
     * @param fbAccessToken token used to authorize the fetch.
     * @return the request
     */
    public GetFbPostCommentsRequest fetchFbPostComments(
            String postId, String fbAccessToken) throws java.io.IOException {
        // The request is passed to initialize(...) before it is returned, so callers never get a request
        // that skipped that step.
        GetFbPostCommentsRequest result = new GetFbPostCommentsRequest(postId, fbAccessToken);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request that lists the comments of a post.
     *
     * @param token  token used to authorize the request.
     * @param postId id of the post, the comments of which have to be listed.
     * @return the request
     */
    public ListCommentsRequest listComments(String token, Long postId) throws java.io.IOException {
        ListCommentsRequest result = new ListCommentsRequest(token, postId);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request that inserts a comment.
     *
     * @param token   token used to authorize the comment.
     * @param content Comment object holding the comment.
     * @return the request
     */
    public InsertCommentRequest insertComment(String token, Comment content) throws java.io.IOException {
        InsertCommentRequest result = new InsertCommentRequest(token, content);
        initialize(result);
        return result;
    }

    /**
     * Creates and initializes a request that sends a notification about a new comment.
     *
     * @param token   token used to authorize the notification.
     * @param content Comment object holding the comment.
     * @return the request
     */
    public SendNotificationRequest sendNotification(String token, Comment content) throws java.io.IOException {
        SendNotificationRequest result = new SendNotificationRequest(token, content);
        initialize(result);
        return result;
    }

    /**
     * Builder for {@link CommentEndpoint}.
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
                com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                HttpRequestInitializer httpRequestInitializer) {
            // The root URL and service path start at the defaults. They can be replaced with
            // setRootUrl and setServicePath before build().
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        /**
         * Builds a new instance of {@link CommentEndpoint}.
         */
        public CommentEndpoint build() {
            // The endpoint is built from the builder's state at the time of this call. Later
            // setter calls do not reach this instance.
            return new CommentEndpoint(this);
        }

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

        /**
         * Sets the client request initializer.
         */
        @Override
        public Builder setGoogleClientRequestInitializer(
                com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }

    }

    /**
     * Request that fetches the Facebook comments of a post.
     */
    public class GetFbPostCommentsRequest extends CommentEndpointRequest<CommentList> {

        /**
         * @param postId        id of the post, the comments of which have to be fetched.
         * @param fbAccessToken token used to authorize the fetch.
         */
        protected GetFbPostCommentsRequest(String postId, String fbAccessToken) {
            // The URI template has no placeholders and the request has no body. The fbAccessToken
            // argument is stored in the field named token.
            super(CommentEndpoint.this, "GET", "getFbPostComments", null, CommentList.class);
            this.postId = Preconditions.checkNotNull(postId, "Required parameter postId must be specified.");
            this.token = Preconditions.checkNotNull(fbAccessToken, "Required parameter token must be specified.");
        }

        /**
         * The inherited parameter setters all route to set, so chained calls keep this request
         * type.
         */

        @Override
        public CommentEndpointRequest setParameter(String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * id of the post, the comments of which have to be fetched.
         */
        @Key
        private String postId;

        /**
         * token used to authorize the fetch.
         */
        @Key
        private String token;

        /**
         * Cursor for the page of the list.
         */
        @Key
        private String cursor;

        /**
         * Cursor for the page of the list.
         */
        public GetFbPostCommentsRequest setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        /**
         * The number of resources on the page.
         */
        @Key
        private Integer limit;

        /**
         * The number of resources on the page.
         */
        public GetFbPostCommentsRequest setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * This must call super.setParameter, not setParameter. The setParameter override above
         * calls set again and would recurse.
         */
        @Override
        public GetFbPostCommentsRequest set(String parameterName, Object value) {
            return (GetFbPostCommentsRequest) super.setParameter(parameterName, value);
        }
    }

    /**
     * Request that lists the comments of a post.
     */
    public class ListCommentsRequest extends CommentEndpointRequest<CommentList> {

        /**
         * @param token  token used to authorize the request.
         * @param postId id of the post, the comments of which have to be listed.
         */
        protected ListCommentsRequest(String token, Long postId) {
            // The {token} and {postId} placeholders match the field names set below. Renaming
            // either field would break the match.
            super(CommentEndpoint.this, "GET", "collectionresponse_comment/{token}/{postId}", null, CommentList.class);
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
            this.postId = Preconditions.checkNotNull(postId, "Required parameter postId must be specified.");
        }

        /**
         * The inherited parameter setters all route to set, so chained calls keep this request
         * type.
         */

        @Override
        public CommentEndpointRequest setParameter(String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * id of the post, the comments of which have to be listed.
         */
        @Key
        private Long postId;

        /**
         * token used to authorize the request.
         */
        @Key
        private String token;

        /**
         * Cursor for the page of the list.
         */
        @Key
        private String cursor;

        /**
         * Cursor for the page of the list.
         */
        public ListCommentsRequest setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        /**
         * The number of resources on the page.
         */
        @Key
        private Integer limit;

        /**
         * The number of resources on the page.
         */
        public ListCommentsRequest setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * This must call super.setParameter, not setParameter. The override above routes back to
         * set and would recurse.
         */
        @Override
        public ListCommentsRequest set(String parameterName, Object value) {
            return (ListCommentsRequest) super.setParameter(parameterName, value);
        }
    }

    /**
     * Request that inserts a comment.
     */
    public class InsertCommentRequest extends CommentEndpointRequest<Comment> {

        /**
         * @param token   token used to authorize the comment.
         * @param content Comment object holding the comment.
         */
        protected InsertCommentRequest(String token, Comment content) {
            // content is sent as the POST body and is not passed through v.a like token. Only the
            // {token} placeholder appears in the path.
            super(CommentEndpoint.this, "POST", "comment/{token}", content, Comment.class);
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        @Override
        public CommentEndpointRequest setParameter(String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * token used to authorize the comment.
         */
        @Key
        private String token;

        /**
         * This must call super.setParameter, not setParameter. The override above routes back to
         * set and would recurse.
         */
        @Override
        public InsertCommentRequest set(String parameterName, Object value) {
            return (InsertCommentRequest) super.setParameter(parameterName, value);
        }
    }

    /**
     * Request that sends a notification about a new comment.
     */
    public class SendNotificationRequest extends CommentEndpointRequest<Void> {

        /**
         * @param token   token used to authorize the notification.
         * @param content Comment object holding the comment.
         */
        protected SendNotificationRequest(String token, Comment content) {
            // The response class is Void, so no comment or list type is returned. The content is
            // sent as the POST body.
            super(CommentEndpoint.this, "POST", "sendNotification/{token}", content, Void.class);
            this.token = Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        }

        @Override
        public CommentEndpointRequest setParameter(String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * token used to authorize the notification.
         */
        @Key
        private String token;

        /**
         * This must call super.setParameter, not setParameter. The override above routes back to
         * set and would recurse.
         */
        @Override
        public SendNotificationRequest set(String parameterName, Object value) {
            return (SendNotificationRequest) super.setParameter(parameterName, value);
        }
    }
}
