/*
 * A LinearLayout that gives its first child a rubber-band pull-down. Presses that start above that
 * child are taken over on the first move. A downward drag then shifts the child by a third of the
 * finger distance, capped at 50dp. Release or cancel animates it back to zero over 125ms. The
 * press position saved in onInterceptTouchEvent is the drag origin that onTouchEvent measures
 * from.
 */
package com.bellaza.ole.personalcenter.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.bellaza.sdk.utils.DisplayUtil;

public class MyLinearLayout extends LinearLayout {

    //第一个孩子
    private ViewGroup childView;
    private int paddingTop = 0;
    //当前触摸点的y坐标
    private float currentY = 0;
    //按下时触摸点的y坐标
    private float touchY = 0;
    //按下时触摸点的y坐标（相对屏幕）
    private float touchRawY = 0;
    //是否拦截事件
    private boolean isIntercept = false;
    private Context context;

    public MyLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // childView stays null if there are no children at attach time, and the touch handlers use
        // it unchecked, so a first child must exist and must be a ViewGroup for the cast.
        if (getChildCount() > 0) {
            //拿到父容器中的第一个view
            childView = (ViewGroup) getChildAt(0);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //触点具体位置
                touchRawY = ev.getRawY();
                touchY = ev.getY();
                //不拦截
                isIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //按下点是否在childView上方
                //加载childView的位置数组
                int[] locationNumbers = new int[2];
                //获取childView的位置数组
                childView.getLocationOnScreen(locationNumbers);
                int childViewLocationY = locationNumbers[1];
                // Uses the press point, not the current point: a press at screen y 300 over a
                // child whose top is at 400 is intercepted, while a press at 450 is left to the
                // default handling.
                if (touchRawY < childViewLocationY) {
                    return true;
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
                //不拦截
                isIntercept = false;
                break;
        }
        // isIntercept is only ever set to false, so down and up events are never intercepted by
        // this method.
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //下拉位移为手指位移的三分之一，最多50dp
                currentY = ev.getY();
                // A 90px downward drag moves the child 30px; once a third of the drag passes 50dp
                // converted by DisplayUtil.dip2px, the shift stays at that cap. Upward drags leave
                // the translation unchanged.
                float ll = currentY - touchY;
                if (ll > 0) {
                    float jWidth = ll / 3;
                    if (jWidth > DisplayUtil.dip2px(context, 50)) {
                        jWidth = (DisplayUtil.dip2px(context, 50));
                    }
                    ViewCompat.setTranslationY(childView, jWidth);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松开归位
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(childView.getTranslationY(), 0);
                valueAnimator.setDuration(125);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        ViewCompat.setTranslationY(childView, f);
                        requestLayout();
                    }
                });
                valueAnimator.start();
                break;
        }

        // Returning true keeps this view receiving the rest of the gesture, including the up or
        // cancel that resets the child.
        return true;
    }


}
