/*
 * Lays out grid items at a fixed width of 200/750 of the screen and spreads the leftover width
 * across the column gaps, with a 10 dp bottom margin for every item.
 */
package com.bellaza.ole.supermarket.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.ole.BaseApplication;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 设置Item间隔
 */
public class QuickGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private Context context;
    public QuickGridSpacingItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Leftover width after 40 dp of padding and spanCount fixed-width items, per gap; for
        // example, on a 750 px screen where 40 dp is 80 px, with 3 spans, (750 - 80 - 600) / 2 =
        // 35.
        int gap = (BaseApplication.getDeviceWidth()- DisplayUtil.dip2px(context,40)-spanCount*(200*BaseApplication.getDeviceWidth())/750)/(spanCount-1);

        outRect.top = 0;
        outRect.bottom = DisplayUtil.dip2px(context,10);
        outRect.right = 0;
        // Each gap is split two thirds and one third between its two sides: with gap 35, column 0
        // gets right 23 and column 1 gets left 11. Only column 2 is treated as the right edge.
        if (column == 0) {
            outRect.left = 0;
            outRect.right = 2 * gap/3;
        } else if (column == 2) {
            outRect.left = 2 * gap/3;
            outRect.right = 0;
        } else {
            outRect.left = gap/3;
            outRect.right = gap/3;
        }
    }
}
