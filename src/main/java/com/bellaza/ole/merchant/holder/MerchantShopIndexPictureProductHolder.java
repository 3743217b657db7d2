/*
 * Holds the views of a product row with a picture: the swipe layout, background image, carousel
 * and nested product list, all bound by id through ButterKnife when the holder is constructed.
 */
package com.bellaza.ole.merchant.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class MerchantShopIndexPictureProductHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_swipe)
    public RelativeLayout rl_swipe;
    @BindView(R.id.img_background)
    public ImageView img_background;
    @BindView(R.id.banner_layout)
    public ConvenientBanner banner_layout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public MerchantShopIndexPictureProductHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
