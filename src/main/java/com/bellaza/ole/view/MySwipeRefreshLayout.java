/*
 * Swipe-to-refresh layout that decides whether its content can still scroll up by checking its
 * last child.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        View mTarget = getChildAt(getChildCount() - 1);
        if (mTarget instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mTarget;
            // A RecyclerView counts as scrolled when its first laid-out child's top sits above the
            // top padding. An empty list counts as being at the top, so the refresh gesture is
            // allowed.
            return recyclerView.getChildCount() > 0 &&
                    (recyclerView.getChildAt(0).getTop() < recyclerView.getPaddingTop());
        } else {
            // Any other view uses the standard vertical scroll check, where -1 means upward.
            return ViewCompat.canScrollVertically(mTarget, -1);
        }

    }
}
