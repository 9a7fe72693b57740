/*
 * Shows one picture full screen with zoom and auto-hiding controls. The image comes from one of
 * three sources, checked in order: the bitmap cache keyed by a resource id, a JPEG/PNG byte array,
 * or a Parcelable bitmap extra. ImageZoomHelper wraps the image view and reports control
 * visibility to FullScreenControlsToggler. The controls are hidden by hideControlsTask, which is
 * posted on the shared handler through scheduleHide. The first hide is scheduled from
 * onPostCreate.
 */
package it.welletor.dima.polisocial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import it.welletor.dima.polisocial.loaders.ImageLoader;
import it.welletor.dima.polisocial.zoom.ImageZoomHelper;

public class FullScreenPicActivity extends Activity {

    ImageZoomHelper zoomHelper;
    private ImageLoader imageCache;

    View.OnTouchListener touchListener = new ImageTouchListener(this);
    Handler handler = new Handler();


    /**
     * Posted only through scheduleHide, so every hide goes through the same cancel-then-post step.
     */
    Runnable hideControlsTask = new HideControlsRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_pic);
        final View controlsView = findViewById(R.id.fullscreen_content_controls);
        ImageView imageView = (ImageView)findViewById(R.id.full_screenImage);

        byte[] byteArray = getIntent().getByteArrayExtra("picInByte");

        imageCache = ImageLoader.getInstance(getApplicationContext());

        Bundle bundle = getIntent().getExtras();

        // Zero means no id was supplied, and the code then falls back to the byte array or bitmap
        // extras.
        Long resourceId = new Long(0);
        if(bundle.getString("it.welletor.dima.polisocial.resourceId")!=null){
            resourceId = Long.valueOf(bundle.getString("it.welletor.dima.polisocial.resourceId"));
        }
        // For example, an id extra of "42" loads the cached bitmap under key "42", and any byte
        // array is ignored.
        if(resourceId != 0) {
            // Cached pictures are keyed by the id's decimal text.
            imageView.setImageBitmap(imageCache.bitmapCache.getBitmap(resourceId.toString()));
        } else if(byteArray != null){
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            imageView.setImageBitmap(bitmap);
        } else {
            // Last fallback. If this extra is absent too, getParcelableExtra returns null and the
            // view shows no bitmap.
            Bitmap b = getIntent().getParcelableExtra("bitmap");
            imageView.setImageBitmap(b);
        }

        // initialize must run after attach and before the listener is set, since the helper
        // returned by attach is the one being configured.
        zoomHelper = ImageZoomHelper.attach(this, imageView, 6);
        zoomHelper.initialize();
        zoomHelper.setControlsVisibilityListener(new FullScreenControlsToggler(this, controlsView));

        imageView.setOnClickListener(new ImageClickListener(this));
        controlsView.setOnTouchListener(touchListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Trigger the initial hide
        scheduleHide(150);
    }

    final void scheduleHide(int delayMillis) {
        // Removing before posting means repeated calls restart the delay instead of queuing
        // several hides. For example, calls at 0 ms and 100 ms with a 150 ms delay give one hide
        // at 250 ms.
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, delayMillis);
    }

}
