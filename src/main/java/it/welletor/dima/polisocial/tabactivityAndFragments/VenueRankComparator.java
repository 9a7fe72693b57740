package it.welletor.dima.polisocial.tabactivityAndFragments;

import it.welletor.dima.polisocial.utils.Venue;

import java.util.Comparator;

class VenueRankComparator implements Comparator<Venue> {
    private final VenuesListFragment.VenueDetailsTask detailsTask;

    VenueRankComparator(VenuesListFragment.VenueDetailsTask venueDetailsTask) {
        detailsTask = venueDetailsTask;
    }

    // lower ranks at top of list
    @Override
    public int compare(Venue leftVen, Venue rightVen) {
        // A venue without a rank goes after every ranked venue.
        if (leftVen.getRank() != null && rightVen.getRank() != null) {
            // A negative result puts the left venue first, e.g. 2 - 5 = -3 puts rank 2 above rank
            // 5.
            return leftVen.getRank() - rightVen.getRank();
        }
        else{
            return leftVen.getRank() == null ? (rightVen.getRank() == null ? 0 : 1) : -1;
        }
    }
}
