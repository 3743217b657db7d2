/*
 * Builds the pager's pages from an array of title string resources. The array length gives the
 * page count, and the context resolves each entry to a title. Each new page gets a Bundle holding
 * its position. A map keeps the fragment last created or restored for each position, so callers
 * can reach it through getFragment.
 */
package com.bellaza.ole.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.order.fragment.PreSaleOrderFragment;
import com.bellaza.ole.preSale.fragment.CrvPreSaleAfterSaleFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of the pre-sale orders: one PreSaleOrderFragment per order-state tab, and the pre-sale
 * after-sale list on the last (service) tab.
 */
public class PreSaleOrderPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private int[] mTitles;
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public PreSaleOrderPagerAdapter(Context context, FragmentManager fm, int[] mTitles) {
        super(fm);
        this.context = context;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(mTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        OleBaseFragment fragment;
        // The last position is the service tab. With five titles, position 4 gets the after-sale
        // fragment and positions 0 to 3 get order fragments.
        if (position == mTitles.length - 1)
            fragment = CrvPreSaleAfterSaleFragment.getInstance(bundle);
        else
            fragment = PreSaleOrderFragment.getInstance(bundle);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may hand back a fragment it restored without calling getItem, so
        // the map is refreshed here too. Without this, getFragment could return null or a page
        // that is no longer shown after recreation.
        Object item = super.instantiateItem(container, position);
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    public Fragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
