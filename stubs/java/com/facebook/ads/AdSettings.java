// Stand-in for Facebook Audience Network's settings (an ad service, not rebuilt): the stand-in's
// ads are the same on every device, so a test device changes nothing.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceHash) {
    }
}
