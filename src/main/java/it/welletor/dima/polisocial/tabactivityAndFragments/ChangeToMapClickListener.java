/*
 * Click handler on the list's map switch that cancels the list fragment's running search task,
 * then asks the shared tab callback to swap in the other venues view.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.view.View;

class ChangeToMapClickListener implements View.OnClickListener {
    private final VenuesListFragment listFragment;

    ChangeToMapClickListener(VenuesListFragment venuesListFragment) {
        listFragment = venuesListFragment;
    }

    public void onClick(View v) {
        listFragment.venuesTask.cancel(true);
        VenuesListFragment.tabCallback.switchVenuesView();
    }

}
