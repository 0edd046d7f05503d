/*
 * Stand-in for Flurry's native ads: an ad service is not rebuilt.
 */
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative adNative);
}
