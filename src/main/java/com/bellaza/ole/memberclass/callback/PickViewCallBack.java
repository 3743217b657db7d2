/*
 * Listener given a list of image paths and an int index.
 */
package com.bellaza.ole.memberclass.callback;

import java.util.List;

public interface PickViewCallBack {
    void onPicView(List<String> imagePath, int nowPaths);
}
