/*
 * Supplies the pages of a tabbed merchant search view: one MerchantSearchResultFragment per entry
 * in an array of string resource ids, with each tab titled from its id. fragmentMap records the
 * fragment at each position, both when getItem creates one and when instantiateItem returns one
 * the FragmentManager already holds. getFragment can then hand callers the page that is currently
 * live.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.personalcenter.fragment.MerchantSearchResultFragment;

import java.util.HashMap;
import java.util.Map;

public class MerchantSearchPageAdapter extends FragmentPagerAdapter {

    /**
     * String resource ids, one per page, so the array length is the page count.
     */
    private int[] mTitles;
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private Context context;
    private String orderTypeTip;

    public MerchantSearchPageAdapter(Context context, FragmentManager fm, int[] titles) {
        super(fm);
        this.context = context;
        this.mTitles = titles;
    }

    public MerchantSearchPageAdapter(Context context, FragmentManager fm, int[] titles, String orderTypeTip) {
        super(fm);
        this.context = context;
        this.mTitles = titles;
        this.orderTypeTip = orderTypeTip;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within mTitles, since the id is read straight from the array.
        return context.getString(mTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when its FragmentManager holds none for that
        // position. The map keeps the last fragment made here, or restored (instantiateItem).
        Fragment fragment = MerchantSearchResultFragment.getInstance(new Bundle());
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Recording here also covers fragments that the FragmentManager restored without calling
        // getItem.
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    /**
     * Returns null for any position that has never been instantiated.
     */
    public Fragment getFragment(int position) {

        return fragmentMap.get(position);
    }
}
