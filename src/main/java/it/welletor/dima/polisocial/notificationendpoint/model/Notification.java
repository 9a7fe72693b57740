/*
 * Holds one notification as JSON for the API client, read through getters, with seen as the only
 * field that has a setter. The post id is exchanged as a quoted string because of @JsonString, and
 * the timestamp as an RFC 3339 string. Fields absent from a response stay null.
 */
package it.welletor.dima.polisocial.notificationendpoint.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/** Model definition for Notification: a comment or hit-on received on one of the user's posts. */
public final class Notification extends com.google.api.client.json.GenericJson {

    @JsonString
    @Key
    private Long postId;

    /** A PostType name. */
    @Key
    private String postType;

    @Key
    private String postTitle;

    @Key
    private Boolean seen;

    @Key
    private DateTime timestamp;

    public Long getPostId() {
        return postId;
    }

    public String getPostType() {
        return postType;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public Boolean getSeen() {
        return seen;
    }

    /**
     * Returns this so the change can be chained when building a request body.
     */
    public Notification setSeen(Boolean seen) {
        this.seen = seen;
        return this;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }
}
