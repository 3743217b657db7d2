/*
 * Builds every tab of a pager from the same MemberClassVideoListFragment and tells the tabs apart
 * with the argument "param0": "1" for position 0 and "2" for every other position. The tab count
 * and titles come from the resource id array. Each created fragment is kept in a map so it can be
 * fetched again by position.
 */
package com.bellaza.ole.memberclass.adapter.pageadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellaza.ole.memberclass.fragment.MemberClassVideoListFragment;

import java.util.HashMap;
import java.util.Map;

public class MemberClassVideoPageAdapter extends FragmentPagerAdapter {
    /**
     * Entries exist only for positions getItem has built on this adapter; others map to null.
     */
    private Map<Integer,Fragment> fragmentMap = new HashMap<>();
    private int[] mTitles;
    private Context context;

    public MemberClassVideoPageAdapter(Context context, FragmentManager fm, int[] titles) {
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
        return context.getString(mTitles[position]);
    }

    @Override
    public Fragment getItem(int position) {
        MemberClassVideoListFragment fragment = null;
        Bundle params = new Bundle();
        if (position == 0) {
            // Positions 1, 2 and so on all receive "2", so only two distinct argument sets exist.
            params.putString("param0","1");
            fragment = MemberClassVideoListFragment.getInstance(params);
        }else {
            params.putString("param0","2");
            fragment = MemberClassVideoListFragment.getInstance(params);
        }
        fragmentMap.put(position,fragment);
        return fragment;
    }

    public Fragment getFragment(int position){
        return fragmentMap.get(position);
    }

}
