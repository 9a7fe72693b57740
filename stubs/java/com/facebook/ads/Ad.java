// Stand-in for Facebook Audience Network (an ad service, not rebuilt): what an ad listener hears from.
package com.facebook.ads;

public interface Ad {
}
