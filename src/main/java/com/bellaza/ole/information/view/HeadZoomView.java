/*
 * Scroll view that stretches and shrinks a header, the first child of its first child group, in
 * response to vertical drags. After the first layout, initHeight posts a read of the activity
 * content height and calls initZoom, which takes the header's measured size as the minimum,
 * derives the maximum from the content height and animates the header there. While the header's
 * top is not above the window, onTouchEvent turns drags past the thresholds into expand or shrink
 * animations, gated by isMax, isMin and isAnimation; otherwise scrolling runs normally. A listener
 * hears scroll changes outside animations and each animation's start and end.
 */
package com.bellaza.ole.information.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.utils.Log;
import com.bellaza.sdk.utils.DisplayUtil;
import com.lzy.imagepicker.util.Utils;

public class HeadZoomView extends NestedScrollView {


    // 是否支持缩放
    private boolean supportScale = true;
    /**
     * Header being zoomed; it is public, and onFinishInflate only looks it up when it is still
     * null, so assigning it earlier also skips the layout hook that starts initZoom.
     */
    public View zoomView;

    /**
     * Zero until initZoom runs; onTouchEvent falls back to plain scrolling while the maximum
     * height is not positive.
     */
    private float zoomViewMaxHeight = 0;
    private float zoomViewMinHeight = 0;


    private float zoomViewMaxWidth = 0;
    private float zoomViewMinWidth = 0;

    private int orialy = 0;
    private float touchStartY = 0;         //按下时的Y坐标

    boolean isMove = false;
    boolean isAnimation = false;
    /**
     * isMax starts true although the header stays at its natural size until initZoom's expand
     * runs; the flags only change when an animation ends.
     */
    boolean isMax = true;
    boolean isMin = false;



    /**
     * Milliseconds of expand animation per pixel of height change: a 500 px difference gives 200
     * ms.
     */
    private float mReplyRatio = 0.4f;
    private int contentHeight = 0;
    private Context context;



    public HeadZoomView(Context context) {
        super(context);
        this.context = context;
    }


    public HeadZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HeadZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Reads the content view height inside a post so it has been measured; the cast means the view
     * expects its context to be a SpecialDeatail1Activity2.
     */
    private void initHeight() {
        ((SpecialDeatail1Activity2) context).getWindow().getDecorView().findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                contentHeight = ((SpecialDeatail1Activity2) context).getWindow().getDecorView().findViewById(android.R.id.content).getMeasuredHeight();
                initZoom();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 初始化参数
        if (getChildAt(0) != null && getChildAt(0) instanceof ViewGroup && zoomView == null) {
            ViewGroup first = (ViewGroup) getChildAt(0);
            if (first.getChildCount() > 0) zoomView = first.getChildAt(0);
            // 在layout的过程取得参数
            zoomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself on the first layout pass makes initHeight, and so initZoom,
                    // run once.
                    zoomView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    initHeight();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // 这里判断支持是否支持缩放，再判断缩放图片是否存在
        if (zoomView == null || zoomView.getVisibility() == GONE || zoomViewMaxHeight <= 0 || !supportScale)
            return super.onTouchEvent(ev);


        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                touchStartY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                // The first MOVE of a gesture resets the start point, so distance is measured from
                // the first move rather than from the press.
                if (!isMove) {
                    touchStartY = ev.getY();
                }
                isMove = true;

                int[] location = new int[2];
                zoomView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                int Y = location[1];

                float moveY = ev.getY();

                // A header top above orialy means the header has scrolled partly out of the
                // window, so the drag just scrolls.
                if (Y < orialy) {
                    return super.onTouchEvent(ev);
                }

                // Distance is taken from the gesture start, not the previous event, so every MOVE
                // past a threshold repeats the call; the isAnimation check in scaleView and
                // replyView drops repeats while one runs, and the flags route later ones to
                // scrolling.
                int distance = (int) (moveY - touchStartY);
                Log.i("移动距离是:" + distance);
                // Example: a 30 px pull down while not at the maximum expands; a 40 px push up
                // (distance -40) while not at the minimum shrinks; anything from -15 to 20 does
                // neither.
                if (distance > 20) {
                    if (isMax) {
                        super.onTouchEvent(ev);
                    } else {
                        scaleView(true);
                    }
                } else if (distance < -15) {
                    if (isMin) {
                        super.onTouchEvent(ev);
                    } else {
                        replyView();
                    }
                }

                return true;

            case MotionEvent.ACTION_UP:
                isMove = false;
                // An UP during an animation is consumed without being passed to the scroll view's
                // own handling.
                if (isAnimation) {
                    return false;
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void initZoom() {


        // 取得最小的高度及是最大允许拉伸的高度
        zoomViewMinHeight = zoomView.getMeasuredHeight();
        zoomViewMaxHeight = getMaxHeight();

        // 这里是缩放最大高，宽按比例缩放
        zoomViewMinWidth = zoomView.getMeasuredWidth();
        // Width scales by the height ratio: a 1080x600 minimum and a 1500 maximum height give a
        // maximum width of 1080 * 2.5 = 2700.
        zoomViewMaxWidth = zoomViewMinWidth*(zoomViewMaxHeight/zoomViewMinHeight);


        Log.i("最小宽度是:" + zoomViewMinWidth);
        Log.i("最大宽度是:" + zoomViewMaxWidth);
        Log.i("最小高度是:" + zoomViewMinHeight);
        Log.i("最大高度是:" + zoomViewMaxHeight);

        // 把视图定位到最大
        if (supportScale) {
            scaleView(true);
        }
    }

    public void setSupportScale(boolean supportScale) {
        this.supportScale = supportScale;
    }

    /**
     * Only contentHeight minus 135 dp is returned: with 1800 px of content at density 3, 1800 -
     * 405 = 1395 px.
     */
    private int getMaxHeight() {
        int statusBarHeight = Utils.getStatusHeight(getContext());
        int navigatinBarHeight = Utils.hasNavBar(getContext()) ? Utils.getNavigationBarHeight(getContext()) : 0;
        int maxHeight = contentHeight - DisplayUtil.dip2px(getContext(), 135);
        return maxHeight;
    }

    private void replyView() {

        final float distance = (zoomViewMaxHeight - zoomViewMinHeight);

        if (isAnimation) {
            return;
        }

        // Offset runs from 0 to the full height difference over a fixed 350 ms; setZoom subtracts
        // it from the maximum height.
        ValueAnimator balanceAnimator = ObjectAnimator.ofFloat(0, distance).setDuration(350);
        balanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue(), false);
            }
        });

        balanceAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
                if (onScrollListener != null) {
                    onScrollListener.animationState(isAnimation,false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
                // The flags flip only on a completed shrink; a cancel just clears isAnimation and
                // sends no listener call.
                isMax = false;
                isMin = true;
                if (onScrollListener != null) {
                    onScrollListener.animationState(isAnimation,false);
                }

                Log.i("缩小后的宽度:"+zoomView.getMeasuredWidth());
                Log.i("缩小后的高度:"+zoomView.getMeasuredHeight());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        balanceAnimator.start();
    }

    // 带动画的缩放
    private void scaleView(final boolean reply) {

        final float distance = (zoomViewMaxHeight - zoomViewMinHeight);

        Log.i("距离是:" + distance);

        if (isAnimation) {
            return;
        }

        // Duration is the pixel difference times mReplyRatio when reply is true, else 0 ms: 795 px
        // gives 318 ms.
        ValueAnimator balanceAnimator = ObjectAnimator.ofFloat(0, distance).setDuration((long) (reply ? distance * mReplyRatio : 0));
        balanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue(), true);
            }
        });

        balanceAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
                if (onScrollListener != null) {
                    onScrollListener.animationState(isAnimation, true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
                if (onScrollListener != null) {
                    onScrollListener.animationState(isAnimation, true);
                }
                isMax = true;
                isMin = false;
                Log.i("放到后的高度是:" + zoomView.getMeasuredHeight());
                Log.i("放到后的宽度是:" + zoomView.getMeasuredWidth());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        balanceAnimator.start();
    }

    private void setZoom(float offset, boolean zoom) {


        if (zoom) {

            Log.i("放大");
            // The last animated offset equals the full difference, so minimum plus offset lands
            // exactly on the maximum and that frame is still applied.
            if (zoomViewMinHeight + offset > zoomViewMaxHeight) {
                return;
            }


            ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            lp.height = (int) (zoomViewMinHeight + offset);

            // 宽度按比例算
            float sw = (zoomViewMaxWidth - zoomViewMinWidth)*offset/(zoomViewMaxHeight - zoomViewMinHeight);
            Log.i("变化的sw："+sw);
            Log.i("变化的s："+offset);
                if (zoomViewMinWidth + sw<zoomViewMaxWidth){
                    lp.width = (int) (zoomViewMinWidth + sw);
                } else {
                    lp.width = (int) (zoomViewMaxWidth);
                }
            Log.i("宽度是:"+lp.width);
            // 左右居中
            mlp.setMargins(-(int) ((lp.width - zoomViewMinWidth) / 2.0f), 0, 0, 0);
            zoomView.setLayoutParams(lp);
        }else {
            Log.i("缩小");
            if (zoomViewMaxHeight - offset < zoomViewMinHeight) {
                return;
            }

            ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // Mirror of the expand branch: height and width fall from the maximum toward the
            // minimum as the offset grows.
            lp.height = (int) (zoomViewMaxHeight - offset);

            // 宽度按比例算
            float sw = (zoomViewMaxWidth - zoomViewMinWidth)*offset/(zoomViewMaxHeight - zoomViewMinHeight);
            Log.i("变化的sw："+sw);
            Log.i("变化的s："+offset);
            Log.i("宽度是:"+(zoomViewMaxWidth - sw));
            if (zoomViewMaxWidth - sw>zoomViewMinWidth){
                lp.width = (int) (zoomViewMaxWidth - sw);
            } else {
                lp.width = (int) (zoomViewMinWidth);
            }


            // 左右居中
            mlp.setMargins(-(int) ((lp.width - zoomViewMinWidth) / 2.0f), 0, 0, 0);
            zoomView.setLayoutParams(lp);
        }

    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);


        if (onScrollListener != null && !isAnimation) {




            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {

        void onScroll(int l, int t, int oldl, int oldt);

        /**
         * Called with isAnimation true at start and false at end; isZom is true for expand
         * animations and false for shrink ones.
         */
        void animationState(boolean isAnimation, boolean isZom);
    }

}
