/*
 * A LinearLayout that takes over a vertical drag once it passes the touch slop, then moves its
 * first child by a third of the finger's travel and reports each move and the release through
 * LinearLayoutCallback. onInterceptTouchEvent records the down point, and onTouchEvent then
 * translates the child from that point. The layout never resets the translation itself.
 */
package com.bellaza.ole.home.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class MyScrollyLinerLayout extends LinearLayout {

    /**
     * Set on ACTION_DOWN and updated by each handled move; until then, the intercept check
     * measures from the down point.
     */
    private float mCurrentY;
    private View childView;
    public LinearLayoutCallback callback;
    private float mTouchY;
    private int mTouchSlope;
    /**
     * Whether the current gesture has been taken from the children; cleared on every ACTION_DOWN.
     */
    private boolean isInterupter = false;

    public MyScrollyLinerLayout(Context context) {
        this(context, null);
    }

    public MyScrollyLinerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollyLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlope = configuration.getScaledTouchSlop(); //这里mTouchSlop的单位是像素 而onTouchEvent中getX()的单位也是像素
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0)
            childView = getChildAt(0);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mCurrentY = mTouchY;
                isInterupter = false;
                Log.e("MyScrollyLinerLayout","mTouchY:" + mTouchY);
                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                float dy = currentY - mCurrentY;
                Log.e("MyScrollyLinerLayout", "currentY" + currentY + " dy:" + Math.abs(dy) + ":mTouchSlope" + mTouchSlope);
                // A vertical move beyond the touch slop takes the gesture from the children.
                if (Math.abs(dy) > mTouchSlope ) {
                    isInterupter = true;
                } else {
                    isInterupter = false;
                }

                break;
        }
        return isInterupter;
    }
    /**
     * The translation is a third of the distance from the down point. Example: a down at 100 and a
     * move to 190 give dy 30, reported as scroll(false, 30).
     */
    @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    mCurrentY = ev.getY();
                    Log.e("MyScrollyLinerLayout", "mCurrentY" + mCurrentY + "mTouchY:" + mTouchY);
                    float dy = (mCurrentY - mTouchY) / 3;
                    ViewCompat.setTranslationY(childView, dy);
                    requestLayout();
                    if (callback != null) {
                        // isTop is true when dy is zero or negative, meaning the finger is at or
                        // above the down point.
                        callback.scroll(!(dy>0),dy);
                    }
                    return true;
                // Release only notifies the callback; the child keeps its last translation.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(callback!=null){
                        callback.onTouchUp();
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }

        public void setLinearLayoutCallback(LinearLayoutCallback linearLayoutCallback) {
        this.callback = linearLayoutCallback;
    }

    public interface LinearLayoutCallback {
        public void scroll(boolean isTop, float dy);
        public void onTouchUp();
    }
}
