/*
 * A ListView that decides on each move whether its parent may take a vertical drag, and asks a
 * listener for more data when pulled up at the end. dispatchTouchEvent blocks parent interception
 * on down. On a mostly vertical move it releases the drag to the parent only when the list already
 * sits at the edge the finger is pulling toward. isTop and isBottom feed that decision and, with
 * goTop, implement the ObservableView methods.
 */
package com.bellaza.ole.shopping.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.bellaza.ole.shopping.callback.ObservableView;
import com.bellaza.ole.shopping.fragment.DetailFragment;

public class VerticalListView extends ListView implements ObservableView {

    private float downX;
    private float downY;
    private DetailFragment.BottomListener listener;

    public VerticalListView(Context context) {
        this(context, null);
    }

    public VerticalListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public VerticalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(DetailFragment.BottomListener l) {
        this.listener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            // Blocking interception from the down event means the parent cannot take the gesture
            // until a move decides otherwise.
            getParent().requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_MOVE:
            float xDiff = event.getX() - downX;
            float yDiff = event.getY() - downY;
            // Defaults to true, so a mostly horizontal move releases the gesture to the parent.
            boolean isInterceptTouchEvent = true;
            if (Math.abs(yDiff) > Math.abs(xDiff)) {
                // A positive yDiff means the finger is moving down, revealing earlier rows, so the
                // parent may take the drag only when isTop is true.
                if (yDiff > 0) {
                    // 上滑
                    if (!isTop()) {
                        isInterceptTouchEvent = false;
                    }
                } else {
                    isInterceptTouchEvent = isBottom();
                    //滑动到底部且上拉
                    if(isBottom() && yDiff < -200f && listener != null){
                        listener.loadData();
                    }
                }
            }
            getParent().requestDisallowInterceptTouchEvent(!isInterceptTouchEvent);
            break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 返回列表是否滚动到顶部
     *
     * @return true表示滚动到顶
     */
    @Override
    public boolean isTop() {
        // An empty list is both at the top and at the bottom, so the parent gets vertical
        // drags over it.
        if (getChildCount() <= 0) {
            return true;
        }
        int top = getChildAt(0).getTop();
        if (getFirstVisiblePosition() == 0 && top >= getListPaddingTop()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否滚动到底
     */
    @Override
    public boolean isBottom() {
        int childCount = getChildCount();
        if (childCount <= 0) {
            return true;
        }
        int dataCount = getCount();
        // lastPosition is one past the last visible row. For example, first visible 15 with 5
        // children gives 20, which reaches a 20-item count. The last child must then also end
        // above the bottom padding.
        int lastPosition = getFirstVisiblePosition() + childCount;
        int bottom = getChildAt(childCount - 1).getBottom();
        if (lastPosition >= dataCount && bottom <= getHeight() - getListPaddingBottom()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void goTop() {
        // setSelection(0) jumps to the first row without animation.
        setSelection(0);
    }
}
