/*
 * Holds a banner row's views in a RecyclerView list. The constructor binds the carousel, the
 * banner container and the swipe layout from the row view by resource id through ButterKnife.
 */
package com.bellaza.ole.merchant.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public  class MerchantShopIndexBannerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_layout)
    public ConvenientBanner banner_layout;
    @BindView(R.id.ll_banners)
    public LinearLayout ll_banners;
    @BindView(R.id.rl_swipe_banner)
    public RelativeLayout rl_swipe_banner;

    public MerchantShopIndexBannerHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
