/*
 * Shows the university's events in a list through one loader with id 0, and lets the user set a
 * like and a going on each. onActivityCreated prepares the session, adapter and progress view
 * before starting the loader, because onCreateLoader reads the session and onLoadFinished hides
 * the progress view. markLikeGoing sends the choice to the backend off the main thread. On success
 * it restarts the same loader so the list comes back with fresh counts, and on failure only a
 * toast is shown. A tap on a row opens the comments screen for that event.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.util.DateTime;

import tourguide.tourguide.ChainTourGuide;
import tourguide.tourguide.Overlay;
import tourguide.tourguide.Sequence;
import tourguide.tourguide.ToolTip;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.EventAdapter;
import it.welletor.dima.polisocial.books.BookShelf;
import it.welletor.dima.polisocial.initiativelikegoing.InitiativeLikeGoingClient;
import it.welletor.dima.polisocial.initiativelikegoing.model.LikeGoing;
import it.welletor.dima.polisocial.loaders.SpottedDetailsLoader;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.Date;

/**
 * The events tab: the events of the user's university, each with the user's like and going, which
 * a tap on its buttons changes. A tap on an event opens its details.
 */
public class EventsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<BookShelf> {
    private UserSession session;
    private EventAdapter adapter;
    private View progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getActivity().getApplicationContext());
        adapter = new EventAdapter(getActivity(), this);
        setListAdapter(adapter);
        progressBar = getView().findViewById(R.id.progress_bar);
        // The list stays hidden behind the progress view until the first result reaches
        // onLoadFinished.
        LoadingIndicator.showProgress(true, progressBar, getListView(), getActivity());
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<BookShelf> onCreateLoader(int id, Bundle args) {
        // The loader's last argument is the user whose like and going come with the events.
        return new SpottedDetailsLoader(getActivity(), session.getUniversityId(), null, null, session.getUserId());
    }

    /**
     * The list is rebuilt from scratch on every result, so a shelf whose books are null leaves it
     * empty rather than keeping the old events.
     */
    @Override
    public void onLoadFinished(Loader<BookShelf> loader, BookShelf shelf) {
        adapter.clear();
        if (shelf.books != null) {
            adapter.addAll(shelf.books);
        }
        LoadingIndicator.showProgress(false, progressBar, getListView(), getActivity());
    }

    @Override
    public void onLoaderReset(Loader<BookShelf> loader) {
        adapter.clear();
    }

    /**
     * The extras match what ShowRelatedCommentsActivity reads: the id goes as a long, which it
     * turns to text and parses back, e.g. 42L becomes "42" and then 42, while the type and
     * category go as enum names.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), ShowRelatedCommentsActivity.class);
        intent.putExtra("postId", adapter.getItem(position).getItemId().longValue());
        intent.putExtra("type", PostType.EVENT.toString());
        intent.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
        startActivity(intent);
    }

    /**
     * Stores the user's like and going of an event, then loads the events again with their counts.
     */
    public void markLikeGoing(Long eventId, boolean like, boolean going) {
        // The like and going are sent together with the user id and the current time, and a new
        // LikeGoing is built for each call.
        new LikeGoingTask(new LikeGoing().setPostId(eventId).setUserId(session.getUserId()).setHasLike(like)
                .setHasGoing(going).setTimestamp(new DateTime(new Date()))).execute();
    }

    /**
     * The first-use tutorial of the tab: a tip over the list of events.
     */
    public void setupTutorial() {
        // The guide points at the whole list view; playLater only prepares it, and nothing shows
        // until the sequence below is played.
        ChainTourGuide guide = ChainTourGuide.init(getActivity())
                .setToolTip(new ToolTip()
                        .setTitle(getString(R.string.tutorial_events_title))
                        .setDescription(getString(R.string.tutorial_events_text))
                        .setGravity(Gravity.BOTTOM)
                        .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)))
                .setOverlay(new Overlay())
                .playLater(getListView());
        // With no default pointer and the Overlay continue method, a tap on the overlay moves past
        // this single step.
        Sequence sequence = new Sequence.SequenceBuilder()
                .add(guide)
                .setDefaultPointer(null)
                .setContinueMethod(Sequence.ContinueMethod.Overlay)
                .build();
        ChainTourGuide.init(getActivity()).playInSequence(sequence);
    }

    /**
     * Stores one LikeGoing and reports whether the call worked; a new API client is built for each
     * run.
     */
    private class LikeGoingTask extends AsyncTask<Void, Void, Boolean> {
        private final LikeGoing likeGoing;

        LikeGoingTask(LikeGoing likeGoing) {
            this.likeGoing = likeGoing;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            InitiativeLikeGoingClient client = ApiClientFactory.configure(new InitiativeLikeGoingClient.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                // Only the absence of an IOException counts as stored; the reply itself is not
                // read.
                client.insert(session.getAccessToken(), likeGoing).execute();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean stored) {
            // Restarting loader 0 fetches the events again so the list shows the new state, where
            // initLoader would hand back the old result.
            if (stored) {
                getLoaderManager().restartLoader(0, null, EventsFragment.this);
            } else {
                Toast.makeText(getActivity(), R.string.action_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
