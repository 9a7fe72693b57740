/*
 * Handles the click that saves the user's choices. It reaches the activity through the course
 * listener's adapter owner and checks connectivity. When offline, it shows a long not-online
 * toast. Otherwise it hides the request link, shows the progress indicator over the scroll view
 * and starts the save task.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.view.View;
import android.widget.Toast;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.utils.ConnectivityChecker;
import it.welletor.dima.polisocial.utils.LoadingIndicator;

class UniversityTaskClickListener implements View.OnClickListener {

    /**
     * Used only to reach the activity through its adapterOwner; the listener holds no other state.
     */
    final CourseItemSelectedListener itemListener;

    UniversityTaskClickListener(CourseItemSelectedListener listener) {
        itemListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Check if the connection exists
        if (!ConnectivityChecker.getInstance(itemListener.adapterOwner.activity).isOnline()) {
            Toast.makeText(
                            itemListener.adapterOwner.activity,
                            itemListener.adapterOwner.activity.getResources().getString(R.string.not_online),
                            Toast.LENGTH_LONG)
                    .show();
        } else {
            // The request link is hidden and the progress indicator shown before the task is
            // executed, so the screen is already in its loading state while SaveUserTask runs.
            itemListener.adapterOwner.activity.linkToRequestView.setVisibility(View.GONE);
            // Show the progress bar while the task runs
            LoadingIndicator.showProgress(
                    true,
                    itemListener.adapterOwner.activity.universityProgressBar,
                    itemListener.adapterOwner.activity.scrollView,
                    itemListener.adapterOwner.activity.getApplicationContext());
            // Execute the asynchronous task that saves the user's choices
            itemListener.adapterOwner.activity.new SaveUserTask().execute();
        }
    }
}
