/*
 * Replacement for the BottomBar library, which no registry serves: only what the app calls.
 * attach() moves the activity's content into a column with a row of tabs under it.
 */
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBar extends LinearLayout {
    private static final String STATE_CURRENT_TAB = "STATE_BOTTOM_BAR_CURRENT_TAB";

    private int currentTab;
    private int activeColor = Color.WHITE;
    private int inactiveColor = Color.DKGRAY;
    private OnTabClickListener listener;

    private BottomBar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        content.removeView(page);

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(VERTICAL);
        column.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        BottomBar bar = new BottomBar(activity);
        column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(column);

        if (savedInstanceState != null) {
            bar.currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB);
        }
        return bar;
    }

    public void setActiveTabColor(int color) {
        activeColor = color;
        updateColors();
    }

    public void noTabletGoodness() {
        // The bar is always laid out at the bottom.
    }

    public void useDarkTheme() {
        setBackgroundColor(Color.parseColor("#212121"));
        inactiveColor = Color.LTGRAY;
        updateColors();
    }

    public void setItems(BottomBarTab... tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs[i].title);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, tabs[i].iconResource, 0, 0);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 12, 0, 12);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateColors();
    }

    /**
     * Only stores the listener, unlike the BottomBar library, which also calls onTabSelected for
     * the current tab as soon as a listener is set on a bar that has tabs.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_TAB, currentTab);
    }

    private void selectTab(int position) {
        boolean reselected = position == currentTab;
        currentTab = position;
        // Tab colours switch at once, without the animated tab change the library shows.
        updateColors();
        if (listener == null) {
            return;
        }
        if (reselected) {
            listener.onTabReSelected(position);
        } else {
            listener.onTabSelected(position);
        }
    }

    private void updateColors() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            int color = i == currentTab ? activeColor : inactiveColor;
            tab.setTextColor(color);
            if (tab.getCompoundDrawables()[1] != null) {
                tab.getCompoundDrawables()[1].mutate().setTint(color);
            }
        }
    }
}
