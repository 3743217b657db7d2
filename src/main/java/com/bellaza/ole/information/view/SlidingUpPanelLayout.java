/*
 * Lays out two children, with the first from the top padding and the second (the panel) at a top
 * computed from slideOffset. A ViewDragHelper captures only the panel and clamps its vertical
 * position between the collapsed and expanded tops. It turns each new top back into slideOffset,
 * reports it to listeners, and on release settles to one end while computeScroll drives the
 * animation. panelState follows the helper: DRAGGING while it drags or settles, then EXPANDED or
 * COLLAPSED once idle. setPanelState skips the animation by setting the offset and asking for a
 * new layout.
 */
package com.bellaza.ole.information.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout of two children: the main content filling it, and a panel (the second child) lying at
 * the bottom with only its top strip showing. The panel is dragged up over the content to expand
 * it and down to collapse it; listeners hear the slide offset (0 collapsed, 1 expanded) and the
 * state changes.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /** Height of the panel's strip showing when collapsed, in dp. */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the loop that is dispatching to it.
     */
    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private final ViewDragHelper dragHelper;
    private int panelHeight;
    /**
     * Runs from 0 to 1. It is written by dragging and by setPanelState, and onLayout reads it, so
     * a new layout pass keeps the panel where it was left.
     */
    private float slideOffset;
    private PanelState panelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts dp to pixels and rounds to nearest. At density 3 this is 68 * 3 + 0.5 = 204.5,
        // giving 204; at density 1.5 it is 102.5, giving 102.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.remove(listener);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // DRAGGING can only come from a gesture, and without a second child there is no panel to
        // place, so both cases are ignored.
        if (state == PanelState.DRAGGING || getPanel() == null) {
            return;
        }
        // The jump is not animated: requestLayout makes onLayout put the panel at the new offset,
        // and listeners get a state change but no slide callback.
        slideOffset = state == PanelState.EXPANDED ? 1f : 0f;
        setStateInternal(state);
        requestLayout();
    }

    private View getPanel() {
        // The panel is always the second child; with fewer than two children there is none, and
        // every caller checks for this.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Top of the panel for an offset: 0 leaves panelHeight showing, 1 shows the whole panel. */
    private int topForOffset(float offset) {
        View panel = getPanel();
        // Example: measured height 1000, no bottom padding, panelHeight 204 and panel height 604
        // give collapsedTop 796 and range 400. Offset 1 then gives top 396 and offset 0.5 gives
        // 596.
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
        int range = panel == null ? 0 : panel.getMeasuredHeight() - panelHeight;
        return (int) (collapsedTop - offset * range);
    }

    private float offsetForTop(int top) {
        View panel = getPanel();
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
        int range = panel == null ? 0 : panel.getMeasuredHeight() - panelHeight;
        // A panel no taller than the strip leaves no range to slide, so the offset is 0 instead of
        // a division by zero.
        return range <= 0 ? 0 : (float) (collapsedTop - top) / range;
    }

    private void setStateInternal(PanelState state) {
        // Setting the same state again notifies no one.
        if (panelState == state) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelStateChanged(getPanel(), previous, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes whatever their mode, so this layout always takes all the space it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int heightSpec;
            LayoutParams lp = child.getLayoutParams();
            // Only the panel may size itself. An explicit height is capped at the space inside the
            // padding, and WRAP_CONTENT gets that space as an upper bound.
            if (i == 1 && lp != null && lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, childHeight), MeasureSpec.EXACTLY);
            } else if (i == 1 && lp != null && lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            } else {
                // The content stops panelHeight short of the bottom so the collapsed strip never
                // covers it; a panel with MATCH_PARENT gets the full inner height.
                heightSpec = MeasureSpec.makeMeasureSpec(i == 0 ? childHeight - panelHeight : childHeight, MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed from the left padding at their measured width; only the panel's
            // top depends on the offset.
            int top = i == 1 ? topForOffset(slideOffset) : getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a panel, touches go to the children untouched.
        return getPanel() != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getPanel() == null) {
            return super.onTouchEvent(ev);
        }
        // Returning true keeps the rest of the gesture coming here so the helper can track the
        // whole drag.
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // The helper moves the panel one step per frame; posting another frame keeps settling
        // until the helper says it is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be grabbed; touches that start on the content are not captured.
            return child == getPanel();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The expanded top is the smaller value. With the numbers above, a drag to 300 is held
            // at 396 and a drag to 900 at 796.
            int collapsedTop = topForOffset(0);
            int expandedTop = topForOffset(1);
            return Math.min(Math.max(top, expandedTop), collapsedTop);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range tells the helper the panel can move vertically, which it uses when
            // deciding whether a drag has begun.
            return Math.max(0, child.getMeasuredHeight() - panelHeight);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Every step of a drag or a settle passes through here, so listeners hear the offset
            // continuously.
            slideOffset = offsetForTop(top);
            for (PanelSlideListener listener : panelSlideListeners) {
                listener.onPanelSlide(changedView, slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Upward velocity (negative y) expands and downward collapses. With no vertical
            // velocity the nearer end wins, so offset 0.6 expands and 0.5 collapses.
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            // Keeps the panel's left and settles it to the exact top for offset 1 or 0;
            // onViewPositionChanged then reports each step.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topForOffset(expand ? 1 : 0));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Settling after a release also counts as DRAGGING, so EXPANDED or COLLAPSED is
            // announced only once the panel has stopped.
            if (state == ViewDragHelper.STATE_DRAGGING || state == ViewDragHelper.STATE_SETTLING) {
                setStateInternal(PanelState.DRAGGING);
            } else if (state == ViewDragHelper.STATE_IDLE) {
                // Any stop short of offset 1 reports COLLAPSED.
                setStateInternal(slideOffset >= 1f ? PanelState.EXPANDED : PanelState.COLLAPSED);
            }
        }
    }
}
