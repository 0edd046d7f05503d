/*
 * Replacement for the BottomBar library, which no registry serves: only what the app calls.
 */
package com.roughike.bottombar;

public class BottomBarTab {
    final int iconResource;
    final String title;

    public BottomBarTab(int iconResource, String title) {
        this.iconResource = iconResource;
        this.title = title;
    }
}
