/*
 * A ListView that measures itself tall enough to show every row and, while a finger moves, tells
 * its parent whether it may take the gesture. Each down or move compares the raw screen
 * displacement from the down point. Horizontal drags are left to the parent. So are vertical drags
 * that would pull past the first or last row, and all drags over an empty adapter. Other vertical
 * drags are kept by the list through requestDisallowInterceptTouchEvent(true).
 */
package com.bellaza.ole.shopping.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ProductListView extends ListView {

    private float xDown;
    private float yDown;
    private float xMove;
    private float yMove;

    public ProductListView(Context context) {
        super(context);
    }

    public ProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，展开全部条目
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getRawX();
                yDown = ev.getRawY();
            // ACTION_DOWN has no break and falls into this case. There xMove equals xDown and
            // yMove equals yDown, so both deltas are 0, the horizontal test fails and the vertical
            // checks run at once.
            case MotionEvent.ACTION_MOVE:
                xMove = ev.getRawX();
                yMove = ev.getRawY();
                float xDlt = Math.abs(xDown - xMove);
                float yDlt = Math.abs(yDown - yMove);
                if (xDlt > yDlt) {
                    //不处理左右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (getAdapter().getCount() == 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        int firstPos = getFirstVisiblePosition();
                        int lastPos = getLastVisiblePosition();
                        View first = getChildAt(firstPos);
                        View last = getChildAt(lastPos - firstPos);
                        // yMove > yDown means the finger moved down, pulling toward earlier rows.
                        // With the first row at top 0 nothing is left to reveal, so the parent is
                        // allowed to take the drag.
                        if (firstPos == 0 && first != null && first.getTop() == 0 && yMove > yDown) {
                            //到顶部，不可拉动
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (lastPos == getAdapter().getCount() - 1 && last != null && last.getBottom() == getHeight() && yMove < yDown) {
                            //到底部，不可拉动
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            //上下滑动
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Returns false for every action without calling super, so ListView's own touch handling
        // is bypassed here.
        return false;
    }
}
