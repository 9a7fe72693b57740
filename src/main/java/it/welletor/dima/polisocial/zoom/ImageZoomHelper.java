package it.welletor.dima.polisocial.zoom;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Full-screen behaviour for a picture's view: shows and hides the screen's controls together with
 * the system bars, and zooms the picture with a pinch. The flags name the bars that go with the
 * controls: 2 the status bar, 4 the navigation bar (6 both).
 */
public class ImageZoomHelper {
    private static final int FLAG_FULLSCREEN = 2;
    private static final int FLAG_NAVIGATION = 4;
    private static final float MAX_ZOOM = 4f;

    /**
     * Told each time the controls are shown or hidden.
     */
    public interface ControlsVisibilityListener {
        void setControlsVisible(boolean visible);
    }

    private final Activity activity;
    private final View anchorView;
    private final int flags;
    private ControlsVisibilityListener listener;
    private boolean controlsVisible = true;
    /**
     * Whether the touch going on has zoomed the view: such a touch is not also a tap.
     */
    private boolean scaled;

    private ImageZoomHelper(Activity activity, View anchorView, int flags) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.flags = flags;
    }

    public static ImageZoomHelper attach(Activity activity, View anchorView, int flags) {
        return new ImageZoomHelper(activity, anchorView, flags);
    }

    /**
     * Starts with the controls shown; a pinch on the view zooms it between 1x and 4x, and its
     * other taps still reach its click listener.
     */
    public void initialize() {
        final ScaleGestureDetector detector = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector gesture) {
                        float scale = Math.max(1f, Math.min(MAX_ZOOM, anchorView.getScaleX() * gesture.getScaleFactor()));
                        anchorView.setScaleX(scale);
                        anchorView.setScaleY(scale);
                        scaled = true;
                        return true;
                    }
                });
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    scaled = false;
                }
                detector.onTouchEvent(event);
                return scaled;
            }
        });
        setControlsVisible(true);
    }

    public void setControlsVisibilityListener(ControlsVisibilityListener listener) {
        this.listener = listener;
    }

    public void hideControls() {
        setControlsVisible(false);
    }

    public void toggleControls() {
        setControlsVisible(!controlsVisible);
    }

    private void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        int hidden = ((flags & FLAG_FULLSCREEN) != 0 ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0)
                | ((flags & FLAG_NAVIGATION) != 0 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
        anchorView.setSystemUiVisibility(visible ? 0 : hidden);
        if (listener != null) {
            listener.setControlsVisible(visible);
        }
    }
}
