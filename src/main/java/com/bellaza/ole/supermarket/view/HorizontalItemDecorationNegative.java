/*
 * Offsets a horizontal RecyclerView's items so neighbours overlap, giving each item a negative
 * right offset of 1.3 times the spacing, with the spacing as a left indent on the first item and
 * as a right margin on the last.
 */
package com.bellaza.ole.supermarket.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 设置item间隔（负值使item重叠）
 */
public class HorizontalItemDecorationNegative extends RecyclerView.ItemDecoration {
    /**
     * 水平间距
     */
    private int mSpace;

    public HorizontalItemDecorationNegative(Context context, float spaceDP) {
        // Converts the dp value to pixels once, so every offset below is in pixels.
        mSpace = DisplayUtil.dip2px(context,spaceDP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {//第一个
            outRect.left = mSpace;
            // Example: a 10 px spacing gives (int) 13.0 = 13, negated to -13, so the next item is
            // drawn 13 px over this one.
            outRect.right = (int) (mSpace * 1.3) * -1;
        } else {
            outRect.left = 0;
            outRect.right = (int) (mSpace * 1.3) * -1;
            // Checked after the negative right is set, so a last item other than the first gets a
            // positive right margin; a one-item list keeps the negative value from the first
            // branch.
            if (pos == parent.getAdapter().getItemCount() - 1) {//最后一个
                outRect.right = mSpace;
            }
        }
    }
}
