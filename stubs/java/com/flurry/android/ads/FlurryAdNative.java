/*
 * Stand-in for Flurry's native ads: an ad service is not rebuilt. A fetch reports a ready ad on
 * the main thread.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFetched(FlurryAdNative.this);
                }
            }
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return new FlurryAdNativeAsset(name);
    }

    public void setTrackingView(View view) {
    }

    public void removeTrackingView() {
    }

    public void destroy() {
        listener = null;
    }
}
