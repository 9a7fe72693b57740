package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.announcements.api.AnnouncementEndpoint;
import it.welletor.dima.polisocial.announcements.model.AnnouncementCollection;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.Connectivity;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * A loader that fetches the {@link AnnouncementCollection} for a given item id.
 */
public class ProfileLoader extends BaseLoader {
    private final Context context;
    long itemId;
    private final UserSession userPrefs;

    @Override
    public Object loadInBackground() {
        return loadData();
    }

    public ProfileLoader(Context context, String filter, long itemId) {
        super(context, filter);
        this.context = context;
        this.itemId = itemId;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());

    }

    /**
     * Fetch the announcements from the server and return them.
     */
    public AnnouncementCollection loadData() {

        // Offline, or after an IOException, the result is the new empty AnnouncementCollection
        // below.
        boolean online= Connectivity.isOnline(context,userPrefs);

        // Retrieve an instance of the service API client.
        AnnouncementEndpoint annApi = ApiClientFactory.configure(
                new AnnouncementEndpoint.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();

        AnnouncementCollection announcements= new AnnouncementCollection();

        if(online){
            try {
                 // The filter is the page cursor; null asks for the first page.
                 announcements = annApi.listAnnouncements(userPrefs.getAccessToken(), this.itemId).set("cursor", filter).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return announcements;
    }
}
