/*
 * A HorizontalScrollView that copies its horizontal offset onto one linked peer. A link works in
 * one direction only, so two-way sync needs each view linked to the other. The equality check in
 * onScrollChanged then stops the mutual calls.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动条：setScrollView 关联另一条后，本条滚动时那一条滚到同样的位置
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private SyncHorizontalScrollView mScrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        // 不与自己关联，避免滚动时反复调用
        mScrollView = scrollView == this ? null : scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skips the peer when it is already at l, so with mutual links the echoed scroll stops
        // after one round. The peer keeps its own vertical offset.
        if (mScrollView != null && mScrollView.getScrollX() != l) {
            mScrollView.scrollTo(l, mScrollView.getScrollY());
        }
    }
}
