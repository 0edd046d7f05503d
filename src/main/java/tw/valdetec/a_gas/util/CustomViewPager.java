/*
 * A ViewPager whose touch handling can be switched off. While swipeEnabled is false, both touch
 * methods return false without calling super, so the pager neither intercepts nor handles drags
 * and the touches go to its children. Pages can still be changed in code.
 */
package tw.valdetec.a_gas.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes while swiping is off.
 */
public class CustomViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits, so super never sees the event while swiping is off.
        return swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }
}
