/*
 * Listener told the position of a tapped tab.
 */
package com.bellaza.ole.memberclass.callback;

public interface TabClickCallback {
    void onTabClick(int position);
}
