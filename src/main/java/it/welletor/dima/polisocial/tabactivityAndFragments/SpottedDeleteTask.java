/*
 * Deletes one spotted post on the server in the background, then updates the feed on the UI
 * thread. doInBackground builds a PostSpottedApi client and sends the delete with the session's
 * access token. onPostExecute reloads the first tab's feed on success, or shows a short failure
 * toast.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.utils.ApiClientFactory;

import java.io.IOException;

class SpottedDeleteTask extends AsyncTask<Object, Void, Boolean> {
    final Long postId;
    final TabActivity activity;


    SpottedDeleteTask(TabActivity activity, Long postId) {
        this.activity = activity;
        this.postId = postId;
    }

    protected Boolean deletePost(Object ... params) {
        PostSpottedApi.Builder builder = new PostSpottedApi.Builder(AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null);
        PostSpottedApi api = ApiClientFactory.configure(builder).setApplicationName("polimisocial").build();

        try {
            // execute() blocks until the server answers, which is why the call runs from
            // doInBackground and not on the UI thread.
            api.deletePost(postId, activity.userSession.getAccessToken()).execute();
        } catch (IOException e) {
            // Any IOException, whether a network or a server error, becomes false, so
            // onPostExecute only tells success from failure.
            System.out.println(e.getMessage());
            return false;
        }

        return true;
    }

    protected Boolean doInBackground(Object... params) {
        return deletePost(params);
    }

    /**
     * Once the post is gone, the feed is loaded again without it.
     */
    protected void onPostExecute(Boolean deleted) {
        if (deleted) {
            // reload resets pagination to the first page and restarts the loader.
            activity.pagerAdapter.firstTabFragment.reload();
        } else {
            Toast.makeText(activity, R.string.action_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
