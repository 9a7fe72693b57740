package it.welletor.dima.polisocial.loaders;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.model.ItemPage;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.tabactivityAndFragments.Paging;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;

/**
 * A loader that fetches one page of users whose name contains the filter; with no filter, the
 * suggested users. The cursor picks the page, null for the first one.
 */
public class UsersSearchLoader extends BaseLoader<ItemPage> {
    private final String cursor;
    private final UserSession userPrefs;

    public UsersSearchLoader(Context context, String filter, String cursor) {
        super(context, filter);
        this.cursor = cursor;
        this.userPrefs = UserSession.getInstance(context.getApplicationContext());
    }

    /**
     * After an IOException the result is an empty page.
     */
    @Override
    public ItemPage loadInBackground() {
        PoliUserEndpoint userApi = ApiClientFactory.configure(new PoliUserEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();
        try {
            return userApi.searchPoliUser(userPrefs.getAccessToken()).setUsername(filter).setCursor(cursor)
                    .setLimit(Paging.PAGE_SIZE).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return new ItemPage();
        }
    }
}
