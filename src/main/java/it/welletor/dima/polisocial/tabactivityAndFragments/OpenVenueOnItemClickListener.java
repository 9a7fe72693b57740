/*
 * List row tap handler that opens the tapped venue's Foursquare page through an ACTION_VIEW intent
 * started from the list fragment.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class OpenVenueOnItemClickListener implements AdapterView.OnItemClickListener {
    private final VenuesListFragment.VenueDetailsTask detailsTask;

    OpenVenueOnItemClickListener(VenuesListFragment.VenueDetailsTask venueDetailsTask) {
        detailsTask = venueDetailsTask;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes sortedVenues, the same list the adapter shows, so the tapped row and
        // the opened venue match.
        String link = "http://foursquare.com/venue/"
                + detailsTask.sortedVenues.get(position).getId();
        Intent webActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        detailsTask.outer.startActivity(webActivity);
    }
}
