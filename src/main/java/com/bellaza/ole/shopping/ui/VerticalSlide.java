package com.bellaza.ole.shopping.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.bellaza.ole.shopping.callback.ObservableView;

/**
 * Two pages stacked one below the other (the first and the second child, each as high as this
 * view). Dragging up at the bottom of the first page slides to the second page; dragging down at
 * the top of the second page slides back. The listener hears when the second page is shown.
 */
public class VerticalSlide extends ViewGroup {

    /**
     * Told when the second page has slid into view.
     */
    public interface OnShowNextPageListener {
        void onShowNextPage();
    }

    /** Part of the height a drag must pass before the slide goes on to the other page. */
    private static final float PAGE_CHANGE_RATIO = 0.2f;
    private static final int SLIDE_DURATION = 400;

    private final Scroller scroller;
    private final int touchSlop;
    private OnShowNextPageListener onShowNextPageListener;

    /** 0: the first page is shown, 1: the second. */
    private int currentPage = 0;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.onShowNextPageListener = listener;
    }

    /**
     * Slides back to the first page.
     */
    public void goTop() {
        smoothScrollToPage(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each page is exactly as large as this view.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = 0;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, width, top + height);
            top += height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float xDiff = ev.getX() - downX;
                float yDiff = ev.getY() - downY;
                if (Math.abs(yDiff) > touchSlop && Math.abs(yDiff) > Math.abs(xDiff)) {
                    View page = getChildAt(currentPage);
                    // Up on the first page once it can scroll no further, down on the second
                    // once it is at its top.
                    if (currentPage == 0 && yDiff < 0 && !canPageScroll(page, 1)) {
                        dragging = true;
                    } else if (currentPage == 1 && yDiff > 0 && !canPageScroll(page, -1)) {
                        dragging = true;
                    }
                    if (dragging) {
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                int target = getScrollY() + (int) dy;
                int max = getHeight();
                // The content follows the finger but stays between the two pages.
                if (target < 0) {
                    target = 0;
                } else if (target > max) {
                    target = max;
                }
                scrollTo(0, target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int moved = getScrollY() - currentPage * getHeight();
                int page = currentPage;
                if (Math.abs(moved) > getHeight() * PAGE_CHANGE_RATIO) {
                    page = moved > 0 ? 1 : 0;
                }
                smoothScrollToPage(page);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollToPage(int page) {
        int shownBefore = currentPage;
        currentPage = page;
        int dy = page * getHeight() - getScrollY();
        scroller.startScroll(0, getScrollY(), 0, dy, SLIDE_DURATION);
        invalidate();
        if (page == 1 && shownBefore == 0 && onShowNextPageListener != null) {
            onShowNextPageListener.onShowNextPage();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Whether the page still has content to scroll in the direction (1 down, -1 up): an
     * ObservableView is asked, otherwise the first scrolling view found inside the page.
     */
    private boolean canPageScroll(View page, int direction) {
        View scrolling = findScrollingView(page);
        if (scrolling == null) {
            return false;
        }
        if (scrolling instanceof ObservableView) {
            ObservableView observable = (ObservableView) scrolling;
            return direction > 0 ? !observable.isBottom() : !observable.isTop();
        }
        return scrolling.canScrollVertically(direction);
    }

    private View findScrollingView(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ObservableView || view instanceof ScrollView || view instanceof AbsListView
                || view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
