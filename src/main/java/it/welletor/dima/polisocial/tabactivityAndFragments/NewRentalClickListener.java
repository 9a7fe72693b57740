/*
 * Opens the rental creation screen for a result with request code 5, the code
 * RentalMapFragment.onActivityResult checks before showing its "added" toast.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.view.View;

import it.welletor.dima.polisocial.creationActivities.NewRentalActivity;

class NewRentalClickListener implements View.OnClickListener{

    final RentalMapFragment fragment;

    NewRentalClickListener(RentalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), NewRentalActivity.class);
        fragment.startActivityForResult(intent, 5);
    }

}
