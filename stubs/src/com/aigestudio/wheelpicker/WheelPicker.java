// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker): a small working replacement written from this app's callers.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The item in the middle is the current one; dragging or flinging
 * turns the wheel, which then settles on an item and reports it to the OnItemSelectedListener.
 * Tapping an item turns the wheel to it.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int SNAP_DURATION = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;

    private List data = new ArrayList();
    private OnItemSelectedListener onItemSelectedListener;
    private int visibleItemCount = 7;
    private int itemTextSize;
    private int itemSpace;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF333333;
    private boolean curved = true;

    /** Content offset in pixels: item i is in the middle when it equals i * itemHeight. */
    private int scrollOffset;
    private int currentItemPosition;
    private float lastTouchY;
    private float downTouchY;
    private boolean dragging;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollOffset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (!dragging) {
                int target = clampPosition(Math.round(scrollOffset / (float) itemHeight())) * itemHeight();
                if (target != scrollOffset) {
                    scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SNAP_DURATION);
                    postOnAnimation(this);
                } else {
                    settle();
                }
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(itemTextSize);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** The items; each is shown as String.valueOf(item). */
    public List getData() {
        return data;
    }

    /** Replaces the items; the current position is kept when it still exists, otherwise it becomes 0. */
    public void setData(List data) {
        this.data = data != null ? data : new ArrayList();
        scroller.forceFinished(true);
        if (currentItemPosition >= this.data.size()) {
            currentItemPosition = 0;
        }
        scrollOffset = currentItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    /** Turns the wheel to the item at once, without reporting it. */
    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        currentItemPosition = clampPosition(position);
        scrollOffset = currentItemPosition * itemHeight();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return currentItemPosition;
    }

    /** The item in the middle of the wheel. */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public boolean isCurved() {
        return curved;
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setItemTextSize(int size) {
        this.itemTextSize = size;
        paint.setTextSize(size);
        scrollOffset = currentItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedItemTextColor = color;
        invalidate();
    }

    private int itemHeight() {
        return itemTextSize + itemSpace;
    }

    private int clampPosition(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight();
    }

    private void settle() {
        int position = clampPosition(Math.round(scrollOffset / (float) itemHeight()));
        scrollOffset = position * itemHeight();
        invalidate();
        if (data.isEmpty()) {
            return;
        }
        if (position != currentItemPosition) {
            currentItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfSpan = Math.max(1, visibleItemCount / 2f) * itemHeight;
        int middle = scrollOffset / itemHeight;
        int reach = visibleItemCount / 2 + 2;
        for (int i = Math.max(0, middle - reach); i <= Math.min(data.size() - 1, middle + reach); i++) {
            float distance = i * itemHeight - scrollOffset;
            if (Math.abs(distance) > halfSpan + itemHeight) {
                continue;
            }
            float scale = 1f;
            if (curved) {
                double angle = Math.min(Math.PI / 2, Math.abs(distance) / halfSpan * Math.PI / 2);
                scale = (float) Math.max(0.2, Math.cos(angle));
            }
            paint.setTextSize(itemTextSize * (curved ? 0.8f + 0.2f * scale : 1f));
            paint.setColor(Math.abs(distance) < itemHeight / 2f ? selectedItemTextColor : itemTextColor);
            paint.setAlpha((int) (255 * scale));
            float y = centerY + distance * (curved ? (0.75f + 0.25f * scale) : 1f);
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(data.get(i)), centerX, baseline, paint);
        }
        paint.setTextSize(itemTextSize);
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                dragging = true;
                lastTouchY = downTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                scrollOffset = Math.max(-itemHeight(), Math.min(maxOffset() + itemHeight(), (int) (scrollOffset - dy)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (Math.abs(event.getY() - downTouchY) < touchSlop) {
                    // A tap turns the wheel to the item under the finger.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight());
                    int target = clampPosition(Math.round(scrollOffset / (float) itemHeight()) + steps) * itemHeight();
                    scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SNAP_DURATION);
                    performClick();
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumFlingVelocity) {
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    }
                }
                releaseVelocityTracker();
                postOnAnimation(scrollStep);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                releaseVelocityTracker();
                postOnAnimation(scrollStep);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        super.onDetachedFromWindow();
    }
}
