// Stand-in for the PullToRefresh library (com.jwenfeng.library.pulltorefresh): a small working replacement written from this app's callers.
package com.jwenfeng.library.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;

/**
 * Holds one content view (its child from XML) and lets the user pull it down to refresh or, when
 * load-more is on, pull it up at the end to load more. It also swaps the content for a loading,
 * empty or error view through {@link #showView(int)}: 0 content, 1 loading, 2 empty, 3 error.
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;
    private static final int RETURNING = 5;

    /** Finger travel is halved, so the header follows at half the finger's speed. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_MILLIS = 250;

    private final int headerHeight;
    private final int footerHeight;
    private final int maxPull;
    private final int touchSlop;

    private HeadRefreshView headerView;
    private View headerChild;
    private final FooterView footerView;
    private final View loadingView;
    private final TextView emptyView;
    private final TextView errorView;

    private BaseRefreshListener refreshListener;
    private boolean canLoadMore = true;

    private int action = IDLE;
    private float offset;
    private float downY;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = DisplayUtil.dp2Px(context, 60);
        footerHeight = DisplayUtil.dp2Px(context, 50);
        maxPull = DisplayUtil.dp2Px(context, 150);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        loadingView = buildLoadingView(context);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = buildStateText(context, "暂无数据");
        // Callers look the empty view's title up by the app's id tx_empty_title.
        int emptyTitleId = context.getResources().getIdentifier("tx_empty_title", "id", context.getPackageName());
        if (emptyTitleId != 0) {
            emptyView.setId(emptyTitleId);
        }
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = buildStateText(context, "加载失败，点击重试");
        errorView.setClickable(true);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        footerView = new FooterView(context);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));

        setHeaderView(new HeadRefreshView(context));
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        applyOffset(0);
    }

    private static View buildLoadingView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setClickable(true);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        box.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView text = buildStateText(context, "加载中...");
        box.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private static TextView buildStateText(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        return view;
    }

    private boolean isOwnView(View child) {
        return child == headerChild || child == footerView || child == loadingView
                || child == emptyView || child == errorView;
    }

    /** The content: the first child that is not the header, footer or a state view. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isOwnView(child)) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- callers' API

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Turns pulling up for more on or off. */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Replaces the pull header; the layout drives it and places {@code header.getView()}. */
    public void setHeaderView(HeadRefreshView header) {
        if (headerChild != null) {
            removeView(headerChild);
        }
        headerView = header;
        headerChild = header.getView();
        if (headerChild.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerChild.getParent()).removeView(headerChild);
        }
        addView(headerChild, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        applyOffset(offset);
    }

    /** Ends a running refresh: the header goes back in. Does nothing when no refresh runs. */
    public void finishRefresh() {
        if (action == REFRESHING) {
            returnToRest();
        }
    }

    /** Ends a running load-more: the footer goes back in. Does nothing when none runs. */
    public void finishLoadMore() {
        if (action == LOADING_MORE) {
            returnToRest();
        }
    }

    /** Shows 0 the content, 1 the loading view, 2 the empty view or 3 the error view. */
    public void showView(int which) {
        View content = getContentView();
        if (content != null) {
            content.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
        }
        loadingView.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(which == 3 ? View.VISIBLE : View.GONE);
    }

    /** The view {@link #showView(int)} shows for the same number. */
    public View getView(int which) {
        switch (which) {
            case 1:
                return loadingView;
            case 2:
                return emptyView;
            case 3:
                return errorView;
            default:
                return getContentView();
        }
    }

    // ---------------------------------------------------------------- pulling

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startPullIfAllowed(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep it so that a pull on a plain view works.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (action == IDLE) {
                    startPullIfAllowed(ev.getY());
                    return true;
                }
                float moved = (ev.getY() - downY) * DRAG_RATE;
                if (action == PULLING_DOWN) {
                    applyOffset(Math.min(Math.max(moved, 0), maxPull));
                    headerView.progress(offset, headerHeight);
                } else if (action == PULLING_UP) {
                    applyOffset(Math.max(Math.min(moved, 0), -maxPull));
                    footerView.showPulled(-offset >= footerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private boolean startPullIfAllowed(float y) {
        if (action != IDLE) {
            return false;
        }
        float dy = y - downY;
        View target = getShownView();
        if (dy > touchSlop && !canScroll(target, -1)) {
            action = PULLING_DOWN;
            downY = y;
            headerView.begin();
            return true;
        }
        if (dy < -touchSlop && canLoadMore && !canScroll(target, 1)) {
            action = PULLING_UP;
            downY = y;
            footerView.showPulled(false);
            return true;
        }
        return false;
    }

    private void release() {
        if (action == PULLING_DOWN) {
            if (offset >= headerHeight) {
                action = REFRESHING;
                animateOffsetTo(headerHeight, null);
                headerView.loading();
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            } else {
                returnToRest();
            }
        } else if (action == PULLING_UP) {
            if (-offset >= footerHeight) {
                action = LOADING_MORE;
                animateOffsetTo(-footerHeight, null);
                footerView.showLoading();
                if (refreshListener != null) {
                    refreshListener.loadMore();
                }
            } else {
                returnToRest();
            }
        }
    }

    private void returnToRest() {
        action = RETURNING;
        animateOffsetTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                action = IDLE;
                headerView.normal();
                footerView.showPulled(false);
            }
        });
    }

    private void animateOffsetTo(float target, AnimatorListenerAdapter endListener) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        final boolean headerGoingIn = offset > 0 && target == 0;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
                if (headerGoingIn) {
                    headerView.finishing(offset, headerHeight);
                }
            }
        });
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    /** Moves the content (and whichever state view shows) by {@code value}, header and footer with it. */
    private void applyOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerChild) {
                child.setTranslationY(value - headerHeight);
            } else if (child == footerView) {
                child.setTranslationY(value + footerHeight);
            } else {
                child.setTranslationY(value);
            }
        }
    }

    private View getShownView() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            return loadingView;
        }
        if (emptyView.getVisibility() == View.VISIBLE) {
            return emptyView;
        }
        if (errorView.getVisibility() == View.VISIBLE) {
            return errorView;
        }
        return getContentView();
    }

    /** Whether the view, or a visible view inside it, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The strip under the content that a pull up reveals. */
    private static final class FooterView extends LinearLayout {
        private final ProgressBar progressBar;
        private final TextView text;

        FooterView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.GONE);
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            text = buildStateText(context, "上拉加载更多");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = DisplayUtil.dp2Px(context, 8);
            addView(text, textParams);
        }

        void showPulled(boolean farEnough) {
            progressBar.setVisibility(View.GONE);
            text.setText(farEnough ? "松开加载更多" : "上拉加载更多");
        }

        void showLoading() {
            progressBar.setVisibility(View.VISIBLE);
            text.setText("正在加载...");
        }
    }
}
