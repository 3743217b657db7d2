/*
 * Fires a listener on a downward scroll once the viewport's bottom edge reaches or passes the end
 * of the ScrollView's single child. Each scroll change is checked in onScrollChanged, after the
 * normal ScrollView handling. The listener set through setOnScrollBottomListener is the only
 * state.
 */
package com.bellaza.ole.trial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when the user has scrolled to the bottom of its content.
 */
public class ScrollBottomScrollView extends ScrollView {

    public interface OnScrollBottomListener {
        void onScrollBottom();
    }

    /**
     * Null means scroll changes are never reported.
     */
    private OnScrollBottomListener onScrollBottomListener;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A ScrollView holds at most one child, so index 0 is the whole content; it is null before
        // any child is added.
        View content = getChildAt(0);
        // t > oldt keeps upward scrolls out. Example: content 2000 px, view 800 px, t = 1200 gives
        // 1200 + 800 >= 2000, so the listener fires.
        if (content != null && onScrollBottomListener != null && t > oldt
                && t + getHeight() >= content.getMeasuredHeight()) {
            onScrollBottomListener.onScrollBottom();
        }
    }
}
