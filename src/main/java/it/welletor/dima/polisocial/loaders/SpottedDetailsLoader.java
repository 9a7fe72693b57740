/*
 * Loads a page of up to 10 events and pairs each one with the current user's like and going state,
 * returning them as Book objects on a BookShelf. The events call comes first. Its ids are joined
 * into one comma-separated string for a single like/going call, and combine then matches the two
 * lists by position. The shelf's name carries the next page token, and the shelf stays empty when
 * offline or when the events call fails.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.books.Book;
import it.welletor.dima.polisocial.books.BookShelf;
import it.welletor.dima.polisocial.endpoint.event.EventService;
import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.events.model.EventCollection;
import it.welletor.dima.polisocial.initiativelikegoing.InitiativeLikeGoingClient;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoing;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoingCollection;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.Connectivity;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A loader that fetches a page of events together with the user's like and going state for each event.
 */
public class SpottedDetailsLoader extends BaseLoader {
    private final Context context;
    private final Long filterId;
    private final Long spotId;
    private final Long eventId;
    private final UserSession userPrefs;

    @Override
    public Object loadInBackground() {
        return loadData();
    }

    /**
     * filterId, spotId and eventId go straight into the two API calls; the filter string kept by
     * BaseLoader goes to withFilter.
     */
    public SpottedDetailsLoader(Context context, Long filterId, Long spotId, String filter, Long eventId) {
        super(context, filter);
        this.context = context;
        this.filterId = filterId;
        this.spotId = spotId;
        this.eventId = eventId;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());

    }

    /**
     * Fetch a page of events and their like/going state from the server and return them.
     */
    public BookShelf loadData() {

        // When offline, both calls are skipped and the empty shelf is returned.
        boolean online= Connectivity.isOnline(context,userPrefs);

        // Retrieve an instance of the service API client.
        EventService eventApi = ApiClientFactory.configure(
                new EventService.EventServiceBuilder(
                        AndroidHttp.newCompatibleTransport(),

                        new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();

        EventCollection events;

        BookShelf shelf=new BookShelf();

        if(online){
            try {
                // A null filter just omits withFilter; both variants ask for at most 10 events
                // with the same spot and filter ids.
                if (this.filter != null) {
                    events = eventApi.listEvents(userPrefs.getAccessToken()).
                            withMaxResults(10).
                            withFilter(this.filter).
                            withSpotId(this.spotId).
                            withFilterId(this.filterId)
                            .execute();
                } else {
                    events = eventApi.listEvents(userPrefs.getAccessToken()).
                            withMaxResults(10)
                            .withSpotId(this.spotId).
                                    withFilterId(this.filterId)
                            .execute();

                }

                InitiativeLikeGoingClient likeApi = ApiClientFactory.configure(
                        new InitiativeLikeGoingClient.Builder(
                                AndroidHttp.newCompatibleTransport(),
                                new com.google.api.client.json.jackson2.JacksonFactory(), null))
                        .setApplicationName("polimisocial")
                        .build();

                LikeGoingCollection likeGoing=new LikeGoingCollection();
                LikeGoingCollection list;

                // comma-separated ids of the fetched events
                String list_event_id=new String();

                // For event ids 4, 7 and 9 this builds "4,7,9": the first id is written bare and
                // each later one with a leading comma.
                if(events.getItems() != null) {
                    Iterator<Event> iter = events.getItems().iterator();
                    if (iter.hasNext()) {
                        Event evento = iter.next();
                        list_event_id = list_event_id + evento.getId();
                    }

                    while (iter.hasNext()) {
                        Event evento = iter.next();
                        list_event_id = list_event_id + "," + evento.getId().toString();
                    }
                }
                // With no events there is nothing to ask about, so the like/going call is skipped
                // and likeGoing stays an empty collection.
                if(!list_event_id.equals("")) {
                    // A failed like/going call keeps the events, shown as neither liked nor going.
                    try {
                        list = likeApi.listLikeGoing(this.userPrefs.getAccessToken(), list_event_id, this.eventId).execute();
                        likeGoing=list;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }



                // Reached only when the events call succeeded; an IOException from it leaves the
                // shelf as created, with no books or page token.
                shelf.books= combine(events.getItems(),likeGoing.getItems());
                // The next page token, for requesting the following page.
                shelf.name=events.getNextPageToken();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return shelf;
    }

    /**
     * Pairs the i-th event with the i-th like/going entry, so the like list must follow the
     * events' order with at least one entry per event; a shorter list makes likeIter.next() throw
     * NoSuchElementException. A null like list marks every event as neither liked nor going, and a
     * null or empty event list gives an empty result.
     */
    private List<Book> combine(List<Event> events, List<LikeGoing> likeGoings){

        List<Book> list=new ArrayList<>();

        if(events!=null && !events.isEmpty()) {
            Iterator<LikeGoing> likeIter =null;

            if(likeGoings!=null)
                likeIter=likeGoings.iterator();

            for (Event event : events) {
                LikeGoing like=null;
                if(likeGoings!=null)
                    like=likeIter.next();

                Book book = new Book(event.getId(), event.getUserId(), event.getText(), null,
                        event.getTitle(), event.getTimestamp(), event.getHavePicture(), event.getNumOfComments(), event.getCategory(),
                        event.getBeginningDate(), event.getLocation(), event.getNumOfLikes(), event.getNumOfGoing());

                // featured takes hasLike and available takes hasGoing; a missing entry, or one
                // whose size() is 0, sets both to false.
                if (like != null && like.size()>0) {
                    book.setFeatured(like.getHasLike());
                    book.setAvailable(like.getHasGoing());

                } else {
                    book.setFeatured(false);
                    book.setAvailable(false);
                }

                list.add(book);
            }

        }

        return list;
    }


}
