package it.welletor.dima.polisocial.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, in memory. Past an eighth of the app's memory the least recently used go first.
 */
public class BitmapMemoryCache {
    private final LruCache<String, Bitmap> bitmaps =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };

    public Bitmap getBitmap(String key) {
        return bitmaps.get(key);
    }

    /**
     * A null bitmap (one that could not be loaded) is not kept.
     */
    public void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            bitmaps.put(key, bitmap);
        }
    }

    public void clear() {
        bitmaps.evictAll();
    }
}
