/*
 * A LinearLayout that ignores presses landing above its first child on screen, so those touches
 * pass on to whatever lies beneath it. The first child is captured on attach and must exist before
 * any press arrives.
 */
package com.bellaza.ole.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MyNoClickLinerlayout extends LinearLayout {
    private View view;

    public MyNoClickLinerlayout(Context context) {
        super(context);
    }

    public MyNoClickLinerlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoClickLinerlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0)
            view = getChildAt(0);
    }

    /**
     * Returning false on ACTION_DOWN means this layout gets no further events from that gesture.
     * The comparison uses raw screen coordinates on both sides.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下位置在第一个子控件上方时不处理
                float rawY = event.getRawY();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                if (rawY < location[1]) {
                    return false;
                } else {
                    return super.onTouchEvent(event);
                }
        }
        return super.onTouchEvent(event);
    }
}
