package com.bellaza.ole.personalcenter.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The order-list tab row: a PagerSlidingTabStrip whose tabs can carry a red dot (new orders in
 * that state), with a bold-able title font and an indicator inset from the tab edges.
 */
public class OrderPagerSlidingTabStrip extends PagerSlidingTabStrip {

    private Boolean[] dots;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotRadius;

    public OrderPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public OrderPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dotPaint.setColor(0xFFE02020);
        dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    /**
     * dots[i] true shows a red dot at the top right of tab i's title; a null array or entry shows
     * none.
     */
    public void setViewPager(ViewPager pager, Boolean[] dots) {
        this.dots = dots;
        setViewPager(pager);
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    public void setIndicatorMarginLeftRight(int margin) {
        this.indicatorMarginLeftRight = margin;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dots == null) {
            return;
        }
        for (int i = 0; i < tabCount && i < dots.length; i++) {
            if (dots[i] == null || !dots[i]) {
                continue;
            }
            TextView tab = getTabTextView(i);
            if (tab == null) {
                continue;
            }
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float centerX = tab.getLeft() + tab.getWidth() / 2f + textWidth / 2f + dotRadius;
            float centerY = tab.getHeight() / 2f - tab.getTextSize() / 2f;
            canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
        }
    }
}
