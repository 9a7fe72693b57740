/*
 * Shows rentals as a list laid over the rental map, and a tap opens that rental's details screen.
 * The map fragment passes the rentals through setRentals before adding this fragment, and
 * onActivityCreated loads them into a RentalAdapter.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.RentalAdapter;
import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;

import java.util.ArrayList;
import java.util.List;

public class RentalListFragment extends ListFragment {

    private RentalAdapter rentalAdapter;
    /**
     * Empty until setRentals runs, so a list created without it shows no rows.
     */
    private List<Rental> rentals = new ArrayList<>();

    public RentalListFragment() {
    }

    /**
     * The rentals to list, given by the map that shows them.
     */
    void setRentals(List<Rental> rentals) {
        // Stores the caller's list object itself; it must be set before onActivityCreated for its
        // rows to appear.
        this.rentals = rentals;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        rentalAdapter = new RentalAdapter(getActivity(),0);
        setListAdapter(rentalAdapter);
        // The rentals the map gave fill the list; with none the adapter begins with no rows.
        rentalAdapter.setItems(rentals);
        rentalAdapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rental_list, container, false);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu ){
        super.onPrepareOptionsMenu(menu);
        // The menu must contain menu_filter or this throws; the map fragment shows that item and
        // the list hides it.
        MenuItem locationItem = menu.findItem(R.id.menu_filter);
        locationItem.setVisible(false);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // This list has no header rows, so the position maps straight to an adapter item.
        Rental rental = (Rental) getListView().getItemAtPosition(position);
        long safeLongId = rental.getId();
        String safeID = PostType.RENTAL.toString();
        Intent intent = new Intent(getActivity(), ShowRelatedCommentsActivity.class);
        // These are the same extras the map's info-window tap sends, so both paths open the same
        // details view.
        intent.putExtra("postId", safeLongId);
        intent.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
        intent.putExtra("type", safeID);
        startActivity(intent);
    }

}
