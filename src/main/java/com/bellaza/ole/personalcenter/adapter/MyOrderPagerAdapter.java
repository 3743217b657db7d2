/*
 * Supplies the pages of a tabbed order screen, one per title resource id. The last page is a
 * customer-service fragment and every other page is an order-list fragment. Each page gets its
 * position and the optional order-type tip in a Bundle. Fragments are stored by position when
 * created or restored, so getFragment returns the live instance.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.personalcenter.fragment.MyCustomerServerFragment;
import com.bellaza.ole.personalcenter.fragment.MyOrderFragment;

import java.util.HashMap;
import java.util.Map;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * String resource ids for the tab titles, whose length sets the page count.
     */
    private int[] mTitles;

    private Context context;

    /**
     * Position-to-fragment map, written by both getItem and instantiateItem.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private String orderTypeTip;

    /**
     * This form leaves orderTypeTip null, which is then put into each page's Bundle as null.
     */
    public MyOrderPagerAdapter(Context context,  FragmentManager fm, int[] titles) {
        super(fm);
        this.context = context;
        mTitles = titles;
    }

    public MyOrderPagerAdapter(Context context, FragmentManager fm, int[] titles, String orderTypeTip) {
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
        return context.getString(mTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("orderTypeTip", orderTypeTip);
        OleBaseFragment fragment;
        // The last index gets the service page. For example, with 4 titles, positions 0 to 2 are
        // order lists and 3 is service.
        if(position == mTitles.length - 1){
            fragment = MyCustomerServerFragment.getInstance(bundle);
        }else{
            fragment = MyOrderFragment.getInstance(bundle);
        }

        // Stores each fragment as it is created; instantiateItem also stores one the
        // FragmentManager restored.
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the FragmentManager already holds a fragment for this page, the superclass reuses
        // it without calling getItem, so storing it here keeps the map on the live instance.
        Object item = super.instantiateItem(container, position);
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    /**
     * Returns null for a position whose page has not been instantiated yet.
     */
    public Fragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
