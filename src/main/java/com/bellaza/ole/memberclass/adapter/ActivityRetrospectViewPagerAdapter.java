/*
 * Serves a caller-supplied fragment list to a FragmentPagerAdapter, one page per entry, in list
 * order.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the activity-retrospect screen, one fragment per tab.
 */
public class ActivityRetrospectViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ActivityRetrospectViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // the list's fragment at that index becomes the page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. The list is kept by reference, so the count follows later
        // changes to it.
        return fragments == null ? 0 : fragments.size();
    }
}
