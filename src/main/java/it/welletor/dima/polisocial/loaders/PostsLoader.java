/*
 * Fetches one page of spotted posts, merging two sources whose paging state travels together in a
 * SearchFilter. The caller passes the two cursors and two indexes returned by the previous page;
 * loadInBackground sends them back and replaces them with the ones in the new response. Because
 * the result is pre-filled with the inputs, the offline and failed cases hand the same paging
 * state back, so the next attempt retries the same page.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.PostSpottedPage;
import it.welletor.dima.polisocial.books.SearchFilter;
import it.welletor.dima.polisocial.tabactivityAndFragments.SpottedFragment;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.Connectivity;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * A loader that fetches a page of spotted posts of a university or of a campus. The result carries
 * the posts and the paging state for the next page: query is the Facebook cursor, sortKey the app's
 * cursor, maxYear the Facebook index and minYear the app's index. Offline or on a failure it has no
 * posts and the paging state it was given.
 */
public class PostsLoader extends BaseLoader<SearchFilter> {
    private final Context context;
    private final Long universityId;
    private final Long locationId;
    private final String nextToken;
    private final String nextCursor;
    private final int paginationIndex;
    private final int paginationOffset;
    private final UserSession userPrefs;

    public PostsLoader(Context context, Long universityId, Long locationId, String nextToken, String nextCursor,
                       Long userKey, int paginationIndex, int paginationOffset) {
        // nextCursor is also passed to BaseLoader, so it is stored as the inherited filter as well
        // as in its own field.
        super(context, nextCursor);
        this.context = context;
        this.universityId = universityId;
        this.locationId = locationId;
        this.nextToken = nextToken;
        this.nextCursor = nextCursor;
        this.paginationIndex = paginationIndex;
        this.paginationOffset = paginationOffset;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());
    }

    @Override
    public SearchFilter loadInBackground() {
        // The four paging values are copied in before any network work, so every early return
        // carries them unchanged.
        SearchFilter result = new SearchFilter();
        result.query = nextToken;
        result.sortKey = nextCursor;
        result.maxYear = paginationIndex;
        result.minYear = paginationOffset;
        // Offline, no client is built and the result has no posts set.
        if (!Connectivity.isOnline(context, userPrefs)) {
            return result;
        }

        PostSpottedApi api = ApiClientFactory.configure(new PostSpottedApi.Builder(
                AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();
        try {
            // The page size comes from SpottedFragment, so changing it there changes how many
            // posts each request asks for.
            PostSpottedPage page = api.getAllPostSpotted(userPrefs.getAccessToken())
                    .setUniversityId(universityId)
                    .setLocationId(locationId)
                    .setCursorFacebook(nextToken)
                    .setCursorOwl(nextCursor)
                    .setCursorFacebookIndex(paginationIndex)
                    .setCursorOwlIndex(paginationOffset)
                    .setLimit(SpottedFragment.pageSize)
                    .execute();
            // On success both cursors are overwritten even when the response gives null for them.
            result.query = page.getCursorFb();
            result.sortKey = page.getCursorOwl();
            // A missing index becomes 0; for example a response with no postFbIndex yields maxYear
            // 0, which is sent as the Facebook index on the next request.
            result.maxYear = page.getPostFbIndex() == null ? 0 : page.getPostFbIndex();
            result.minYear = page.getPostOwlIndex() == null ? 0 : page.getPostOwlIndex();
            result.courses = page.getPostSpottedDTOList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
