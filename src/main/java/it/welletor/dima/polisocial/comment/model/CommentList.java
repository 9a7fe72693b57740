package it.welletor.dima.polisocial.comment.model;

import com.google.api.client.util.Key;

import java.util.List;

/** One page of {@link Comment} items plus the token of the next page. */
public final class CommentList extends com.google.api.client.json.GenericJson {

    @Key
    private List<Comment> items;

    @Key
    private String nextPageToken;

    public List<Comment> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
