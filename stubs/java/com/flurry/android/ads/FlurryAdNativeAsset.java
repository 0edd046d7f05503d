/*
 * Stand-in for Flurry's native ads: an ad service is not rebuilt. An asset loads a plain
 * placeholder: a grey square into an image view, its own name into a text view.
 */
package com.flurry.android.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FlurryAdNativeAsset {
    private final String name;

    FlurryAdNativeAsset(String name) {
        this.name = name;
    }

    public void loadAssetIntoView(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(Color.LTGRAY));
        } else if (view instanceof TextView) {
            ((TextView) view).setText("廣告 " + name);
        }
    }
}
