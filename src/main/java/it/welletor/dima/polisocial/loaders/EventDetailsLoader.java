/*
 * Loads, on a background thread, the data for one post's detail screen. It checks connectivity and
 * builds a new API client for each request. It fetches the post from the endpoint that matches the
 * type string, then adds either a page of comments or, for hit-on posts, the post's listing. The
 * results go into one list in that order, and the loader's filter string is the comment page
 * cursor. The two constructors differ only in whether comments are keyed by a query string or by
 * the item id, which also picks the comment endpoint.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.comment.api.CommentEndpoint;
import it.welletor.dima.polisocial.comment.model.CommentList;
import it.welletor.dima.polisocial.endpoint.event.EventService;
import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.endpoint.listing.ListingEndpoint;
import it.welletor.dima.polisocial.listing.ItemList;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.privatelesson.PrivateLessonEndpoint;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.e.rental.RentalApi;
import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.e.secondhand.SecondHandBookApi;
import it.welletor.dima.polisocial.e.secondhand.model.Book;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.Connectivity;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A loader that fetches the details of a post together with its comments (or, for hit-on posts,
 * its listing).
 */
public class EventDetailsLoader extends BaseLoader {
    private final Context context;
    /**
     * Compared with the string forms of NotificationCategory values; only FROM_NOTIFICATION and
     * DETAILS cause the post itself to be fetched.
     */
    String origin;
    long itemId;
    /**
     * Compared with PostType string forms to choose the details endpoint; HIT_ON also swaps
     * comments for the listing. It must not be null, since equals is called on it.
     */
    String type;
    private final UserSession userPrefs;
    /**
     * These clients are rebuilt on every load and kept only in these fields; nothing else in the
     * class reads them back.
     */
    private EventService eventApi;
    private SecondHandBookApi bookApi;
    private RentalApi rentalApi;
    private PrivateLessonEndpoint lessonApi;
    private PostSpottedApi spottedApi;
    /**
     * When non-null, comments come from fetchFbPostComments keyed by this string instead of
     * listComments keyed by itemId.
     */
    private String query;


    /**
     * Runs on the AsyncTaskLoader worker thread; the returned list is what
     * BaseLoader.deliverResult receives.
     */
    @Override
    public Object loadInBackground() {
        return loadData();
    }

    /**
     * Used for posts whose comments are looked up by query; itemId stays 0, so any details fetch
     * in loadData is made for id 0.
     */
    public EventDetailsLoader(Context context, String filter, String origin, String type, String query) {
        super(context, filter);
        this.context = context;
        this.origin = origin;
        this.query = query;
        this.type = type;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());
    }

    /**
     * Used when both details and comments are keyed by the numeric item id; query stays null, so
     * listComments is used.
     */
    public EventDetailsLoader(Context context, String filter, String origin, String type, long itemId) {
        super(context, filter);
        this.context = context;
        this.origin = origin;
        this.itemId = itemId;
        this.type = type;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());
    }

    /**
     * Fetch the post details and its comments from the server and return them.
     */
    public List<Object> loadData() {

        // When offline, every fetch below is skipped and an empty list is returned.
        boolean online= Connectivity.isOnline(context,userPrefs);
        // Each load fills a new list of its own, so the caller sees only this load's entries. It
        // becomes result only once delivered: BaseLoader would hand a half-filled result on.
        List<Object> result=new ArrayList<>();

        if(online){

            // Other origins skip the details fetch entirely, so the list then holds at most the
            // comments or the listing.
            if(origin.equals(NotificationCategory.FROM_NOTIFICATION.toString()) || origin.equals(NotificationCategory.DETAILS.toString())){

                // SPOTTED and HIT_ON posts share the same details endpoint; they differ only
                // further down, where HIT_ON fetches a listing instead of comments.
                if(type.equals(PostType.SPOTTED.toString()) || type.equals(PostType.HIT_ON.toString())){
                    spottedApi = ApiClientFactory.configure(
                            new PostSpottedApi.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new com.google.api.client.json.jackson2.JacksonFactory(), null))
                            .setApplicationName("polimisocial")
                            .build();
                    try {

                        // A failed call is only logged, so the list just lacks the details entry.
                        // A caller indexing by position must allow for that: failed details plus
                        // fetched comments leaves the comments at index 0.
                        Post details = spottedApi.getPostSpotted(this.itemId,userPrefs.getAccessToken()).execute();

                        ((List<Object>) result).add(details);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                else if(type.equals(PostType.EVENT.toString())){

                    eventApi = ApiClientFactory.configure(
                            new EventService.EventServiceBuilder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new com.google.api.client.json.jackson2.JacksonFactory(), null))
                            .setApplicationName("polimisocial")
                            .build();
                    Event details = null;
                    try {
                        details = eventApi.getEvent(this.itemId, this.userPrefs.getAccessToken()).execute();
                        ((List<Object>) result).add(details);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }

                else if(type.equals(PostType.PRIVATE_LESSON.toString())){
                    lessonApi = ApiClientFactory.configure(
                            new PrivateLessonEndpoint.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new com.google.api.client.json.jackson2.JacksonFactory(), null))
                            .setApplicationName("polimisocial")
                            .build();
                    PrivateLesson details=null;
                    try {
                        // This endpoint takes the access token first and the id second, unlike the
                        // spotted and event calls; the book call below uses the same order.
                        details = lessonApi.getPrivateLesson(userPrefs.getAccessToken(),this.itemId).execute();
                        ((List<Object>) result).add(details);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                else if(type.equals(PostType.RENTAL.toString())){

                    rentalApi = ApiClientFactory.configure(new RentalApi.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("polimisocial").build();
                    Rental details=null;
                    try {
                        details = rentalApi.getRentalById(this.itemId,userPrefs.getAccessToken()).execute();
                        ((List<Object>) result).add(details);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                else if(type.equals(PostType.SECOND_HAND_BOOK.toString())){


                    bookApi = ApiClientFactory.configure(new SecondHandBookApi.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("polimisocial").build();
                    Book details=null;
                    try {
                        details = bookApi.getSecondHandBook(this.userPrefs.getAccessToken(),this.itemId).execute();
                        ((List<Object>) result).add(details);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }



            }
            // Runs for every origin, not only the two handled above, so for other origins this is
            // the first place where type is read.
            if(!type.equals(PostType.HIT_ON.toString())){
                CommentEndpoint commentApi = ApiClientFactory.configure(new CommentEndpoint.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.json.jackson2.JacksonFactory(), null))
                        .setApplicationName("polimisocial")
                        .build();

                CommentList comments;
                try {
                    // There are four request shapes. Query versus itemId picks the endpoint, and a
                    // non-null filter is sent as the cursor for the next page; each shape asks for
                    // at most 10 comments.
                    if(this.query!=null) {
                        if (this.filter != null) {
                            comments = commentApi.fetchFbPostComments(this.query, userPrefs.getAccessToken())
                                    .setLimit(10)
                                    .setCursor(this.filter)
                                    .execute();
                        } else {
                            comments = commentApi.fetchFbPostComments(this.query, userPrefs.getAccessToken())
                                    .setLimit(10)
                                    .execute();

                        }
                    }else{
                        if (this.filter != null) {
                            comments= commentApi.listComments(this.userPrefs.getAccessToken(), this.itemId).
                                    setLimit(10).
                                    setCursor(this.filter).
                                    execute();
                        }
                        else{
                            comments= commentApi.listComments(this.userPrefs.getAccessToken(), this.itemId).
                                    setLimit(10).
                                    execute();

                        }
                    }

                    ((List<Object>) result).add(comments);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            else{

                ListingEndpoint listApi = ApiClientFactory.configure(new ListingEndpoint.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.json.jackson2.JacksonFactory(), null))
                        .setApplicationName("polimisocial")
                        .build();

                try {
                    // The listing for hit-on posts is fetched by itemId alone with no cursor, so
                    // the filter plays no part here.
                    ItemList listing=listApi.listItems(this.userPrefs.getAccessToken(), this.itemId).execute();
                    ((List<Object>) result).add(listing);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        // Entries keep fetch order: details first when fetched, then comments or listing. The list
        // is empty when offline or when every call failed.
        return (List<Object>)result;
    }


}
