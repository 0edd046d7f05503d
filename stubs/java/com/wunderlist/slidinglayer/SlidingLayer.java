/*
 * Replacement for the SlidingLayer library, which no registry serves: only what the app calls.
 * A container that shows its content when opened and hides it when closed; it starts closed.
 * It sticks to the right and closes itself when the user swipes it to the right.
 */
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVisibility(GONE);
    }

    public void openLayer(boolean smoothAnimation) {
        setVisibility(VISIBLE);
    }

    public void closeLayer(boolean smoothAnimation) {
        setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeToSide(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipeToSide(event)) {
            closeLayer(true);
        }
        return true;
    }

    /** Whether the touch since ACTION_DOWN has moved mostly to the right, past the touch slop. */
    private boolean isSwipeToSide(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float dx = event.getX() - downX;
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }
}
