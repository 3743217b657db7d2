/*
 * Item decoration that spaces a grid so every column gets equal total horizontal offset,
 * optionally adding outer edges and skipping a leading header item.
 */
package com.bellaza.ole.supermarket.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private boolean includeEdge;
    private int spacing;
    /**
     * When true, adapter position 0 is a header with zero offsets and later items shift down by
     * one so their columns start at 0.
     */
    private boolean includeHead = false;



    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeHead) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeHead = includeHead;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) ; // item position
        if(includeHead){
            position-=1;
        }

        if(includeHead&&position==-1){
            outRect.left = 0;
            outRect.right =0;
            outRect.top = 0;
            outRect.bottom = 0;
        }else{
            int column = position % spanCount; // item column
            if (includeEdge) {
                // Example, spanCount 3, spacing 30: columns 0, 1, 2 get left 30, 20, 10 and right
                // 10, 20, 30, so each gap between neighbours sums to 30 and both outer edges are
                // 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }else{
                    outRect.top = 0;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same grid without edges: left 0, 10, 20 and right 20, 10, 0, so outer edges are
                // 0 and inner gaps still sum to 30; only rows after the first get a top offset.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }else{
                    outRect.top=0;
                }
            }
        }

    }
}
