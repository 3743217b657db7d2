/*
 * Shows a list of strings one at a time on a single marquee line. setTextArraysAndClickListener
 * shows the first item and, when there are two or more, posts switchTask on a main-thread Handler.
 * Each run shows the next item with a short fade-in and posts itself again. The pending task is
 * removed on detach and posted again on attach, so rotation pauses while detached and goes on from
 * the current item.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 公告轮播：setTextArraysAndClickListener 给出几条文字后，单行跑马灯显示当前一条，每隔几秒换下一条，
 * 点击时回调当前条的下标；releaseResources 停止轮换。始终视为有焦点的跑马灯来自 NewMarqueeTextView
 */
public class MarqueeTextView extends NewMarqueeTextView {

    public interface MarqueeTextViewClickListener {
        void onClick(int pos);
    }

    /**
     * In milliseconds: a new item every four seconds.
     */
    private static final long SWITCH_INTERVAL = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] textArrays;
    private int currentIndex;
    private MarqueeTextViewClickListener clickListener;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            if (textArrays == null || textArrays.length <= 1) {
                return;
            }
            // Wraps around with modulo, e.g. with 3 items the order is 0, 1, 2, 0.
            showText((currentIndex + 1) % textArrays.length);
            handler.postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee scroll without end.
        setMarqueeRepeatLimit(-1);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty array leaves currentIndex unchanged, and the length check then stops
                // the click from reaching the listener.
                if (clickListener != null && textArrays != null && currentIndex < textArrays.length) {
                    clickListener.onClick(currentIndex);
                }
            }
        });
    }

    public void setTextArraysAndClickListener(String[] textArrays, MarqueeTextViewClickListener listener) {
        this.textArrays = textArrays;
        this.clickListener = listener;
        // Drops any switch pending for the previous array so two rotation loops never run at once.
        handler.removeCallbacks(switchTask);
        if (textArrays == null || textArrays.length == 0) {
            setText("");
            return;
        }
        showText(0);
        // With one item there is nothing to switch to, so no task is posted.
        if (textArrays.length > 1) {
            handler.postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    private void showText(int index) {
        currentIndex = index;
        setText(textArrays[index]);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        // A 300 ms fade-in on every change, including the first item.
        fadeIn.setDuration(300);
        startAnimation(fadeIn);
    }

    public void releaseResources() {
        handler.removeCallbacks(switchTask);
        // Rotation restarts only through a later setTextArraysAndClickListener or a reattach to
        // the window.
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops a repeated attach from queueing a second task.
        handler.removeCallbacks(switchTask);
        if (textArrays != null && textArrays.length > 1) {
            handler.postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }
}
