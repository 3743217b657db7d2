/*
 * Adds horizontal spacing around RecyclerView items: the first item gets 18dp on its left and the
 * others get 10dp, and only the last item gets 10dp on its right.
 */
package com.bellaza.ole.pay.tools;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.sdk.utils.DisplayUtil;

public class ProductItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public ProductItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildAdapterPosition(view);
        if (childPosition == 0) {
            outRect.left = DisplayUtil.dip2px(context, 18);
        } else {
            outRect.left = DisplayUtil.dip2px(context, 10);
        }
        // With three items, position 0 gets 18/0, position 1 gets 10/0 and position 2 gets 10/10;
        // a single item gets 18/10.
        if (childPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.right = DisplayUtil.dip2px(context, 10);
        } else {
            outRect.right = 0;
        }

    }
}
