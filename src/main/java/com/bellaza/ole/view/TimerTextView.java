/*
 * Counts down to an end timestamp in a TextView. One Runnable on a main-looper Handler computes
 * the remaining time, shows it as hours:minutes:seconds, passes the remaining milliseconds to the
 * listener and reposts itself every second until the time reaches zero. setEndTime and attaching
 * to a window restart the loop, and detaching removes it.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倒计时文字：显示距结束时间的 HH:mm:ss，每秒刷新并回调剩余毫秒
 */
public class TimerTextView extends AppCompatTextView {

    public interface TicketListener {
        void ticktock(long timesMinis);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private TicketListener ticketListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The remaining time is clamped at 0. For example, 3,725,400 ms is 3725 s and shows
            // "01:02:05". Hours are not wrapped at 24, so 100 hours shows "100:00:00".
            long remain = Math.max(0, endTime - System.currentTimeMillis());
            long seconds = remain / 1000;
            setText(two(seconds / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60));
            if (ticketListener != null) {
                ticketListener.ticktock(remain);
            }
            // Once the time reaches zero, the view shows 00:00:00, the listener receives 0 one
            // last time and no more ticks are posted.
            if (remain > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pads single digits with a leading zero. For example, 5 becomes "05" and 12 stays "12".
     */
    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 结束时间（毫秒时间戳）
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Removes any pending tick before running one immediately, so two tick loops never run at
        // the same time.
        handler.removeCallbacks(tick);
        tick.run();
    }

    public void setTicketListener(TicketListener ticketListener) {
        this.ticketListener = ticketListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when an end time has been set. An endTime of 0 means the countdown was
        // never started.
        if (endTime > 0) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
