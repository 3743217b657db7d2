/*
 * Feeds a tab pager with two fragment kinds: position 0 gets an ApplyClassListFragment and any
 * higher position gets a CollectClassListFragment, each from an empty Bundle. Tab count and titles
 * come from the string resource id array given to the constructor. Every fragment getItem returns
 * is also put in a map for lookup by position.
 */
package com.bellaza.ole.memberclass.adapter.pageadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.memberclass.fragment.ApplyClassListFragment;
import com.bellaza.ole.memberclass.fragment.CollectClassListFragment;

import java.util.HashMap;
import java.util.Map;

public class MemberClassPageAdapter extends FragmentPagerAdapter {
    /**
     * Holds only what getItem created on this instance, so getFragment gives null for any other
     * position.
     */
    private Map<Integer,Fragment> fragmentMap = new HashMap<>();
    private int[] mTitles;
    private Context context;

    public MemberClassPageAdapter(Context context, FragmentManager fm, int[] titles) {
        super(fm);
        this.context = context;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Looks up the resource id at this index, so a null title array gives no pages at all.
        return context.getString(mTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        OleBaseFragment fragment = null;
        Bundle params = new Bundle();
        if (position == 0) {
            fragment = ApplyClassListFragment.getInstance(params);
        }else {
            fragment = CollectClassListFragment.getInstance(params);
        }
        fragmentMap.put(position,fragment);
        return fragment;
    }

    public Fragment getFragment(int position){
        return fragmentMap.get(position);
    }

}
