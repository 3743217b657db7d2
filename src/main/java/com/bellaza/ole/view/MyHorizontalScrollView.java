/*
 * Horizontal scroll view that reports each change of scroll position to one optional listener and
 * slows flings by scaling down their velocity.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private OnScrollViewListener scrollViewListener = null;

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Forwards the new and old scroll offsets in pixels after the superclass has updated
            // its own state.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public void fling(int velocityX) {
        // Velocity is divided by 1000 with integer division, e.g. 4500 px/s becomes 4, so any
        // fling slower than 1000 px/s in either direction becomes 0.
        super.fling(velocityX/1000);
    }
}
