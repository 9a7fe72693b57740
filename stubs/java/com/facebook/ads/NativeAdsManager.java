// Stand-in for Facebook Audience Network's native ads manager (an ad service, not rebuilt): a load
// fills a pool of the asked number of loaded ads, reported on the main thread; nextNativeAd hands
// them out one by one and gives null once the pool is used up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Context context;
    private final String placementId;
    private final int count;
    private final Deque<NativeAd> pool = new ArrayDeque<>();
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        loadAds(NativeAd.MediaCacheFlag.ALL);
    }

    public void loadAds(EnumSet<NativeAd.MediaCacheFlag> cacheFlags) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pool.clear();
                for (int i = 0; i < count; i++) {
                    pool.add(new NativeAd(context, placementId));
                }
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    public NativeAd nextNativeAd() {
        return pool.poll();
    }
}
