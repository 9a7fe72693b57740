/*
 * List adapter that fills the two text lines of each venue row with the venue's name and details.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class VenueArrayAdapter extends ArrayAdapter {
    private final VenuesListFragment.VenueDetailsTask detailsTask;

    /**
     * The base class gets the sortedVenues list passed in, while getView reads
     * detailsTask.sortedVenues; showVenues passes that same list, so positions line up.
     */
    VenueArrayAdapter(VenuesListFragment.VenueDetailsTask venueDetailsTask, Context activity, int simpleListItem2, int text1, List sortedVenues) {
        super(activity, simpleListItem2, text1, sortedVenues);
        detailsTask = venueDetailsTask;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and puts the item's toString in text1; both
        // lines are then overwritten below.
        View view = super.getView(position, convertView, parent);

        TextView nameText = (TextView) view.findViewById(android.R.id.text1);
        TextView locText = (TextView) view.findViewById(android.R.id.text2);

        nameText.setText(detailsTask.sortedVenues.get(position).getName());
        locText.setText(detailsTask.sortedVenues.get(position).getDetails());

        return view;
    }
}
