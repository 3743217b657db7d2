/*
 * Item decoration that sets only left and right offsets, chosen from each item's adapter position,
 * with the gap given in dp and converted to pixels once in the constructor; top and bottom stay
 * zero.
 */
package com.bellaza.ole.classfiy.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.sdk.utils.DisplayUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private RecyclerView.Adapter mAdapter;

    public SpaceItemDecoration(Context context, int space, RecyclerView.Adapter adapter) {
        mSpace = DisplayUtil.dip2px(context, space);
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int count = mAdapter.getItemCount();
        int currentPosition = parent.getChildAdapterPosition(view);
        outRect.left = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        if (currentPosition != count - 1 && currentPosition != 0 && currentPosition % 2 != 0) {//设置横向间隔
            outRect.right = mSpace / 2;
            outRect.left = mSpace;
        } else if (currentPosition == 0) {//第一位
            outRect.left = 0;
            outRect.right = 0;
        } else if (currentPosition == count - 1 && (currentPosition % 2 != 0)) {//最后一位
            outRect.right = mSpace / 2;
            outRect.left = mSpace;
        } else {
            outRect.left = mSpace / 2;
            outRect.right = mSpace;
        }
    }
}
