/*
 * Callback that receives a view's new and previous scroll offsets, as MyHorizontalScrollView sends
 * them.
 */
package com.bellaza.ole.view;

import android.view.View;

public interface OnScrollViewListener {
    void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy);
}
