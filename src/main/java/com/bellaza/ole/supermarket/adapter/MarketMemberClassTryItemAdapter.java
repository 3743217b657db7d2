/*
 * Supplies the cards of the horizontal member-class-try list. Each position reads one
 * MemberClassTryBean for its image URL, title, preface and link. Binding sizes the card to a
 * scaled 630 by 356 box, loads the rounded image with Glide and sets both texts. A tap opens
 * SpecialDeatail1Activity2 with the bean's link value, image and title, then logs an analytics
 * event.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 会员特权体验的item的适配器
 */

public class MarketMemberClassTryItemAdapter extends RecyclerView.Adapter<MarketMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder> {

    /**
     * Held as passed in, not copied; may be null, which getItemCount reports as zero items.
     */
    private List<MarketIndexDataResopnse.MemberClassTryBean> bannerBeans;
    private Context mContext;
    /**
     * tempId is accepted but not stored.
     */
    public MarketMemberClassTryItemAdapter(Context context, List<MarketIndexDataResopnse.MemberClassTryBean> bannerBeans, String tempId){
        this.mContext = context;
        this.bannerBeans = bannerBeans;

    }

    @Override
    public MarketGiftAreaTwoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the card size is set in onBindViewHolder rather than taken
        // from the layout root.
        View  view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_memberclass_item_layout, null);

        return new MarketGiftAreaTwoItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final MarketGiftAreaTwoItemHolder holder, final int position) {
        // Both sides scale from a 750-wide design. At device width 1080, width is 630*1080/750 =
        // 907 px and height is 356*1080/750 = 512 px, keeping roughly the 630:356 ratio.
        int layoutWidth = (630*BaseApplication.getDeviceWidth()) / 750;
        int layoutHeight = (356*BaseApplication.getDeviceWidth()) / 750;
        // The casts require rl_background to sit in a LinearLayout and img_backgroud in a
        // RelativeLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.rl_background.getLayoutParams();
        params.width = layoutWidth;
        params.height = layoutHeight;
        holder.rl_background.setLayoutParams(params);


        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)holder.img_backgroud.getLayoutParams();
        params2.height = layoutHeight;
        params2.width = layoutWidth;
        holder.img_backgroud.setLayoutParams(params2);


        // The image is center-cropped first and then rounded with a 4 dp radius, so the corners
        // are cut from the cropped frame.
        Glide
                .with(mContext)
                .load(bannerBeans.get(position).getImgUrl())
                .transform(new CenterCrop(mContext),
                        new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))

                .into(holder.im_big_background);

        holder.tx_title.setText(bannerBeans.get(position).getTitle());
        holder.tx_sub_title.setText(bannerBeans.get(position).getPreface());

        holder.rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, SpecialDeatail1Activity2.class);
                // A missing link sends a null id extra rather than skipping navigation.
                intent.putExtra("id", bannerBeans.get(position).getLinkTo() != null ? bannerBeans.get(position).getLinkTo().getValue() : null);
                intent.putExtra("headUrl", bannerBeans.get(position).getImgUrl());
                intent.putExtra("title",bannerBeans.get(position).getTitle());
                mContext.startActivity(intent);

                // Logging needs the link value, so cards without a link open the detail page but
                // record no event.
                if(bannerBeans.get(position).getLinkTo() != null ){
                    UmengEventUtils.experienceOfficerFloor( mContext.getString(R.string.event_pagename_market),bannerBeans.get(position).getTitle(),bannerBeans.get(position).getLinkTo().getValue());
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return bannerBeans == null ? 0 : bannerBeans.size();
    }


    public class MarketGiftAreaTwoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        CardView content ;

        @BindView(R.id.rl_background)
        RelativeLayout rl_background ;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud ;

        @BindView(R.id.im_head)
        ImageView im_head;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_sub_mame)
        TextView tx_sub_mame;
        @BindView(R.id.im_big_background)
        ImageView im_big_background ;


        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_sub_title)
        TextView tx_sub_title;

        public MarketGiftAreaTwoItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind( this, itemView);

        }

    }
}
