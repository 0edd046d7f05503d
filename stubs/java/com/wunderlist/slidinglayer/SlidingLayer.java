/*
 * Replacement for the SlidingLayer library, which no registry serves: only what the app calls.
 * A container that shows its content when opened and hides it when closed; it starts closed.
 */
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void openLayer(boolean smoothAnimation) {
        setVisibility(VISIBLE);
    }

    public void closeLayer(boolean smoothAnimation) {
        setVisibility(GONE);
    }
}
