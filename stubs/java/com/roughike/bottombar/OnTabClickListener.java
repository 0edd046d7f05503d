/*
 * Replacement for the BottomBar library, which no registry serves: only what the app calls.
 */
package com.roughike.bottombar;

public interface OnTabClickListener {
    void onTabSelected(int position);

    void onTabReSelected(int position);
}
