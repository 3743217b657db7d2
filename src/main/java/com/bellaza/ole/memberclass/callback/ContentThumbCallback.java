/*
 * Listener for thumb clicks on an id, answering through ThumbResultCallback.
 */
package com.bellaza.ole.memberclass.callback;

public interface ContentThumbCallback {
    void onThumbClick(boolean isThumbUp, String id, ThumbResultCallback callback);
}
