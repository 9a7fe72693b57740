package it.welletor.dima.polisocial.userActivityAndFragments;

import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.announcements.model.AnnouncementResponse;

import java.util.ArrayList;

/**
 * Contextual action mode for the announcement list. It shows the selected count and sends the
 * checked rows to the host activity as a delete request.
 */
class AnnouncementsMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    final MyAnnouncementsFragment fragment;

    AnnouncementsMultiChoiceListener(final MyAnnouncementsFragment pFragment) {
        fragment = pFragment;
    }


    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.my_annoucements_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Nothing changes after creation; false means the menu was not updated.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id){
            case R.id.delete:

                //***********CREATE THE TASK TO DELETE ANNOUNCEMENTS************//

                //find out what rows are checked
                SparseBooleanArray checked = fragment.listView.getCheckedItemPositions();
                //read values of checked rows and store them in a list
                ArrayList<AnnouncementResponse> postArray = new ArrayList<AnnouncementResponse>();
                AnnouncementResponse post;
                //get the last element
                int position = checked.size()-1;
                //for every checked item get the announcement
                while(position>=0){
                    // getCheckedItemPositions can keep unchecked positions with value false, so
                    // only true entries are collected. Walking from the end gives descending
                    // position order.
                    if(checked.valueAt(position)==true){
                        post = fragment.adapter.getItem(checked.keyAt(position));
                        postArray.add(post);
                    }
                    position--;
                }
                // Goes through the host activity set in onAttach, not straight to
                // deleteAnnouncements.
                fragment.listener.onDeleteRequested(postArray);
                // Ending the mode clears the row selection.
                actionMode.finish();
                return true;
        }
        //other case, don't manage
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        //not necessary
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode actionMode, int i, long l, boolean b) {
        //set number of selected items as title of app bar
        actionMode.setTitle(fragment.listView.getCheckedItemCount() + " Selected");

    }
}
