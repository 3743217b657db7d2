/*
 * Supplies the points pager: each entry of titles is a string resource id that gives a tab label,
 * and getItem builds one PointClassfiyFragment per tab with its index and the member id in its
 * arguments. FragmentPagerAdapter calls getItem only when no fragment exists yet for that
 * position.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellaza.ole.personalcenter.fragment.PointClassfiyFragment;

/**
 * The points pages (all / earned / used): one PointClassfiyFragment per title, told its position
 * and the member whose points it lists.
 */
public class PointPagerAdapter extends FragmentPagerAdapter {

    /**
     * String resource ids, one per page; null means no pages.
     */
    private int[] mTitles;
    private Context context;
    private String memberId;

    public PointPagerAdapter(Context context, FragmentManager fm, int[] titles, String memberId) {
        super(fm);
        this.context = context;
        this.mTitles = titles;
        this.memberId = memberId;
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
        // Every page gets the same member id; only the position differs.
        bundle.putString("memberId", memberId);
        return PointClassfiyFragment.getInstance(bundle);
    }
}
