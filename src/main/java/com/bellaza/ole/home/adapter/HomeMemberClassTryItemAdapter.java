/*
 * Fills a RecyclerView with one card per MemberClassTryBean from the list given to the
 * constructor. onCreateViewHolder inflates the card layout, and the holder binds its views through
 * ButterKnife. onBindViewHolder sizes the card from the device width, loads the item's image with
 * a center crop and 4dp rounded corners, sets title and preface, and wires a click that opens
 * SpecialDeatail1Activity2 and logs an event. The list is held by reference and read again on
 * every bind and every click.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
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
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class HomeMemberClassTryItemAdapter extends RecyclerView.Adapter<HomeMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder> {

    private Context mContext;
    /**
     * Items shown, one per row. It may be null, which getItemCount treats as empty.
     */
    private List<NewHomePageDataResopnse.MemberClassTryBean> bannerBeans;
    private String tempId;

    public HomeMemberClassTryItemAdapter(Context mContext, List<NewHomePageDataResopnse.MemberClassTryBean> bannerBeans, String tempId) {
        this.mContext = mContext;
        this.bannerBeans = bannerBeans;
        this.tempId = tempId;

    }

    @Override
    public MarketGiftAreaTwoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.market_holder_memberclass_item_layout, null);
        MarketGiftAreaTwoItemHolder holder = new MarketGiftAreaTwoItemHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MarketGiftAreaTwoItemHolder holder, final int position) {
        // Sizes are fractions of device width on a 750-wide design. At width 1080, width is
        // 1080*630/750 = 907 and height is 1080*356/750 = 512 after integer division. Multiplying
        // before dividing keeps the fraction from truncating to zero.
        int width = BaseApplication.getDeviceWidth() * 630 / 750;
        int height = BaseApplication.getDeviceWidth() * 356 / 750;
        // The cast requires rl_background to sit inside a LinearLayout in the item layout; any
        // other parent type gives a ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rl_background.getLayoutParams();
        params.width = width;
        params.height = height;
        holder.rl_background.setLayoutParams(params);

        // Likewise img_backgroud must be a child of a RelativeLayout. It is given the same size as
        // the card.
        RelativeLayout.LayoutParams array = (RelativeLayout.LayoutParams) holder.img_backgroud.getLayoutParams();
        array.height = height;
        array.width = width;
        holder.img_backgroud.setLayoutParams(array);
        // Center crop runs before rounding, so the corners, 4dp converted to pixels, are cut from
        // the already cropped bitmap.
        Glide.with(mContext)
                .load(bannerBeans.get(position).getImgUrl())
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))})
                .into(holder.im_big_background);
        holder.tx_title.setText(bannerBeans.get(position).getTitle());
        holder.tx_sub_title.setText(bannerBeans.get(position).getPreface());
        // The listener reads the item at the position captured when this holder was bound. It
        // passes that item's link value as id, its image URL as headUrl and its title; the same
        // title and link value are logged after startActivity is called.
        holder.rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SpecialDeatail1Activity2.class);
                intent.putExtra("id", bannerBeans.get(position).getLinkTo().getValue());
                intent.putExtra("headUrl", bannerBeans.get(position).getImgUrl());
                intent.putExtra("title", bannerBeans.get(position).getTitle());
                mContext.startActivity(intent);
                UmengEventUtils.experienceOfficerFloor(mContext.getString(R.string.event_pagename_home), bannerBeans.get(position).getTitle(), bannerBeans.get(position).getLinkTo().getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the list is never touched when it is absent.
        return bannerBeans == null ? 0 : bannerBeans.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the annotated fields from the item view through the matching binding class.
     */
    public class MarketGiftAreaTwoItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        CardView content;
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.im_head)
        ImageView im_head;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_sub_mame)
        TextView tx_sub_mame;
        @BindView(R.id.im_big_background)
        ImageView im_big_background;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_sub_title)
        TextView tx_sub_title;


        public MarketGiftAreaTwoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
