/*
 * Listener for a collect toggle, given a flag string and checked state.
 */
package com.bellaza.ole.memberclass.callback;

public interface CollectCallback {
    void onCollectEvent(String clickFlag, boolean isChecked);
}
