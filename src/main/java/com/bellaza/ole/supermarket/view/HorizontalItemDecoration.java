/*
 * Horizontal list decoration: the first item gets left 2×mSpace, every item gets right 1.5×mSpace
 * truncated to int, and the last item gets right 2×mSpace instead.
 */
package com.bellaza.ole.supermarket.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.sdk.utils.DisplayUtil;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public HorizontalItemDecoration(Context context, float itemSpace) {
        mSpace=DisplayUtil.dip2px(context,itemSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // With mSpace 15, the first item gets left 30 and right 22; a one-item list matches this
        // branch first, so its right stays 22, not 30.
        if (itemPosition==0) {
            outRect.left = mSpace*2;
            outRect.right = (int) (mSpace*1.5);
        }else{
            outRect.left = 0;
            outRect.right = (int) (mSpace*1.5);
            if(itemPosition==parent.getAdapter().getItemCount()-1){
                outRect.right = mSpace*2;
            }
        }
    }
}
