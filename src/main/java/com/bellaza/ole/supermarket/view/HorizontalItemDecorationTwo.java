/*
 * Puts horizontal gaps between RecyclerView items while leaving no outer margin before the first
 * item or after the last.
 */
package com.bellaza.ole.supermarket.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 设置item间隔
 */
public class HorizontalItemDecorationTwo extends RecyclerView.ItemDecoration {
    /**
     * 水平间距
     */
    private int mSpace;

    public HorizontalItemDecorationTwo(Context context, int space) {
        // The value is used directly as pixels, and the context is not kept.
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Adjacent items each add mSpace on their shared side, so the gap between two items is
        // twice the spacing; for example, 8 px gives 16 px.
        if (pos == 0) {//第一个
            outRect.left = 0;
            outRect.right = mSpace;
        } else {
            outRect.left = mSpace;
            outRect.right = mSpace;
            if (pos == parent.getAdapter().getItemCount() - 1) {//最后一个
                outRect.right = 0;
            }
        }
    }
}
