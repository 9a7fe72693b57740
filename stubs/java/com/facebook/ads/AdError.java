// Stand-in for Facebook Audience Network (an ad service, not rebuilt): why an ad did not load. The
// stand-in's loads never fail, so it reports none.
package com.facebook.ads;

public class AdError {
}
