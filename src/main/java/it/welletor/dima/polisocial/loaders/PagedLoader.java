/*
 * Loads one page of notifications for an item id on a background thread. The loader's filter
 * string is the page cursor: null gives the first page, otherwise the page after that cursor, with
 * at most Paging.PAGE_SIZE entries. When offline or when the call fails, an empty
 * NotificationCollectionResponse is returned instead of null.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.notificationendpoint.NotificationEndpoint;
import it.welletor.dima.polisocial.notificationendpoint.model.NotificationCollectionResponse;
import it.welletor.dima.polisocial.tabactivityAndFragments.Paging;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.Connectivity;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * A loader that fetches a page of notifications ({@link NotificationCollectionResponse}) for a given item id.
 */
public class PagedLoader extends BaseLoader {
    private final Context context;
    long itemId;
    private final UserSession userPrefs;

    @Override
    public Object loadInBackground() {
        return loadData();
    }

    public PagedLoader(Context context, String filter, long itemId) {
        super(context, filter);
        this.context = context;
        this.itemId = itemId;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());

    }

    /**
     * Fetch a page of notifications from the server and return it.
     */
    public NotificationCollectionResponse loadData() {

        // The API client below is built even when offline, though it is used only when online.
        boolean online= Connectivity.isOnline(context,userPrefs);

        // Retrieve an instance of the service API client.
        NotificationEndpoint notificationApi = ApiClientFactory.configure(
                new NotificationEndpoint.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();

        NotificationCollectionResponse items;


        // This default is returned when offline or when the call throws, so callers never get null
        // from here.
        NotificationCollectionResponse collection=new NotificationCollectionResponse();


        if(online){
            try {
                // A null filter asks for the first page; otherwise it is sent as the cursor.
                if (this.filter != null) {
                    items = notificationApi.listNotifications(userPrefs.getAccessToken(),this.itemId).
                                setLimit(Paging.PAGE_SIZE).
                            setCursor(this.filter).
                            execute();
                } else {
                    items = notificationApi.listNotifications(userPrefs.getAccessToken(),this.itemId).
                            setLimit(Paging.PAGE_SIZE).
                            execute();

                }

                // Replaces the empty default only after execute succeeded.
                collection=items;


            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return collection;
    }

}
