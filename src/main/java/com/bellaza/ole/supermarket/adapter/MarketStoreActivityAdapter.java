/*
 * Renders one floor of the market home list, the one with view type 19, as a title row above a
 * banner card. isForViewType routes that type here, and onCreateViewHolder inflates the floor
 * layout and binds its views. onBindViewHolder then reads the floor's template data and sets the
 * title. It wires the title row to open StoreActivity and rebuilds the card container with one
 * inflated banner card, sized from the device width. Tapping the card follows the banner's link
 * and records an analytics event.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.activity.StoreActivity;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketStoreActivityAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * isForViewType compares the incoming view type against this value.
     */
    public static int MARKET_STORE_ACTIVITY_ID=19;
    private Context mContext;

    public MarketStoreActivityAdapter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_STORE_ACTIVITY_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // With a null root, the inflated view gets no layout params from its XML root, and the
        // parent argument goes unused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_store_activity_layout,null);
        return new MarketStoreActivitHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floorItem) {
        MarketStoreActivitHolder ho = (MarketStoreActivitHolder) holder;

        // The floor's data must be a TemplateBean, or this cast throws.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) floorItem.getData();
        // A missing title becomes an empty string, so a recycled holder does not show the previous
        // floor's title.
        ho.tv_mdhd_title.setText(templateBean.getTitle()!=null? templateBean.getTitle().getContent():"");
        ho.tv_mdhd_title.getPaint().setFakeBoldText(true);
        // The title row always opens StoreActivity; the event is logged only when both the title
        // and its link exist, using the title text and the link value.
        ho.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, StoreActivity.class));
                if(templateBean.getTitle()!=null && templateBean.getTitle().getLinkTo() != null){
                    UmengEventUtils.storeActivitiesFloor(
                            mContext.getString(R.string.event_pagename_market),
                            templateBean.getTitle().getContent(),
                            templateBean.getTitle().getLinkTo().getValue());
                }


            }
        });
        // Wrapping the single banner in a one-element list makes the loop below run exactly once,
        // with data the same object as bean.
        final MarketIndexDataResopnse.FlashSaleBannerBean bean = templateBean.getData().getBanner();
        List<MarketIndexDataResopnse.FlashSaleBannerBean> list = new ArrayList<>();
        list.add(bean);

        if (ho.ll_mdhd_layout != null) {
            // Holders are recycled, so the cards from an earlier bind are removed first; without
            // this, each bind would append another card.
            ho.ll_mdhd_layout.removeAllViews();
        }

        if (list != null) {
            for (final MarketIndexDataResopnse.FlashSaleBannerBean data :list ) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_activity_layout, null);

                // This same params object is passed again to addView below.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(lp);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no link, a tap does nothing and no event is logged.
                        OleLinkToBean linkTo = bean.getLinkTo();
                        if(linkTo == null){
                            return ;
                        }
                        OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                        // Navigates with the banner image URL, then logs the image URL and the
                        // resolved link value.
                        linkToBean.LinkToActivity(mContext, false, data.getImgUrl());
                        UmengEventUtils.storeActivitiesFloor(
                                mContext.getString(R.string.event_pagename_market),
                                bean.getImgUrl(),linkToBean.getValue());
                    }
                });


                LinearLayout ll_store_activity_layout = (LinearLayout) view.findViewById(R.id.ll_store_activity_layout);
                //商店活动页
                ImageView iv_shop_bg = (ImageView)view.findViewById(R.id.iv_shop_bg);
                ImageView iv_shop = (ImageView)view.findViewById(R.id.iv_shop);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_shop_bg.getLayoutParams();
                // Sizes scale a 750-wide design to the device width, multiplying before dividing.
                // For a 1080 px screen: height 1080*589/750 = 848.16, truncated to 848; width
                // 1080*723/750 = 1041.12, truncated to 1041.
                layoutParams.height = BaseApplication.getDeviceWidth() * 589/750;
                layoutParams.width = BaseApplication.getDeviceWidth() * 723/750;
              
                // The 15 dp side margins are added on top of the scaled width.
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext,15f);
                layoutParams.rightMargin = DisplayUtil.dip2px(mContext,15f);
                iv_shop_bg.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_shop.getLayoutParams();
                // The inner image is smaller than its background. At 1080 px: height 1080*544/750
                // = 783, width 1080*670/750 = 964.8, truncated to 964.
                layoutParams1.height = BaseApplication.getDeviceWidth() * 544/750;
                layoutParams1.width = BaseApplication.getDeviceWidth() * 670/750;
                iv_shop.setLayoutParams(layoutParams1);

                // The image is center-cropped first and then given 4 dp rounded corners, so the
                // rounding applies to the cropped frame.
                Glide.with(mContext)
                        .load(data.getImgUrl())
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext),
                                new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))})
                        .into(iv_shop);

                ho.ll_mdhd_layout.addView(view, lp);
            }
        }
    }


    /**
     * The three fields are filled by the Butter Knife binding when the holder is constructed.
     */
    public class MarketStoreActivitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mdhd_title)
        TextView tv_mdhd_title;
        @BindView(R.id.ll_mdhd_layout)
        LinearLayout ll_mdhd_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        public MarketStoreActivitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
