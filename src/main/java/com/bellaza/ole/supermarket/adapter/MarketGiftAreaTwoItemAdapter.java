/*
 * Supplies the cards for the horizontal row in a gift-area floor, one per banner in the list it is
 * given. Each bind sizes the card from the device width and loads the banner image with cropped,
 * rounded corners. It sets the banner description as the caption. Tapping a card follows the
 * banner's link and logs an analytics event tagged with the template id.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 类描述：生活超市，礼赠专区二， 子项目的适配器
 */

public class MarketGiftAreaTwoItemAdapter extends RecyclerView.Adapter<MarketGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder> {
    private Context mContext;
    /**
     * Holds the list passed in by the floor delegate. A null list counts as zero items.
     */
    private List<MarketIndexDataResopnse.FlashSaleBannerBean> bannerBeans;

    private String tempId;

    public MarketGiftAreaTwoItemAdapter(Context mContext, List<MarketIndexDataResopnse.FlashSaleBannerBean> bannerBeans,String tempId) {
        this.mContext = mContext;
        this.bannerBeans = bannerBeans;
        this.tempId = tempId;
    }

    @Override
    public MarketGiftAreaTwoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gitf_area_two_item_layout, null);
        return new MarketGiftAreaTwoItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MarketGiftAreaTwoItemHolder holder, final int position) {

        // Card size scales against 750 units of device width. On a 1080 px screen this gives
        // 1080*310/750 = 446 px wide and 1080*174/750 = 250 px high, after integer division.
        final int mWidth = (BaseApplication.getDeviceWidth() * 310 / 750);
        final int mHeight = (BaseApplication.getDeviceWidth() * 174 / 750);
        // rl_background must sit inside a LinearLayout and img_backgroud inside a RelativeLayout,
        // or these casts throw.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rl_background.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        holder.rl_background.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) holder.img_backgroud.getLayoutParams();
        linearLayoutParams.height = mHeight;
        linearLayoutParams.width = mWidth;
        holder.img_backgroud.setLayoutParams(linearLayoutParams);

        // Center-crop runs before the 4 dp corner rounding, so the corners are cut on the cropped
        // image that fills the card.
        Glide.with(mContext).load(bannerBeans.get(position).getImgUrl()).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))}).into(holder.img_backgroud);

        holder.tx_title.setText(bannerBeans.get(position).getDescription());

        holder.rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the position from bind time. A banner with no link makes the
                // tap do nothing.
                OleLinkToBean oleLinkToBean = bannerBeans.get(position).getLinkTo() == null ? null : OleLinkToBean.convertToLinkToBean(bannerBeans.get(position).getLinkTo());
                if (oleLinkToBean != null){
                    oleLinkToBean.LinkToActivity(mContext, false);
                    // The event label is the banner's image URL, not its description.
                    UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market),tempId,bannerBeans.get(position).getImgUrl(),oleLinkToBean.getValue());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no card is bound and the list is never read.
        return bannerBeans == null ?0 :bannerBeans.size();
    }

    public class MarketGiftAreaTwoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_background)
        RelativeLayout rl_background;

        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;

        @BindView(R.id.tx_title)
        TextView tx_title;

        public MarketGiftAreaTwoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
