/*
 * Maps pager positions to the refund and return fragments and resolves tab labels from the string
 * resource ids in titles; the page count comes from titles, not from the two fragment kinds.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellaza.ole.personalcenter.fragment.RefundFragment;
import com.bellaza.ole.personalcenter.fragment.SalesReturnFragment;

/**
 * The two pages of the refund / return screen: refunds first, returns second.
 */
public class RefundAndAfSaleAdapter extends FragmentPagerAdapter {

    private int[] mTitles;
    private Context context;

    public RefundAndAfSaleAdapter(Context context, FragmentManager fm, int[] titles) {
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
        // Only position 0 is refunds; every other position, including any beyond 1 if titles has
        // more entries, gets a return fragment.
        if (position == 0) {
            return RefundFragment.getInstance();
        }
        return SalesReturnFragment.getInstance();
    }
}
