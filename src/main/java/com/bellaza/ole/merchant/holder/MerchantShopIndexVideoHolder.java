/*
 * Holds the views of a video row: a container, a JzvdStd player and a mask image, bound from the
 * item view in the constructor and left public for outside code to use.
 */
package com.bellaza.ole.merchant.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bellaza.ole.R;

public class MerchantShopIndexVideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_video_container)
    public RelativeLayout rlVideoContainer;
    @BindView(R.id.jz_video)
    public JzvdStd jzvdStd;
    @BindView(R.id.iv_video_mask)
    public ImageView ivVideoMask;

    public MerchantShopIndexVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
