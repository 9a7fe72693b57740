/*
 * Lists the session user's announcements page by page and lets the user delete selected ones. A
 * loader (ProfileLoader) fetches one page for the stored user id and cursor. showResults then
 * either replaces the adapter items, when refreshing is set, or appends them, and stores the next
 * page token in cursor. Swipe refresh, endless scroll and the multi-choice helper share that state
 * through package-private fields. Deletion requests go to the hosting activity, which must
 * implement DeleteRequestListener, and deleteAnnouncements runs DeleteAnnouncementsTask to call
 * the backend and then drop the deleted items from the adapter.
 */
package it.welletor.dima.polisocial.userActivityAndFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.AnnouncementAdapter;
import it.welletor.dima.polisocial.announcements.api.AnnouncementEndpoint;
import it.welletor.dima.polisocial.announcements.model.AnnouncementCollection;
import it.welletor.dima.polisocial.announcements.model.AnnouncementResponse;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;
import it.welletor.dima.polisocial.loaders.ProfileLoader;
import it.welletor.dima.polisocial.tabactivityAndFragments.ShowRelatedCommentsActivity;
import it.welletor.dima.polisocial.widgets.ScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/** Shows a user's announcements, and provides a way to delete them.
 *
 */
public class MyAnnouncementsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<AnnouncementCollection>  {

    /**
     * Parsed from the session's "key" detail in onActivityCreated; a missing or non-numeric value
     * throws NumberFormatException.
     */
    private Long userId;
    private UserSession session;
    /**
     * Set to the hosting activity in onAttach and cleared in onDetach; the multi-choice listener
     * calls it to request deletion.
     */
    DeleteRequestListener listener;
    private TextView noAnnouncementView;
    ListView listView;
    AnnouncementAdapter adapter;
    /**
     * Next-page token from the last loaded page; null asks the loader for the first page, which is
     * why refresh resets it before reloading.
     */
    String cursor = null;
    private SwipeRefreshLayout swipeContainer;
    private View progressBar;
    private ScrollListener scrollListener;
    /**
     * When true, the next loaded page replaces the adapter contents instead of being appended;
     * stopRefreshing clears it.
     */
    boolean refreshing = false;

    public MyAnnouncementsFragment() {}

    public static MyAnnouncementsFragment newInstance() {
        MyAnnouncementsFragment fragment = new MyAnnouncementsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_announcements, container, false);
        // The session must exist before onActivityCreated reads the user id from it.
        session = UserSession.getInstance(getActivity().getApplicationContext());
        noAnnouncementView = (TextView) rootView.findViewById(R.id.no_announcement);
        noAnnouncementView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //get user id to search the right announcements
        userId = Long.valueOf((String) session.getUserDetails().get("key"));
        //set initial empty adapter and ask for the first page of announcements to fill the list
        adapter = new AnnouncementAdapter(getContext());
        setListAdapter(adapter);
		listView = getListView();
        //set swipe refresh layout and listener
        progressBar = getView().findViewById(R.id.progress_bar);
        swipeContainer = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_container);
        swipeContainer.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// swipe
		
		swipeContainer.setOnRefreshListener(new AnnouncementsRefreshListener(this));
		// endless scroll
		scrollListener = new AnnouncementsEndlessScrollListener(this, 0);
		listView.setOnScrollListener(scrollListener);
		
		//show loading points
		LoadingIndicator.showProgress(true, progressBar, swipeContainer, getActivity());
		
		// The first page must replace, not append, so the initial load is treated as a refresh.
		refreshing = true;
        //launch the loader to fill the adapter with first items
        getLoaderManager().initLoader(0, null, this);
		
		// correct choice mode and listener
		listView.setAdapter(adapter);
		// Modal multiple choice opens the action mode whose delete item collects the checked
		// announcements.
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new AnnouncementsMultiChoiceListener(this));
    }

	
	/**
	 * Restart the loader
	 */
	final void reloadLoader() {
        // Loader id 0 is the only loader here; restarting it makes onCreateLoader build a new
        // ProfileLoader from the current cursor and user id.
        getLoaderManager().restartLoader(0, null, this);
	}

    /**
     * Call this method to signal that a data query completed and the UI can stop showing the 'loading'
     * indication.
     */
    private void stopRefreshing() {
        refreshing = false;
        swipeContainer.setRefreshing(false);
    }
	
	// shows loading views and launches delete task
	public void deleteAnnouncements(ArrayList<AnnouncementResponse> announcementsToDelete){
	    // The progress indicator stays visible until showDeleteResult hides it after the task
	    // ends.
	    LoadingIndicator.showProgress(true, progressBar, swipeContainer, getActivity());
		ApiCallTask task = new ApiCallTask(getActivity(), new DeleteAnnouncementsTask(announcementsToDelete), session);
		task.execute();
	}

	/**
	 * The hosting activity must implement this, or onAttach throws ClassCastException.
	 */
	public interface DeleteRequestListener {
        void onDeleteRequested(ArrayList<AnnouncementResponse> announcementsToDelete);
    }
	
	/**
	 * Sends one backend request that deletes all given announcements, then removes them from the
	 * adapter and shows a toast with the outcome.
	 */
	public class DeleteAnnouncementsTask extends AsyncTask<Object, Integer, Boolean> {
	
        ArrayList<AnnouncementResponse> announcements;
		
		public DeleteAnnouncementsTask(ArrayList<AnnouncementResponse> announcementsToDelete){
			this.announcements = announcementsToDelete;
		}
		
		@Override
		protected Boolean doInBackground(Object... params) {
			
			Boolean result;
			AnnouncementEndpoint.Builder announcementBuilder = new AnnouncementEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
																				new com.google.api.client.json.jackson2.JacksonFactory(), null);
			AnnouncementEndpoint endpoint = ApiClientFactory.configure(announcementBuilder)
                    .setApplicationName("polimisocial").build();
            // An empty selection makes no request and is reported as a failure.
            if(announcements.isEmpty()) {
                result=false;
            }
            else{
                //read ids of announcements to delete
                String ids="";
                // Builds a comma-separated id list with no trailing comma; for example, payload
                // ids 4 and 9 give "4,9".
                Iterator<AnnouncementResponse> iterator = announcements.iterator();
                while (iterator.hasNext()) {
                    AnnouncementResponse i = iterator.next();
                    com.google.api.client.util.ArrayMap<String, Object> payload = (com.google.api.client.util.ArrayMap<String, Object>) i.getPayload();
                    ids = ids + payload.get("id") ;
                    if (iterator.hasNext()){
                        ids = ids+",";
                    }
                }
                //send delete announcement request to backend
                try {
                    // All ids go in a single call with the access token and user id, so any
                    // IOException reports the whole delete as failed.
                    endpoint.deleteAnnouncement(session.getAccessToken(), ids, userId).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                result=true;
            }
			return result;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			showDeleteResult(result);
		}
		
		protected void showDeleteResult(Boolean deleteOK){
			// Hides the progress shown by deleteAnnouncements whether the delete succeeded or not.
			LoadingIndicator.showProgress(false, progressBar, swipeContainer, getActivity());
			if(deleteOK){
				
				//delete elements from adapter
				Iterator<AnnouncementResponse> iterator = announcements.iterator();
                while (iterator.hasNext()) {
                    AnnouncementResponse i = iterator.next();
					// The items are removed only after a successful response, and the list is not
					// reloaded from the backend.
					adapter.remove(i);
				}
				LoadingIndicator.showProgress(false, progressBar, swipeContainer, getActivity());
				Toast.makeText(getActivity(), getResources().getString(R.string.announcements_deleted_ok),
						Toast.LENGTH_LONG).show();
			}
			else{
				Toast.makeText(getActivity(), getResources().getString(R.string.taskFailed),
						Toast.LENGTH_LONG).show();
			}
		}
	};

   public void showResults(Loader<AnnouncementCollection> loader, AnnouncementCollection aC) {
        // A non-empty page is displayed; a null or empty page ends loading and, on refresh,
        // empties the list.
        if(aC.getItems()!=null && !aC.getItems().isEmpty()) {
            // stop refreshing indicators
            if (refreshing) {
                // On refresh the page replaces all items and the loading footer (state 1) is
                // shown.
                stopRefreshing();
            	adapter.setItems(aC.getItems());
                adapter.notifyDataSetChanged();
                //show the "loading items" cell
                adapter.setFooterState(1);
                adapter.notifyDataSetChanged();
            } else {
            	// Later pages are appended to the items already shown.
            	adapter.addAll(aC.getItems());
                adapter.notifyDataSetChanged();
            }
            //if a full page of 15 items has been loaded then display "loading items"
            if (aC.getItems().size() == 15) {
                // Exactly 15 items counts as a full page, so more may follow and scroll loading is
                // re-enabled. With 7 items, the footer is hidden (state 0) and the loading flag
                // set in onCreateLoader stays on.
                adapter.setFooterState(1);
                adapter.notifyDataSetChanged();
                //set that we're no more loading items
                scrollListener.setLoading(false);
            } else {
                //remove "loading items" view because there will be no more announcements to display
                adapter.setFooterState(0);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // A refresh that finds nothing empties the list.
            if (refreshing) {
                // Passing the empty or null list lets a refresh that finds nothing clear the old
                // items.
                adapter.setItems(aC.getItems());
            }
            //removes "loading view"
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();
            //signal that refreshing has ended
            stopRefreshing(); 
        }
        // The empty-state text follows the adapter after either branch.
        noAnnouncementView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        // Saved for the next onCreateLoader, and updated even when the page was empty.
        cursor = aC.getNextPageToken();
        LoadingIndicator.showProgress(false, progressBar, swipeContainer, getActivity());
    }

	@Override
	public void onListItemClick(ListView list, View v, int position, long id) {
	    super.onListItemClick(list, v, position, id);
		// The id is stored as a string under "id" in the payload map and parsed to long; a
		// non-numeric id throws.
		AnnouncementResponse announcement = (AnnouncementResponse) getListView().getItemAtPosition(position);
		com.google.api.client.util.ArrayMap<String, Object> payload = (com.google.api.client.util.ArrayMap<String, Object>) announcement.getPayload();
		String postIdString = (String) payload.getValue(payload.getIndexOfKey("id"));
		long postId = Long.valueOf(postIdString);
		//see if the announcement is a rental
		String type= null;
		// getException() carries the announcement kind; any kind other than the three below leaves
		// type null in the intent.
		if (announcement.getException().equals("Rental")){
			type = PostType.RENTAL.toString();
		}
		//or a second hand book
		if (announcement.getException().equals("Book")){
			type = PostType.SECOND_HAND_BOOK.toString();
		}
		//or a private lesson
		if (announcement.getException().equals("Lesson")){
			type = PostType.PRIVATE_LESSON.toString();
		}
		//go to activity to show the comments of the announcement
		Intent in = new Intent(getActivity(), ShowRelatedCommentsActivity.class);
		in.putExtra("postId", postId);
		in.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
		in.putExtra("type", type);
		startActivity(in);
	}

    
	@Override
	public void onAttach(Activity context) {
	    super.onAttach(context);
	    try {
	    	// The rethrown exception names the activity that does not implement
	    	// DeleteRequestListener.
	    	listener = (DeleteRequestListener) context;
	    } catch (ClassCastException e) {
	        throw new ClassCastException(context.toString()
	                + " must implement DeleteRequestListener");
	    }
	}
	
	@Override
	public void onDetach() {
	    super.onDetach();
	    listener = null;
	}


	//************RESULT RELATED METHODS**************//


	@Override
	public Loader<AnnouncementCollection> onCreateLoader(int id, Bundle args) {
		// Marks the scroll listener as loading; showResults clears it only after a full page.
		scrollListener.setLoading(true);
        // Reads cursor and userId now, so both must be set before the loader is started or
        // restarted.
        ProfileLoader loader = new ProfileLoader(getActivity(), cursor, userId);
		return loader;
	}

    @Override
    public void onLoadFinished(Loader<AnnouncementCollection> loader, AnnouncementCollection data) {
        showResults(loader, data);
    }

    /**
     * Clears the adapter's items when the loader's data is no longer available.
     */
    @Override
    public void onLoaderReset(Loader<AnnouncementCollection> loader) {
        //Clearing the data in the adapter
        adapter.setItems(null);
    }
}
