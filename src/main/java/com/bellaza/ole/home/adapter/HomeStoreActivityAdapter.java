/*
 * Renders the store-activity floor of the home list: a bold title row and a single full-width
 * banner card built from the template's banner. Tapping the title always opens StoreActivity and,
 * when a title link exists, sends an analytics event. Each bind empties the container, then
 * inflates one card whose background and image are sized from the device width and whose tap
 * follows the banner's link. The adapter answers only for view type 15.
 */
package com.bellaza.ole.home.adapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.supermarket.activity.StoreActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.bellaza.ole.home.adapter
 * @Description: 门店活动
 */
public class HomeStoreActivityAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeStoreActivityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.market_holder_store_activity_layout, null);
        return new MarketStoreActivitHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        MarketStoreActivitHolder viewHolder = (MarketStoreActivitHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // A missing title clears the text, so nothing from the previous bind is left showing.
        viewHolder.tv_mdhd_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tv_mdhd_title.getPaint().setFakeBoldText(true);

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap always opens StoreActivity; the analytics event is sent only when both
                // the title and its link are present.
                mContext.startActivity(new Intent(mContext, StoreActivity.class));
                if (templateBean.getTitle() != null && templateBean.getTitle().getLinkTo() != null) {
                    UmengEventUtils.storeActivitiesFloor(mContext.getString(R.string.event_pagename_home),
                            templateBean.getTitle().getContent(), templateBean.getTitle().getLinkTo().getValue());
                }
            }
        });

        final NewHomePageDataResopnse.FlashSaleBannerBean banner = templateBean.getData().getBanner();
        // The list always holds exactly the one banner, so the loop below adds a single item view.
        List<NewHomePageDataResopnse.FlashSaleBannerBean> lists = new ArrayList<>();
        lists.add(banner);
        if (viewHolder.ll_mdhd_layout != null) {
            // Clearing first keeps a rebound holder from stacking item views left over from
            // earlier binds.
            viewHolder.ll_mdhd_layout.removeAllViews();
        }
        if (lists != null) {
            for (final NewHomePageDataResopnse.FlashSaleBannerBean data : lists) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_activity_layout, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                .MATCH_PARENT);
                view.setLayoutParams(params);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap follows the banner's link and passes the image URL along; with
                        // no link it returns before the event is sent.
                        OleLinkToBean linkTo = banner.getLinkTo();
                        if(linkTo == null){
                            return;
                        }
                        OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                        oleLinkToBean.LinkToActivity(mContext, false, data.getImgUrl());
                        UmengEventUtils.storeActivitiesFloor(mContext.getString(R.string.event_pagename_home), data.getImgUrl(),data.getLinkTo().getValue());
                    }
                });

                LinearLayout linearLayout = view.findViewById(R.id.ll_store_activity_layout);
                ImageView iv_shop_bg = view.findViewById(R.id.iv_shop_bg);
                ImageView iv_shop = view.findViewById(R.id.iv_shop);

                // Sizes scale with device width against a 750-wide base, integer division dropping
                // fractions. For a width of 1080, the background becomes 1041 wide by 848 high,
                // with 15 dp margins on each side.
                RelativeLayout.LayoutParams preParams = (RelativeLayout.LayoutParams) iv_shop_bg.getLayoutParams();
                preParams.height = BaseApplication.getDeviceWidth() * 589 / 750;
                preParams.width = BaseApplication.getDeviceWidth() * 723 / 750;
                preParams.leftMargin = DisplayUtil.dip2px(mContext, 15);
                preParams.rightMargin = DisplayUtil.dip2px(mContext, 15);
                iv_shop_bg.setLayoutParams(preParams);

                RelativeLayout.LayoutParams preParams1 = (RelativeLayout.LayoutParams) iv_shop.getLayoutParams();
                // At a width of 1080 the image becomes 964 wide by 783 high, a little smaller than
                // the background behind it.
                preParams1.height = BaseApplication.getDeviceWidth() * 544 / 750;
                preParams1.width = BaseApplication.getDeviceWidth() * 670 / 750;
                iv_shop.setLayoutParams(preParams1);
                Glide.with(mContext).
                        load(data.getImgUrl()).
                        transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                        .into(iv_shop);
                // Added with the same match-parent params already set on the view above.
                viewHolder.ll_mdhd_layout.addView(view, params);

            }
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        return 15 == viewType;
    }

    /**
     * Inner class; ButterKnife fills its three fields from the inflated floor layout.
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
            ButterKnife.bind(this, itemView);
        }
    }
}
