package com.bellaza.ole.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bellaza.ole.merchant.fragment.MerchantShopIndexProductFragment;

import java.util.List;

/**
 * Pages of the recommended-products block of a merchant's shop index: one product list fragment
 * per title, the holder's lists read live so notifyDataSetChanged follows their changes.
 */
public class MechantRecomandProductPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titleList;
    private List<MerchantShopIndexProductFragment> fragments;

    public MechantRecomandProductPagerAdapter(FragmentManager fm, List<String> titleList, List<MerchantShopIndexProductFragment> fragments) {
        super(fm);
        this.titleList = titleList;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList != null && position < titleList.size() ? titleList.get(position) : "";
    }
}
