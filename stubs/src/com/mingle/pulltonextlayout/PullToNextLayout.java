// Stand-in for PullToNextLayout (com.mingle.pulltonextlayout): a small working replacement written from this app's callers.
package com.mingle.pulltonextlayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mingle.pulltonextlayout.adapter.PullToNextFragmentAdapter;

/**
 * Shows one page (fragment) of its adapter at a time. Pulling up at the bottom of a page moves to
 * the next page, pulling down at its top moves to the previous one; a short pull springs back.
 */
public class PullToNextLayout extends FrameLayout {

    private static final float SWITCH_FRACTION = 0.2f;
    private static final int SPRING_DURATION = 200;

    private final FrameLayout page;
    private final int touchSlop;
    private PullToNextFragmentAdapter adapter;
    private OnItemSelectListener onItemSelectListener;
    private int position = -1;
    private float downY;
    private float lastY;
    private boolean pulling;

    public PullToNextLayout(Context context) {
        this(context, null);
    }

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        page = new FrameLayout(context);
        page.setId(View.generateViewId());
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PullToNextFragmentAdapter adapter) {
        setAdapter(adapter, 0);
    }

    /** Shows the adapter's page at position. */
    public void setAdapter(PullToNextFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = -1;
        if (adapter != null && adapter.getCount() > 0) {
            showPage(Math.max(0, Math.min(position, adapter.getCount() - 1)));
        }
    }

    public PullToNextFragmentAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public int getCurrentItem() {
        return position;
    }

    public void setCurrentItem(int position) {
        if (adapter != null && position >= 0 && position < adapter.getCount() && position != this.position) {
            showPage(position);
        }
    }

    private void showPage(int newPosition) {
        FragmentManager manager = adapter.getFragmentManager();
        Fragment fragment = adapter.getItem(newPosition);
        manager.beginTransaction().replace(page.getId(), fragment).commitNowAllowingStateLoss();
        position = newPosition;
        page.setTranslationY(0);
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectItem(newPosition, fragment.getView());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && canPull(dy, event)) {
                    pulling = true;
                    lastY = event.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling || Math.abs(event.getY() - downY) > touchSlop) {
                    pulling = true;
                    // The page follows the finger at half speed.
                    page.setTranslationY(page.getTranslationY() + (event.getY() - lastY) / 2);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishPull();
                return true;
            default:
                return true;
        }
    }

    private void finishPull() {
        float moved = page.getTranslationY();
        pulling = false;
        int threshold = (int) (getHeight() * SWITCH_FRACTION);
        if (adapter != null && moved < -threshold && position < adapter.getCount() - 1) {
            showPage(position + 1);
        } else if (adapter != null && moved > threshold && position > 0) {
            showPage(position - 1);
        } else {
            page.animate().translationY(0).setDuration(SPRING_DURATION).start();
        }
    }

    /** A pull up needs the page scrolled to its bottom, a pull down needs it at its top. */
    private boolean canPull(float dy, MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        if (dy < 0) {
            return position < adapter.getCount() - 1 && !canScroll(page, 1, event.getX(), event.getY());
        }
        return position > 0 && !canScroll(page, -1, event.getX(), event.getY());
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
