/*
 * Opens the details screen for a rental when its marker's info window is tapped. It finds the
 * rental in the load task's last result whose coordinates match the marker's position.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    /**
     * The task that drew the markers; each tap reads its rentalResult and its outerFragment.
     */
    final RentalMapFragment.RentalLoadTask loadTask;

    InfoWindowClickListener(RentalMapFragment.RentalLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        LatLng coords = marker.getPosition();
        for (Rental rental : loadTask.rentalResult.getItems()) {
            LatLng iterCoords = new LatLng(rental.getLatitude(), rental.getLongitude());
            // Markers are placed at each rental's own latitude and longitude, so exact LatLng
            // equality finds the match; every rental at the same point starts its own activity.
            if (coords.equals(iterCoords)) {
                Intent intent = new Intent(loadTask.outerFragment.getActivity(), ShowRelatedCommentsActivity.class);
                intent.putExtra("postId", rental.getId());
                intent.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
                intent.putExtra("type", PostType.RENTAL.toString());
                loadTask.outerFragment.startActivity(intent);
            }
        }
    }
}
