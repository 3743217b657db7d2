/*
 * Supplies the pages of a tabbed order history, one per title resource. Every page is an
 * order-list fragment except the last, which is an after-sale fragment. Each page receives its
 * position and the optional order-type tip in a Bundle. A position-to-fragment map records the
 * instance actually attached, so that `getFragment` can return the live page.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.personalcenter.fragment.HistoryAfterSaleFragment;
import com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment;

import java.util.HashMap;
import java.util.Map;

public class HistoryOrderPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private int[] mTitles;
    private String orderTypeTip;
    //key:position//value:fragment
    private Map<Integer,Fragment> fragmentMap = new HashMap<>();

    /**
     * Leaves `orderTypeTip` null, so pages receive a null tip.
     */
    public HistoryOrderPagerAdapter(Context context, FragmentManager fm, int[] mTitles) {
        super(fm);
        this.context = context;
        this.mTitles = mTitles;
    }

    public HistoryOrderPagerAdapter(Context context, FragmentManager fm, int[] mTitles,String orderTypeTip) {
        super(fm);
        this.context = context;
        this.mTitles = mTitles;
        this.orderTypeTip = orderTypeTip;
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
        bundle.putString("orderTypeTip",orderTypeTip);
        OleBaseFragment fragment;
        // Only the last title position gets the after-sale fragment; for example, with 4 titles,
        // position 3 is after-sale and positions 0 to 2 are order lists.
        if (position == mTitles.length - 1)
            fragment = HistoryAfterSaleFragment.getInstance(bundle);
        else
            fragment = HistoryOrderFragment.getInstance(bundle);
        fragmentMap.put(position,fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // `super.instantiateItem` can reuse a fragment the FragmentManager already holds without
        // calling `getItem`, so the map is updated here to keep the instance actually on screen.
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getFragment(int position){
       return fragmentMap.get(position);
    }

}
