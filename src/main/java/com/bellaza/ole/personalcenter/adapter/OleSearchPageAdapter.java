package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellaza.ole.personalcenter.fragment.MerchantSearchProductFragment;
import com.bellaza.ole.personalcenter.fragment.OleSearchProductFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Search result pages, one per string resource id in titles: the last page searches the merchants'
 * goods, every other page the store's own goods.
 */
public class OleSearchPageAdapter extends FragmentPagerAdapter {

    private int[] mTitles;
    private Context context;
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public OleSearchPageAdapter(Context context, FragmentManager fm, int[] titles) {
        super(fm);
        this.context = context;
        this.mTitles = titles;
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
        Fragment fragment;
        if (position == mTitles.length - 1) {
            fragment = MerchantSearchProductFragment.getInstance(bundle);
        } else {
            fragment = OleSearchProductFragment.getInstance(bundle);
        }
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        fragmentMap.put(position, (Fragment) item);
        return item;
    }

    /** The fragment made or restored for position, or null if it has not been shown yet. */
    public Fragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
