// Stand-in for the nested RecyclerView library (com.andyyuan.nestedvvrecyclerview): a small working replacement written from this app's callers.
package com.andyyuan.nestedvvrecyclerview.java.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pull-to-refresh frame around a ParentRecyclerView: a refresh may start only while the outer
 * list is at its top and the inner list of the current row is at its top too.
 */
public class StoreSwipeRefreshLayout extends SwipeRefreshLayout {

    public StoreSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public StoreSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ParentRecyclerView) {
                ParentRecyclerView parent = (ParentRecyclerView) child;
                ChildRecyclerView inner = parent.currentChildRecyclerView();
                return parent.canScrollVertically(-1) || (inner != null && inner.canScrollVertically(-1));
            }
        }
        return super.canChildScrollUp();
    }
}
