/*
 * Two-outcome result listener passed into ContentThumbCallback.onThumbClick.
 */
package com.bellaza.ole.memberclass.callback;

public interface ThumbResultCallback {
    void success();

    void fail();
}
