/*
 * Turns a horizontal RecyclerView into a centred carousel. Equal side padding with clipToPadding
 * off lets the first and last items reach the centre, and LinearSnapHelper snaps to the nearest
 * item. After every scroll, each child is scaled down by its distance from the centre, to at least
 * MIN_SCALE. The posted Runnable runs the first scaling pass after layout, when the children have
 * positions.
 */
package com.bellaza.ole.utils;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表：按页吸附，并把离中心远的条目缩小
 */
public class RecyclerScaleUtils {

    private static final float MIN_SCALE = 0.9f;

    /**
     * offset 为左右留白（px），使首尾条目也能居中
     */
    public void attachToRecyclerView(final RecyclerView recyclerView, int offset) {
        recyclerView.setPadding(offset, recyclerView.getPaddingTop(), offset, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        // A snap helper is attached only when no fling listener exists, because attaching onto an
        // existing one throws IllegalStateException.
        if (recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        // Each call adds another scroll listener, so call this once per RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleChildren(rv);
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scaleChildren(recyclerView);
            }
        });
    }

    private void scaleChildren(RecyclerView recyclerView) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance is measured in child widths and capped at 1. Example: width 1080 gives a
            // centre of 540. A child 400 wide centred at 740 gives 200/400 = 0.5, so the scale is
            // 1 - 0.1 × 0.5 = 0.95. Math.max guards against zero-width children.
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1f, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
