// Stand-in for the nested RecyclerView library (com.andyyuan.nestedvvrecyclerview): a small working replacement written from this app's callers.
package com.andyyuan.nestedvvrecyclerview.java.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andyyuan.nestedvvrecyclerview.java.adapter.MultiMainTypeAdapter;

/**
 * The outer vertical list whose last row holds inner ChildRecyclerViews. Scrolling up inside an
 * inner list first scrolls this list to its end; scrolling down inside an inner list that is at
 * its top scrolls this list back. A fling of this list that reaches the end goes on in the inner
 * list of the current row (named by an adapter that implements MultiMainTypeAdapter).
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private int pendingFlingVelocity;
    private int lastScrolledDy;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Lays the rows out in one vertical column. */
    public void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /** The inner list of the current row, or null. */
    public ChildRecyclerView currentChildRecyclerView() {
        Adapter adapter = getAdapter();
        if (adapter instanceof MultiMainTypeAdapter) {
            return ((MultiMainTypeAdapter) adapter).getCurrentChildRecyclerView();
        }
        return null;
    }

    private boolean isInner(View target) {
        return target instanceof ChildRecyclerView && target != this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pendingFlingVelocity = 0;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean flung = super.fling(velocityX, velocityY);
        pendingFlingVelocity = flung && velocityY > 0 ? velocityY : 0;
        return flung;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        lastScrolledDy = dy;
        if (dy > 0 && pendingFlingVelocity > 0 && !canScrollVertically(1)) {
            ChildRecyclerView inner = currentChildRecyclerView();
            int velocity = pendingFlingVelocity;
            pendingFlingVelocity = 0;
            stopScroll();
            if (inner != null) {
                inner.fling(0, velocity / 2);
            }
        }
    }

    // Nested scrolling with the inner lists (version 2, with the touch/fling type).

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return isInner(target) && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Moving the content up: this list goes first until its end.
        if (dy > 0 && canScrollVertically(1)) {
            lastScrolledDy = 0;
            scrollBy(0, dy);
            consumed[1] = lastScrolledDy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Moving the content down past the inner list's top: this list takes the rest.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    // The same for version 1 callers.

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling in the inner list moves this list first while it has room.
        if (isInner(target) && velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (isInner(target) && velocityY < 0 && !((RecyclerView) target).canScrollVertically(-1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
