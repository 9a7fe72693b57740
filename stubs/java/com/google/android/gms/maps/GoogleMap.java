// Stand-in for Google Maps' GoogleMap (play-services-maps; a renderer, not rebuilt): keeps the
// markers, the camera and the listeners, and shows each marker in its MapView as an image view
// placed by a Web Mercator projection around the camera target. Tapping a marker calls the marker
// listener and, unless it returns true, opens the marker's info window (title and snippet), whose
// tap calls the info-window listener; a tap on the map closes it and calls the map listener.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Google Maps, which draws map tiles, this map shows only its markers and one info window
 * as views inside its MapView, placed by a Web Mercator projection 256 density-scaled pixels wide
 * per tile at zoom 0.
 */
public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<View> markerViews = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private TextView infoWindow;
    private Marker infoWindowMarker;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.requestLayout();
    }

    public void clear() {
        closeInfoWindow();
        for (View markerView : markerViews) {
            view.removeView(markerView);
        }
        markers.clear();
        markerViews.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet());
        ImageView markerView = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            markerView.setImageResource(options.getIcon().resourceId);
        }
        markerView.setContentDescription(options.getTitle());
        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false or missing answer only opens the info window, while Google Maps also
                // moves the camera to centre the marker; the window opens here even for an
                // untitled marker, which gets no window in Google Maps.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    openInfoWindow(marker);
                }
            }
        });
        markers.add(marker);
        markerViews.add(markerView);
        view.addView(markerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    private void openInfoWindow(final Marker marker) {
        closeInfoWindow();
        infoWindowMarker = marker;
        infoWindow = new TextView(view.getContext());
        infoWindow.setBackgroundColor(Color.WHITE);
        infoWindow.setTextColor(Color.BLACK);
        infoWindow.setPadding(12, 8, 12, 8);
        infoWindow.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.addView(infoWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void closeInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    void mapClicked() {
        // With no touch position recorded, the reported point is the camera target, not a tapped
        // point as in Google Maps.
        LatLng point = view.touchX < 0 ? target : new LatLng(
                latitude(y(target.latitude) + view.touchY - view.getHeight() / 2f),
                longitude(x(target.longitude) + view.touchX - view.getWidth() / 2f));
        view.touchX = -1;
        closeInfoWindow();
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** Puts each marker's view with its bottom centre on its position, and the info window above its marker. */
    void place() {
        for (int i = 0; i < markers.size(); i++) {
            View markerView = markerViews.get(i);
            LatLng position = markers.get(i).getPosition();
            markerView.setTranslationX((float) (view.getWidth() / 2f + x(position.longitude) - x(target.longitude)
                    - markerView.getWidth() / 2f));
            markerView.setTranslationY((float) (view.getHeight() / 2f + y(position.latitude) - y(target.latitude)
                    - markerView.getHeight()));
            if (markers.get(i) == infoWindowMarker) {
                infoWindow.setTranslationX(markerView.getTranslationX() + markerView.getWidth() / 2f
                        - infoWindow.getWidth() / 2f);
                infoWindow.setTranslationY(markerView.getTranslationY() - infoWindow.getHeight());
            }
        }
    }

    /** Width of the whole world in pixels at the camera's zoom. */
    private double world() {
        return 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
    }

    private double x(double longitude) {
        return (longitude + 180) / 360 * world();
    }

    private double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world();
    }

    private double longitude(double x) {
        return x / world() * 360 - 180;
    }

    private double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world()))));
    }
}
