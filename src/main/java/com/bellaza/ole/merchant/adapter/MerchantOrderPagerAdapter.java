/*
 * Keeps a position-to-fragment map beside the FragmentPagerAdapter machinery, so callers can reach
 * a live page through getFragment. Titles are string resource ids resolved through the context.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.merchant.fragment.MerchantAfterSaleFragment;
import com.bellaza.ole.merchant.fragment.MerchantOrderFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of the merchant orders: one MerchantOrderFragment per order-state tab, and the merchant
 * after-sale list on the last (service) tab.
 */
public class MerchantOrderPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private int[] mTitles;
    /**
     * Filled from both getItem and instantiateItem. getFragment returns null for a position whose
     * page has not been created yet.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public MerchantOrderPagerAdapter(Context context, FragmentManager fm, int[] mTitles) {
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
        // The fragment receives its page index under the key position.
        bundle.putInt("position", position);
        OleBaseFragment fragment;
        // Only the last index gets the after-sale list; with five titles, pages 0 to 3 are order
        // pages and page 4 is after-sale.
        if (position == mTitles.length - 1)
            fragment = MerchantAfterSaleFragment.getInstance(bundle);
        else
            fragment = MerchantOrderFragment.getInstance(bundle);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager without
        // calling getItem, for example after state restore. Recording the fragment here keeps the
        // map pointing at the instance actually shown.
        Object item = super.instantiateItem(container, position);
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    public Fragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
