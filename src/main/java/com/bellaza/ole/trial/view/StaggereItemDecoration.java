package com.bellaza.ole.trial.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bellaza.sdk.utils.DisplayUtil;

/**
 * Gaps of a two-column staggered grid whose first row is a full-width head view: the head gets
 * none, the cards get the gap (in dp) at the outer sides, half of it in the middle, and at the top.
 */
public class StaggereItemDecoration extends RecyclerView.ItemDecoration {
    protected int space;

    public StaggereItemDecoration(Context context, float spaceDp) {
        this.space = DisplayUtil.dip2px(context, spaceDp);
    }

    /** Whether this adapter position is the head view. */
    protected boolean isHead(int position) {
        return position == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isHead(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && ((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanIndex = params instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex() : position % 2;
        outRect.top = space;
        if (spanIndex == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}
