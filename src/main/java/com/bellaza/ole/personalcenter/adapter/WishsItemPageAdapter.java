/*
 * Supplies the pages of a fragment pager, where page 0 is a WishsCollectionFragment and every
 * other position is a WishsShoppingCarFragment. Each new page gets a Bundle with its position and,
 * when given, the list of existing product ids. The adapter remembers the last fragment of each
 * kind that it created, so callers can fetch it.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment;
import com.bellaza.ole.personalcenter.fragment.WishsShoppingCarFragment;

import java.util.ArrayList;

/**
 * 类的介绍:我的收藏滑动页面设置
 */
public class WishsItemPageAdapter extends FragmentPagerAdapter {
    private Context mContext;
    /**
     * Returned as the page count; positions 1 and up all map to the shopping-car fragment.
     */
    private int pageCount;

    private WishsCollectionFragment wishsCollectionFragment;
    private WishsShoppingCarFragment wishsShoppingCarFragment;

    /**
     * Null when the first constructor is used; then no product ids go into the bundle.
     */
    private ArrayList<String> existProductIds;

    public WishsItemPageAdapter(Context mContext, FragmentManager fm, int pageCount) {
        super(fm);
        this.mContext = mContext;
        this.pageCount = pageCount;
    }
    public WishsItemPageAdapter(Context mContext, FragmentManager fm, int pageCount,ArrayList<String> existProductIds) {
        super(fm);
        this.mContext = mContext;
        this.pageCount = pageCount;
        this.existProductIds=existProductIds;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // An empty list is skipped the same way as null.
        if(existProductIds!=null && existProductIds.size()>0){
            bundle.putSerializable("productIds",existProductIds);
        }
        if (position == 0) {
             wishsCollectionFragment = WishsCollectionFragment.getInstance(bundle);
            return wishsCollectionFragment;
        } else {
             wishsShoppingCarFragment = WishsShoppingCarFragment.getInstance(bundle);
            return wishsShoppingCarFragment;
        }
    }

    /**
     * Null until getItem has built page 0 through this adapter.
     */
    public WishsCollectionFragment getWishCollectFragment() {
        return wishsCollectionFragment;
    }

    public WishsShoppingCarFragment getWishsShoppingCarFragment() {
        return wishsShoppingCarFragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
