/*
 * A ScrollView that claims vertical drags while it can still scroll in the drag's direction, then
 * scrolls itself by hand. onInterceptTouchEvent records the down y. On each move it intercepts
 * when the content is not yet at the edge the finger is pulling toward. onTouchEvent then scrolls
 * by each move's delta and re-bases yDown, so the two methods share that field. isTop, isBottom
 * and goTop implement the ObservableView methods.
 */
package com.bellaza.ole.shopping.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.bellaza.ole.view.ObservableView;

import org.xutils.common.util.LogUtil;

public class ProductScrollView extends ScrollView implements ObservableView {

    private int yDown;
    private int yMove;
    private int yMoveDex;
    private boolean isUp;

    public ProductScrollView(Context context) {
        this(context, null);
    }

    public ProductScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            yDown = (int) ev.getY();
            break;

        case MotionEvent.ACTION_MOVE:
            yMove = (int) ev.getY();
            // A positive yMoveDex means the finger moved down the screen, which scrolls content
            // back toward the top, so interception depends on isTop. A zero or negative value
            // depends on isBottom.
            yMoveDex = yMove - yDown;
            LogUtil.d("onInterceptTouchEvent---MotionEvent.ACTION_MOVE--" + yMoveDex);
            if (yMoveDex > 0) {
                //上
                if (!isTop()) {
                    return true;
                }
            } else {
                //下
                if (!isBottom()) {
                    return true;
                }
            }
            break;
        default:
            break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_MOVE:
            int curMoveY = (int) event.getY();
            // Content moves opposite to the finger. For example, y going from 300 to 280 gives
            // dexMove 20, which scrolls 20 px further into the content. yDown is then set to the
            // current y, so the next event scrolls only by its own increment.
            int dexMove = (curMoveY - yDown) * -1;
            LogUtil.d("onTouchEvent---MotionEvent.ACTION_MOVE--" + (curMoveY - yDown));
            smoothScrollBy(0, dexMove);
            yDown = curMoveY;
            break;
        case MotionEvent.ACTION_UP:
            break;
        default:
            break;
        }
        // Returns true for every action, so once this view has intercepted, the rest of the
        // gesture stays with it.
        return true;
    }

    /**
     * 返回ScrollView滚动到顶部的状态
     * 解决了不同SDK版本间的兼容性问题
     * @return  true表示滚动到顶
     */
    @Override
    @SuppressLint("NewApi")
    public boolean isTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return !canScrollVertically(-1);
        } else {
            // Before API 14, canScrollVertically is not available, so a scrollY of 0 or less
            // counts as the top.
            return getScrollY() > 0 ? false : true;
        }
    }

    /**
     * 判断是否滚动到底
     */
    @Override
    public boolean isBottom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return !canScrollVertically(1);
        } else {
            // The view counts as at the bottom once the lower edge of the visible window, scrollY
            // plus height, reaches the vertical scroll range.
            return getScrollY() + getHeight() < computeVerticalScrollRange() ? false
                    : true;
        }
    }

    /**
     * 滚动到顶部
     */
    @Override
    public void goTop() {
        scrollTo(0,0);
    }

}
