/*
 * Keeps an ordered list of tabs and the index of the selected one. addItem numbers each tab by
 * insertion order and wires its click, and selectTab is the one place that moves the selection. A
 * click on the current tab only reports a reselect; a click on another tab moves the selection
 * before the listener is called.
 */
package com.bellaza.ole.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: tabs share the width equally; a tap selects a tab and tells the listener
 * (selected / unselected, or reselected when the tab was already current).
 * setCurrentItem only moves the selection mark: the caller shows the page itself.
 */
public class BottomBar extends LinearLayout {

    /**
     * A tab's index in this list equals its tab position, because addItem assigns the position as
     * the list size before adding the tab.
     */
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0 to match BottomBarTab.setTabPosition, which marks the tab at position 0 as
     * selected when it is added.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tab.getTabPosition();
                if (mCurrentPosition == position) {
                    if (mListener != null) {
                        mListener.onTabReselected(position);
                    }
                    return;
                }
                // The old index is saved before selectTab overwrites mCurrentPosition, so the
                // listener still receives it. For example, tapping tab 2 while tab 0 is current
                // calls onTabSelected(2, 0) and then onTabUnselected(0).
                int prePosition = mCurrentPosition;
                selectTab(position);
                if (mListener != null) {
                    mListener.onTabSelected(position, prePosition);
                    mListener.onTabUnselected(prePosition);
                }
            }
        });
        tab.setTabPosition(mTabs.size());
        // Zero width with weight 1 makes the bar split its width equally, so four tabs each take a
        // quarter.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        tab.setLayoutParams(params);
        addView(tab);
        mTabs.add(tab);
        return this;
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == position);
        }
        mCurrentPosition = position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    public void setCurrentItem(final int position) {
        // Positions outside the added tabs are ignored, including any call made before addItem.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        selectTab(position);
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    /**
     * Returns the same field as getCurrentItemPosition.
     */
    public int getCurrentPos() {
        return mCurrentPosition;
    }

    public View getView(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return null;
        }
        return mTabs.get(position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
