package it.welletor.dima.polisocial.listing;

import com.google.api.client.util.Key;

import it.welletor.dima.polisocial.comment.model.Comment;

import java.util.List;

/** One page of the hit-on messages sent on a post, plus the token of the next page. */
public final class ItemList extends com.google.api.client.json.GenericJson {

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
