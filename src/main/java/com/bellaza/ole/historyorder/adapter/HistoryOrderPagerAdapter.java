/*
 * Supplies a ViewPager with one fragment per title resource. The last page is a customer-service
 * fragment and every earlier page an order-list fragment, each given its page index and the
 * optional order-type tip in a Bundle. A map keeps the latest fragment for each position, filled
 * both when a fragment is created and when the FragmentManager returns one it already holds, so
 * getFragment returns the page currently in use.
 */
package com.bellaza.ole.historyorder.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.historyorder.fragment.HistoryCustomerServerFragment;
import com.bellaza.ole.historyorder.fragment.HistoryOrderFragment;

import java.util.HashMap;
import java.util.Map;

public class HistoryOrderPagerAdapter extends FragmentPagerAdapter {


    private Context context;
    private int[] mTitles;
    private String orderTypeTip;
    /**
     * Filled per position as pages are instantiated; it is empty for positions the pager has not
     * created yet.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public HistoryOrderPagerAdapter(Context context, FragmentManager fm, int[] titles) {
        super(fm);
        this.context = context;
        mTitles = titles;
    }

    /**
     * Unlike the three-argument constructor, this one sets orderTypeTip; without it the tip stays
     * null and null is what goes into each Bundle.
     */
    public HistoryOrderPagerAdapter(Context context, FragmentManager fm, int[] titles, String orderTypeTip) {
        super(fm);
        this.context = context;
        mTitles = titles;
        this.orderTypeTip = orderTypeTip;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are string resource ids resolved through the stored context.
        return context.getString(mTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        OleBaseFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("orderTypeTip", orderTypeTip);

        // With three titles, positions 0 and 1 get order-list fragments and position 2 gets the
        // customer-service fragment.
        if (position == mTitles.length - 1) {
            fragment = HistoryCustomerServerFragment.getInstance(bundle);
        } else {
            fragment = HistoryOrderFragment.getInstance(bundle);
        }
        // getItem runs only when the FragmentManager holds no fragment for that page; a restored
        // one is stored by instantiateItem.
        fragmentMap.put(position, fragment);
        return fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Records whatever the superclass returns, whether getItem just built it or the
        // FragmentManager reattached an existing one.
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    public Fragment getFragment(int position) {
        // Returns null for a position whose page has not been instantiated.
        return fragmentMap.get(position);
    }
}
