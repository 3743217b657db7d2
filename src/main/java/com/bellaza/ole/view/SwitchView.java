/*
 * Draws a toggle as a pill-shaped track, coloured by the opened state, with a white knob at the
 * left or right end. A click flips the state directly when no listener is set. Otherwise it
 * reports the requested direction to the listener, which must call toggleSwitch or setOpened to
 * change the state. Every state change goes through setOpened, which invalidates the view so
 * onDraw repaints it.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。点击时只回调监听（toggleToOn / toggleToOff），由监听决定是否调用 toggleSwitch 真正切换；
 * 没有监听时直接切换。
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int COLOR_ON = Color.parseColor("#333333");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts false, so a new switch draws as off with its knob on the left.
     */
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, a click never changes the state by itself.
                if (listener == null) {
                    toggleSwitch(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * Same as setOpened. It does not call the listener, so calling it from inside a listener
     * callback does not loop.
     */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44x26 dp, and resolveSize honours exact or at-most specs. For
        // example, at density 3 with wrap_content the view measures 132x78 px.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height makes both ends of the track semicircles and also sets where
        // the knob's centre sits at each end.
        float radius = height / 2f;
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset by 8% of the height. At a height of 78, the radius is 39, the inset is
        // 6.24 and the knob radius is 32.76. Its centre is at x=39 when off and at width-39 when
        // on.
        float inset = height * 0.08f;
        float cx = opened ? width - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
