/*
 * Shows one tab per page title of a ViewPager's adapter and keeps the tabs and the pager in step
 * both ways. setViewPager must run first: it registers an internal PageListener and calls
 * notifyDataSetChanged, which reads the pager to build the tabs. PageListener and setCurrentItem
 * write the shared currentPosition and currentPositionOffset fields. onDraw reads them to place
 * the sliding underline, and updateTabStyles reads currentPosition to color the titles. Subclasses
 * can change tab views through createTabView and getTabTextView and adjust the protected style
 * fields, then call updateTabStyles or invalidate to apply them.
 */
package com.bellaza.ole.personalcenter.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager: one TextView per page title of the pager's adapter, the
 * selected one in the selected color with a line under it. Tapping a tab moves the pager; paging
 * moves the line and is passed on to the listener set with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of this scroll view; child index i is the tab for page i, which is what
     * getTabTextView, scrollToChild and onDraw rely on.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    protected int tabCount;
    /**
     * Page the indicator starts from; set from the pager, not only from taps.
     */
    protected int currentPosition;
    /**
     * Fraction from 0 up to 1 of the way from currentPosition to the next tab during a drag; 0
     * when a page is settled.
     */
    protected float currentPositionOffset;
    /**
     * Outside code gets page events through this, because the strip registers its own PageListener
     * on the pager.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final PageListener pageListener = new PageListener();

    protected int textColor = 0xFF999999;
    protected int selectedTextColor = 0xFF222222;
    protected int textSize;
    protected Typeface tabTypeface;
    protected int tabTypefaceStyle = Typeface.NORMAL;
    /**
     * 0 means no resource, and updateTabStyles then leaves each tab's background unchanged.
     */
    protected int tabBackgroundResId;
    /** True: a tab tap scrolls the pager with the page animation; false: it jumps. */
    protected boolean scanScroll;
    protected int indicatorHeight;
    /** Space left free of the indicator on each side of the tab. */
    protected int indicatorMarginLeftRight;
    protected final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab row to the strip's width when the tabs are narrower, so the weight-1
        // tabs share the spare space.
        setFillViewport(true);
        // A HorizontalScrollView is a ViewGroup, which skips onDraw by default; without this the
        // indicator line would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Stored in pixels because updateTabStyles applies it with COMPLEX_UNIT_PX; 14sp scales
        // with the user's font setting.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first means a second setViewPager call with the same pager does not register
        // the listener twice and deliver each event twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Uses the pager stored by setViewPager, so this must not be called before it.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab rather than being skipped, so tab indices keep
            // matching page indices.
            addTab(i, title == null ? "" : title.toString());
        }
        // Picks up the page already shown, so the right title is colored on first layout.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    protected View createTabView(int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        return tab;
    }

    private void addTab(final int position, String title) {
        View tab = createTabView(position, title);
        tab.setFocusable(true);
        // The click handler captures position, so each tab moves the pager to its own page; the
        // strip then updates through PageListener.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position, scanScroll);
            }
        });
        // 12dp on the left and right of each title, converted to pixels for the current screen
        // density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(padding, 0, padding, 0);
        // With WRAP_CONTENT and weight 1, each tab gets its text width plus an equal share of any
        // spare width.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f));
    }

    /** The TextView showing the title of the tab at position. */
    protected TextView getTabTextView(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Null when createTabView returns some other view; callers then skip text styling and dot
        // drawing for that tab.
        return tab instanceof TextView ? (TextView) tab : null;
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // Only a non-zero resource is applied, so clearing tabBackgroundResId back to 0 does
            // not remove a background already set.
            if (tabBackgroundResId != 0) {
                tab.setBackgroundResource(tabBackgroundResId);
            }
            TextView textView = getTabTextView(i);
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTypeface(tabTypeface, tabTypefaceStyle);
                // Only the tab at currentPosition uses the selected color; during a drag the
                // colors switch when onPageSelected fires, not with the offset.
                textView.setTextColor(i == currentPosition ? selectedTextColor : textColor);
            }
        }
        invalidate();
    }

    /** Selects the tab at position and moves the pager there if it shows another page. */
    public void setCurrentItem(int position) {
        currentPosition = position;
        currentPositionOffset = 0f;
        // Calls the pager only when it shows another page, so a call that matches the current page
        // does not start a page change.
        if (pager != null && pager.getCurrentItem() != position) {
            pager.setCurrentItem(position, scanScroll);
        }
        scrollToChild(position);
        updateTabStyles();
    }

    private void scrollToChild(int position) {
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // Centers the tab in the strip: with a strip 400px wide and a tab at left 500, width
            // 100, the scroll target is 500 - 150 = 350, which puts the tab at 150..250 on screen.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor and when no tabs exist yet, since there is no tab to place
        // the line under.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While a page is dragged the line slides between the two tabs.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(selectedTextColor);
        int height = getHeight();
        // A bar indicatorHeight tall along the bottom edge, drawn in the selected text color and
        // inset by indicatorMarginLeftRight on each side.
        canvas.drawRect(lineLeft + indicatorMarginLeftRight, height - indicatorHeight,
                lineRight - indicatorMarginLeftRight, height, rectPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the pair being shown; only a redraw is asked for here,
            // so text colors stay as they were.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling settles, the selected tab is centered; doing it on every scroll
                // frame would fight the drag.
                scrollToChild(pager.getCurrentItem());
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            currentPositionOffset = 0f;
            // Recolors the titles and redraws; the offset is reset so the line sits under the new
            // tab.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        // Takes a color resource id, not a color value, and resolves it with the current
        // resources.
        this.selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    /** Text size in pixels. */
    public void setTextSize(int textSizePx) {
        // A value in sp or dp must be converted to pixels by the caller.
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }

    public void setScanScroll(boolean scanScroll) {
        // Affects only later tab taps and setCurrentItem calls, so no restyle or redraw is needed.
        this.scanScroll = scanScroll;
    }
}
