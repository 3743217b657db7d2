// Stand-in for the FlycoTabLayout library (com.flyco.tablayout): a small working replacement written from this app's callers.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab: a different tab ({@link #onTabSelect}) or the current one again
 * ({@link #onTabReselect}).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
