/*
 * A NestedScrollView that, once its content is scrolled fully to the top or bottom, lets the user
 * keep dragging the single child by moving its layout, then slides it back when the finger lifts.
 * The child is captured in onFinishInflate; without a child every touch goes straight to
 * NestedScrollView. During a drag, commOnTouchEvent saves the child's resting bounds in normal and
 * shifts the child. On release, animation() restores those bounds and clears normal.
 */
package com.bellaza.ole.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import org.xutils.common.util.LogUtil;

/**
 * 滚动到顶部或底部时可继续拖动子控件并回弹的NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {
    /**
     * Resting bounds of the child, saved on the first edge drag; empty means no displacement is
     * pending.
     */
    private Rect normal = new Rect();
    private View inner;// 唯一的子控件
    /**
     * Y of the previous move event, used as the base for the next delta.
     */
    private float y;// 上一次触摸的Y轴坐标
    /**
     * False for the first move after a release, so a stale y from the last gesture yields no jump.
     */
    private boolean isCount = false;// 是否开始计算偏移量

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs the drag logic first and falls back to NestedScrollView only when it does not consume
     * the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner != null) {
            if (commOnTouchEvent(ev))
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Only the first child is tracked; later children are ignored.
     */
    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
        super.onFinishInflate();
    }

    /**
     * 触摸事件
     */
    public boolean commOnTouchEvent(MotionEvent ev) {
        // deltaY is the previous y minus the current y, so it is positive when the finger moves
        // up. The method returns false except in the pull-back case, so normal scrolling still
        // runs.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (isNeedAnimation()) {
                    // 开启动画
                    animation();
                }
                // 重置
                isCount = false;
                break;
            // 2 is the value of MotionEvent.ACTION_MOVE.
            case 2:

                float nowY = ev.getY();
                int deltaY = (int) (y - nowY);
                if (!isCount) {
                    deltaY = 0;
                }

                y = nowY;
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isNeedMove()) {

                    if (normal.isEmpty()) {
                        // 保存正常的布局位置
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }

                    // The child was pushed down and the finger now moves up: its top moves by
                    // twice deltaY, clamped at 0, and the height is kept. Example: top 40 and
                    // deltaY 15 give scrllY 25 and a new top of 10.
                    if (inner.getTop() > 0 && deltaY > 0) {
                        int scrllY = inner.getTop() - deltaY;
                        int top = inner.getTop();
                        int newTop = scrllY - deltaY;
                        LogUtil.e("inner.getTop()" + top + " scrllY" + scrllY + " scrllY - deltaY" + newTop);

                        // 移动布局
                        inner.layout(inner.getLeft(), scrllY - deltaY > 0 ? scrllY - deltaY : 0, inner.getRight(), inner.getBottom() - top + (scrllY - deltaY > 0 ? scrllY - deltaY : 0));

                        isCount = true;
                        return true;
                    }

                    // 移动布局
                    inner.layout(inner.getLeft(), inner.getTop() - deltaY / 2, inner.getRight(),
                            inner.getBottom() - deltaY / 2);
                }

                // Every later move in this gesture now produces a real delta.
                isCount = true;
                break;
        }
        return false;
    }

    // 开启动画移动到正常布局
    public void animation() {
        // 开启移动动画
        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop(), normal.top);
        // The start offset was read from the dragged top before the layout reset below, so the
        // child slides from where it was dropped back to its resting place.
        ta.setDuration(200);
        inner.startAnimation(ta);
        // 设置回到正常的布局位置
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);

        // Clearing normal makes isNeedAnimation false until the next edge drag saves the bounds
        // again.
        normal.setEmpty();

    }

    // 是否需要开启动画
    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    /**
     * 是否需要移动布局
     * <p>
     * inner.getMeasuredHeight():获取的是子控件的总高度
     * <p>
     * getHeight()：获取的是本控件的高度
     */
    public boolean isNeedMove() {

        // offset is the maximum scroll. A 1500 px child in a 1000 px view gives 500; a child
        // shorter than the view gives a negative value, so only scrollY 0 counts as an edge.
        int offset = inner.getMeasuredHeight() - getHeight();

        int scrollY = getScrollY();// 滚动的距离

        if (scrollY == 0 || scrollY == offset) {
            return true;
        }

        return false;
    }
}
