/*
 * Reserves a gap after each child of a RecyclerView and paints it. getItemOffsets adds
 * mDividerHeight pixels below every item (vertical) or to its right (horizontal), and onDraw fills
 * that same strip with mPaint. Both read the same orientation and height fields, so the drawn
 * strip always matches the reserved space.
 */
package com.bellaza.ole.supermarket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows (VERTICAL) or columns (HORIZONTAL) of a RecyclerView, in a colour resource,
 * 1px high unless a height is given.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL, so any other value takes the horizontal
     * path, not just HORIZONTAL.
     */
    private final int mOrientation;
    private int mDividerHeight = 1;
    private final Paint mPaint;

    public DividerItemDecoration(Context context, int orientation, @ColorRes int colorRes) {
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour is resolved once here, so a later change to the resource does not reach this
        // paint.
        mPaint.setColor(context.getResources().getColor(colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, @ColorRes int colorRes) {
        this(context, orientation, colorRes);
        mDividerHeight = dividerHeight;
    }

    /**
     * Offsets and drawing read the field on every call, so a new height shows once the list lays
     * out and draws again.
     */
    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included. For example, a height of 2 makes
            // each row take 2px more.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The strip spans the width inside the list's left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, inside the gap from
            // getItemOffsets. For example, a child bottom of 100, a margin of 4 and a height of 1
            // fill rows 104 to 105.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // The strip spans the height inside the list's top and bottom padding.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same rule sideways: a child right edge of 200, a margin of 0 and a height of 1 fill
            // columns 200 to 201.
            int left = child.getRight() + params.rightMargin;
            int right = left + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
