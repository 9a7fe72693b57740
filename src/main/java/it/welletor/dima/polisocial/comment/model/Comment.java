package it.welletor.dima.polisocial.comment.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/** Model definition for Comment: the text a user leaves on a post. */
public final class Comment extends com.google.api.client.json.GenericJson {

    @JsonString
    @Key
    private Long postId;

    @JsonString
    @Key
    private Long userId;

    @Key
    private String text;

    @Key
    private String nickname;

    @Key
    private DateTime timestamp;

    public Comment setPostId(Long postId) {
        this.postId = postId;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }

    public Comment setText(String text) {
        this.text = text;
        return this;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }
}
