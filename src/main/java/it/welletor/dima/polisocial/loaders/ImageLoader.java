/*
 * Loads bitmaps for image views on a pool of five worker threads and shows them on the thread
 * whose Handler was created with the loader. A display call records which url each view now wants.
 * It then shows a cached bitmap at once, or shows a placeholder while a PhotoLoadRunnable fetches
 * one and posts it to a BitmapDisplayRunnable. Both runnables re-check viewUrls, so a view reused
 * for another url in the meantime keeps its newer image. Depending on the PostType, the url string
 * is a web address, a user id or an event id, and user pictures use a separate cache from post
 * images.
 */
package it.welletor.dima.polisocial.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.api.client.extensions.android.http.AndroidHttp;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.poliuserendpoint.PoliUserEndpoint;
import it.welletor.dima.polisocial.postimage.PostImageEndpoint;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.BitmapMemoryCache;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images asynchronously into image views and caches them in memory.
 */
public class ImageLoader {
    /**
     * Created once, on the first getInstance call; the session is taken from that call's context.
     */
    private static ImageLoader instance;
    /**
     * A fixed pool of five threads: at most five images are fetched at once, and further requests
     * queue.
     */
    ExecutorService executor;
    /**
     * Holds post images (every type but USER) keyed by url; it is cleared on OutOfMemoryError.
     */
    public BitmapMemoryCache bitmapCache = new BitmapMemoryCache();
    /**
     * Holds user pictures keyed by user id string. It is a BitmapMemoryCache like bitmapCache, and
     * clearCaches empties only this one.
     */
    public BitmapMemoryCache diskCache= new BitmapMemoryCache();
    /**
     * Latest url requested for each view. Weak keys let views that are no longer referenced drop
     * out, and the map is synchronized because worker threads read it while display calls write
     * it.
     */
    private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * Bound to the looper of the thread that constructed the loader; finished images are posted
     * there.
     */
    Handler handler = new Handler();
    private final UserSession userPrefs;
    /**
     * Shared by all requests. BitmapDisplayRunnable reads it when it runs, to show something for a
     * load that produced no bitmap.
     */
    private int placeholderRes;

    private ImageLoader(Context context) {
        this.userPrefs = UserSession.getInstance(context);
        executor = Executors.newFixedThreadPool(5);
    }

    /**
     * Return the singleton instance of the image loader.
     */
    public static ImageLoader getInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    // Set the placeholder for images that have not been asynchronously loaded.
    public void setPlaceholder(int drawableRes) {
        placeholderRes = drawableRes;
    }

    /**
     * Loads and displays an image from the given url, with the given {@link android.widget.ProgressBar} being
     * shown while the image is loading.
     */
    public void displayWithBar(String url, ImageView imageView, ProgressBar progressBar, PostType type) {
        // Overwrites the shared placeholder, which pending loads also read when they finish
        // without a bitmap.
        setPlaceholder(R.drawable.loading_animation);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        // Recorded before the cache lookup, so an older request still in flight for this view sees
        // a different url and is not applied.
        viewUrls.put(imageView, url);
        Bitmap bitmap = bitmapCache.getBitmap(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
        else {
            // Only bitmapCache is checked here, while PhotoLoadRunnable stores USER results in
            // diskCache.
            submitLoad(url, imageView, progressBar,type);
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * Loads and displays an image from the given url.
     */
    public void display(String url, ImageView imageView) {
        // For user pictures: it looks in diskCache and, on a miss, queues a USER fetch with no
        // progress bar, where the url is the user id.
        setPlaceholder(R.drawable.no_picture_pic);
        viewUrls.put(imageView, url);
        Bitmap bitmap = diskCache.getBitmap(url);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
        else {
            submitLoad(url, imageView, null,PostType.USER);
            imageView.setImageResource(placeholderRes);
        }
    }

    private void submitLoad(String url, ImageView imageView, ProgressBar progressBar,PostType type) {
        ImageRequest request = new ImageRequest(url, imageView, progressBar,type);
        executor.submit(new PhotoLoadRunnable(request));

    }

    /**
     * Picks the source by type: SPOTTED_FB downloads url as a web address, while USER and
     * EVENT/SPOTTED treat it as a numeric id for the matching endpoint. A null or any other type
     * gives null, which ends up showing the placeholder.
     */
    private Bitmap fetchBitmap(String url,PostType type) {
        Bitmap bitmap=null;

        if(type!=null) {

            switch (type) {

                case SPOTTED_FB:
                    bitmap = downloadBitmap(url);
                    break;

                case USER:
                    bitmap= fetchUserBitmap(url);
                    break;

                case EVENT:
                case SPOTTED:
                    bitmap = fetchEventBitmap(url);
                    break;

                default:
                    break;
            }

        }

        return bitmap;
    }

    /**
     * The server returns the picture as a Base64 string in the response's object field; a null
     * there or an IOException gives null. A non-numeric id makes Long.valueOf throw
     * NumberFormatException, which is not caught here but in PhotoLoadRunnable.run.
     */
    private Bitmap fetchUserBitmap(String userId){

        String stringImage;

        PoliUserEndpoint myApiService=ApiClientFactory.configure(new PoliUserEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.json.jackson2.JacksonFactory(), null))
                .setApplicationName("polimisocial")
                .build();

        try {
            stringImage = (String) myApiService.getPictureUser(this.userPrefs.getAccessToken(),Long.valueOf(userId)).execute().getObject();
            if(stringImage==null)
                return null;

        } catch (IOException e) {
            System.out.println(e.getMessage());
            return null;
        }

        byte[] imageByte= Base64.decode(stringImage,Base64.DEFAULT);
        // decodeByteArray returns null if the bytes are not an image it can decode.
        Bitmap bitmap= BitmapFactory.decodeByteArray(imageByte,0,imageByte.length);

        return bitmap;
    }

    private Bitmap fetchEventBitmap(String eventId){

        Bitmap bitmap=null;

            PostImageEndpoint myApiService=ApiClientFactory.configure(new PostImageEndpoint.PostImageBuilder(
                    AndroidHttp.newCompatibleTransport(),
                    new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();

        // Catches Throwable, including a non-numeric id or a null image string. On
        // OutOfMemoryError the post image cache is emptied to free memory, and null is returned in
        // every failure case.
        try{
            byte[] imageByte= Base64.decode(myApiService.fetchImage(Long.valueOf(eventId),userPrefs.getAccessToken()).execute().getImage(), Base64.DEFAULT);
            bitmap= BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);

        }catch (Throwable th){

            System.out.println(th.getMessage());
            th.printStackTrace();
            if(th instanceof OutOfMemoryError) {
                bitmapCache.clear();
                bitmap=null;
            }
        }

        return bitmap;
    }

    // downloads bitmap from FB
    private Bitmap downloadBitmap(String imageUrl){

        Bitmap bitmap=null;
        try {
            URL url = new URL(imageUrl);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the stream in reads of up to 4096 bytes until read returns -1 at the end; for
            // example, a 10000-byte image might arrive as 4096, 4096 and 1808 bytes.
            byte[] byteChunk = new byte[4096];
            // The stream is closed however the copy ends.
            try (InputStream is = url.openStream()) {
                int n;

                while ( (n = is.read(byteChunk)) > 0 ) {
                    out.write(byteChunk, 0, n);
                }
            }
            byte[] byteArray=out.toByteArray();
            bitmap= BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);

        } catch (MalformedURLException e) {
            // Bad URLs and network errors are only logged and give null.
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }

        return bitmap;
    }

    /**
     * Returns true when the image view has been recycled for a new image (user scrolled, and the
     * view is shared with another item), so that the request must not be applied to it.
     */
    boolean isRequestCurrent(ImageRequest request) {
        // True when the view's url is absent or differs from request.url, meaning the view now
        // wants another image; both runnables act only when this is false.
        String requestUrl = viewUrls.get(request.view);
        return (requestUrl == null) || !requestUrl.equals(request.url);
    }

    // Contains information about an outstanding request to load an image into an ImageView.
    private class ImageRequest {
        public String url;
        public ImageView view;
        public PostType type;
        private ProgressBar progressBar;


        public ImageRequest(final String url, final ImageView view, final ProgressBar bar,final PostType type) {
            this.url = url;
            this.view = view;
            this.progressBar = bar;
            this.type=type;

        }
    }

    /**
     * Runs on the executor: it fetches the bitmap, caches it, and posts it for display if the view
     * still wants it.
     */
    class PhotoLoadRunnable implements Runnable {
        ImageRequest request;

        PhotoLoadRunnable(ImageRequest imageRequest) {
            this.request = imageRequest;
        }

        @Override
        public void run() {

            try {
                // Skips the network entirely if the view was given another url while the request
                // waited in the queue.
                if (!isRequestCurrent(request)) {
                    // ApiCallTask is started with two nulls and the session, and get() blocks this
                    // worker thread until it completes, before the fetch begins.
                    ApiCallTask apiTask=new ApiCallTask(null,null,userPrefs);
                    apiTask.execute().get();

                    Bitmap bitmap =fetchBitmap(request.url,request.type);

                    // USER pictures go to diskCache, which display reads; all other types go to
                    // bitmapCache, which displayWithBar reads.
                    if(request.type==PostType.USER)
                        diskCache.put(request.url,bitmap);
                    else
                        bitmapCache.put(request.url, bitmap);

                    // Checked again because the fetch can be slow and the view may have been given
                    // another url meanwhile.
                    if (!isRequestCurrent(request)) {
                        BitmapDisplayRunnable display = new BitmapDisplayRunnable(bitmap, request);
                        handler.post(display);
                    }
                }
            }catch (Throwable th){

                // Any failure, including one from the blocking wait or the fetch, is logged; an
                // OutOfMemoryError also empties both caches.
                th.printStackTrace();
                if(th instanceof OutOfMemoryError){
                    bitmapCache.clear();
                    diskCache.clear();
                }
            }

        }
    }

    /**
     * Runnable for updating an image view after the image has been loaded.
     */
    class BitmapDisplayRunnable implements Runnable {
        Bitmap bitmap;
        ImageRequest request;

        public BitmapDisplayRunnable(Bitmap bitmap, ImageRequest request) {
            this.bitmap = bitmap;
            this.request = request;
        }

        @Override
        public void run() {
            // Checked a third time on the handler thread, since a display call may have run
            // between posting and running.
            if (!isRequestCurrent(request)) {
                if (bitmap != null) {
                    request.view.setImageBitmap(bitmap);
                }
                else {
                    // A failed fetch shows whichever placeholder was set most recently.
                    request.view.setImageResource(placeholderRes);
                }
                // The bar is hidden whether or not a bitmap arrived.
                if (request.progressBar != null)
                    request.progressBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Empties diskCache (user pictures) only; bitmapCache keeps its post images.
     */
    public void clearCaches() {
        diskCache.clear();
    }

}
