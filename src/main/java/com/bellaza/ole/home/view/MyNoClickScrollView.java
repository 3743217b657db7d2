/*
 * A ScrollView that translates its content (the first child of its single ViewGroup child) while
 * the user drags, then springs the content back on release. Pull-down distance is capped at 60 dp,
 * or at 120 dp when the listener's type is non-empty and not "common". Pull-up distance is capped
 * at DIP_UP_90 or DIP_UP_160 by the same rule. onInterceptTouchEvent records the start Y,
 * onTouchEvent moves and releases the content, and onScrollChanged maintains isBottom.
 * OnScrollListener supplies the type and receives drag and release callbacks.
 */
package com.bellaza.ole.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.sdk.utils.DisplayUtil;

public class MyNoClickScrollView extends ScrollView {
    /**
     * The single direct child; its first child is the view that gets translated.
     */
    private ViewGroup view;
    public OnScrollListener onScrollListener;
    private boolean isTop;
    private float mCurrentY;
    private float mDy;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent; every dy in the gesture is measured from it.
     */
    private float mStartY;
    private boolean  isBottom = false;
    /**
     * Refreshed from the listener before each use; with no listener it keeps its last value,
     * initially null, which selects the "common" caps.
     */
    private String type;
    /**
     * Counts consecutive scroll changes at the bottom; isBottom is set on the first and stays set
     * until the content leaves the bottom.
     */
    private int calCount;
    /**
     * Absolute upward translation left in place after a release that did not spring back, so the
     * next upward drag continues from it.
     */
    private float currentTranY = 0;
    private int DIP_DOWN_120;
    private int DIP_DOWN_60;
    private int DIP_UP_90;
    private int DIP_UP_160;
    private int DIP_56;

    private Context context;
    public MyNoClickScrollView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MyNoClickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MyNoClickScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Converts the caps to pixels once. DIP_UP_90 holds 140 dp and DIP_UP_160 holds 210 dp.
     */
    private void init() {
        DIP_DOWN_120 = DisplayUtil.dip2px(context, 120);
        DIP_DOWN_60 = DisplayUtil.dip2px(context, 60);
        DIP_UP_90 = DisplayUtil.dip2px(context, 140);
        DIP_UP_160 = DisplayUtil.dip2px(context, 210);
        DIP_56 = DisplayUtil.dip2px(context, 56);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0)
            view = (ViewGroup) getChildAt(0);

    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Presses above the content's top on screen return false, so the rest of that gesture is not
     * delivered here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float rawY = ev.getRawY();
                int[] location = new int[2];
                view.getChildAt(0).getLocationOnScreen(location);
                if (rawY < location[1]) {
                    return false;
                } else {
                    return super.onTouchEvent(ev);
                }
            case MotionEvent.ACTION_MOVE:
                // ACTION_MOVE returns true without calling super, so while a drag is handled here
                // the ScrollView itself does not scroll.
                mCurrentY = ev.getY();
                float dy = mCurrentY - mStartY;
                if (Math.abs(dy) > 0) {
                    if (dy > 0) {
                        if (onScrollListener != null) {
                            type = onScrollListener.getType();
                        }
                        // A downward drag is clamped: 60 dp for "common" or an empty type,
                        // otherwise 120 dp.
                        if (!TextUtils.isEmpty(type)) {
                            if ("common".equals(type)) {
                                if(dy>DIP_DOWN_60)
                                dy = DIP_DOWN_60;
                            }else{
                                if(dy>DIP_DOWN_120)
                                dy = DIP_DOWN_120;
                            }
                        } else {
                            if(dy>DIP_DOWN_60)
                            dy = DIP_DOWN_60;
                        }
                        ViewCompat.setTranslationY(view.getChildAt(0),dy);
                        requestLayout();
                        if (onScrollListener != null) {
                            // Only downward moves are reported through scrollY.
                            onScrollListener.scrollY(dy);
                        }
                    } else if (dy < 0) {
                        if (onScrollListener != null) {
                            type = onScrollListener.getType();
                        }
                        if (!TextUtils.isEmpty(type)) {
                            if ("common".equals(type)) {
                                // An upward drag adds the kept translation and then caps the
                                // total. Example: a drag of -50 px with currentTranY 30 and a cap
                                // of 420 px gives a translation of -80.
                                dy = Math.abs(dy)+currentTranY > DIP_UP_90 ? -1*DIP_UP_90:-1*(Math.abs(dy)+currentTranY);
                            }else{
                                dy = Math.abs(dy)+currentTranY > DIP_UP_160 ? -1*DIP_UP_160:-1*(Math.abs(dy)+currentTranY);
                            }
                        } else {
                            dy = Math.abs(dy)+currentTranY > DIP_UP_90 ? -1*DIP_UP_90:-1*(Math.abs(dy)+currentTranY);
                        }
                        ViewCompat.setTranslationY(view.getChildAt(0), dy);
                        requestLayout();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Total drag distance of the gesture, measured from the same start point as the
                // moves.
                mDy = ev.getY() - mStartY;
                // A downward release while scrolled to the top animates the translation from the
                // clamped distance back to 0 over 125 ms and then calls onUp.
                if(mDy>0 && isTop()){
                    //下拉重置
                    if (onScrollListener != null) {
                        type = onScrollListener.getType();
                    }
                    if (!TextUtils.isEmpty(type)) {
                        if ("common".equals(type)) {
                            if(mDy>DIP_DOWN_60)
                                mDy = DIP_DOWN_60;
                        }else{
                            if(mDy>DIP_DOWN_120)
                                mDy = DIP_DOWN_120;
                        }
                    } else {
                        if(mDy>DIP_DOWN_60)
                            mDy = DIP_DOWN_60;
                    }
                    ValueAnimator valueAnimator =  ValueAnimator.ofInt((int)mDy,0);
                    valueAnimator.setDuration(125);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            ViewCompat.setTranslationY(view.getChildAt(0),value);
                            currentTranY =0;
                        }
                    });
                    valueAnimator.start();
                    if(onScrollListener!=null){
                        onScrollListener.onUp();
                    }
                }else{
                    // Any other release compares the drag with the room left below the screen. The
                    // cast requires the direct child to be a LinearLayout.
                    int H = view.getMeasuredHeight();
                    int deviceH = BaseApplication.getDeviceHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                    int marginTop = layoutParams.topMargin;
                    // Example at a density of 3: H 3000, marginTop 0, deviceH 2000 and
                    // currentTranY 0 leave 3000 - 2000 - 168 = 832, so a drag longer than 832 px
                    // springs back.
                    if ((int) (H + marginTop - deviceH) - DIP_56-currentTranY < Math.abs((int) mDy)) {
                        //上拉回弹
                        if (onScrollListener != null) {
                            type = onScrollListener.getType();
                        }
                        Log.e("MyNoClickScrollView", "UP--dy:" + mDy+"getScrollY" + getScrollY());
                        // The animation runs from the current absolute translation down to 0 and
                        // applies it negated, so the content rises back.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(Math.abs((int)view.getChildAt(0).getTranslationY()), 0);
                        valueAnimator.setDuration(125);
                        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                ViewCompat.setTranslationY(view.getChildAt(0), -value);
                                requestLayout();
                                if (value == 0) {
                                    currentTranY =0;
                                }
                            }
                        });
                        valueAnimator.start();
                    } else {
                        //不移动
                        currentTranY = Math.abs(view.getChildAt(0).getTranslationY());
                    }
                }
                break;
        }
        // Release events also reach ScrollView, so fling and scroll handling still run after the
        // spring-back starts.
        return super.onTouchEvent(ev);
    }

    /**
     * The content counts as at the bottom when the visible height plus scrollY, minus 200 dp for
     * non-common types, reaches its height. Example: 1000 + 1400 - 0 >= 2400.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = view.getChildAt(0);
        int dp200 = 0;
        String type = null;
        if (onScrollListener != null) {
            type = onScrollListener.getType();
        }
        if (!TextUtils.isEmpty(type)&&!"common".equals(type)) {
            dp200 = DisplayUtil.dip2px(context, 200);
        }
        if ((getHeight() + getScrollY() - dp200) >= child.getHeight()) {
            //滑动到到底部
            calCount++;
            if (calCount == 1) {
                isBottom = true;
            }
        } else {
            calCount =0;
            isBottom = false;
        }
    }

    public boolean isTop() {
        if (getScrollY() == 0) {
            isTop = true;
        } else {
            isTop = false;
        }
        return isTop;
    }

    public boolean isBottom() {
        return isBottom;
    }

    /**
     * Only a thousandth of the velocity is passed on, using integer division, so speeds below 1000
     * px/s produce no fling.
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY/1000);
    }

    /**
     * getType is queried on every move, release and scroll change; onUp fires only after a
     * downward release at the top.
     */
    public interface OnScrollListener {
        void onUp();
        void scrollY(float dy);

        String getType();
    }
}
