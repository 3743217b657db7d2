/*
 * Feeds a RecyclerView with recommended-content cards built from a list of
 * MarketIndexDataResopnse.GoodCommend items. Each bind sizes the card's images and title bar as
 * fixed fractions of the device width, loads the main image with rounded corners via Glide, and
 * fills in the title, the counts and a subtitle that depends on the item's type. A column logo is
 * shown only for two type names, and it loads asynchronously, so the bound item is stored as a tag
 * on the logo view and checked when the bitmap arrives. A tap on the card opens the item's link
 * and records an analytics event tagged with tempId.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class GoodCommendScaleAdapter extends RecyclerView.Adapter<GoodCommendScaleAdapter.GoodCommendScaleViewHolder> {

    private Context mContext;
    private List<MarketIndexDataResopnse.GoodCommend> list;
    /**
     * Identifier that is passed unchanged into every click event and is not used for display.
     */
    private String tempId;

    public GoodCommendScaleAdapter(Context context, List<MarketIndexDataResopnse.GoodCommend> datalistA, String tempId) {
        mContext = context;
        list = datalistA;
        this.tempId = tempId;
    }

    @Override
    public GoodCommendScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_goodcommend_sacle_layout, null);
        return new GoodCommendScaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodCommendScaleViewHolder holder, int position) {
        // A null list makes getItemCount return zero, so binding is only requested for positions
        // inside a non-null list.
        final MarketIndexDataResopnse.GoodCommend data = list.get(position);
        RelativeLayout.LayoutParams paramsBack = (RelativeLayout.LayoutParams) holder.iv_market_home_hw_image_bg.getLayoutParams();
        // Sizes scale with the device width, with integer division dropping fractions. At a width
        // of 1080 px the background becomes 1080*428/750 = 616 px high and 1080*680/750 = 979 px
        // wide. The casts require the image's parent to be a RelativeLayout.
        paramsBack.height = BaseApplication.getDeviceWidth() * 428 / 750;
        paramsBack.width = BaseApplication.getDeviceWidth() * 680 / 750;
        holder.iv_market_home_hw_image_bg.setLayoutParams(paramsBack);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivMarketHomeHwImage.getLayoutParams();
        params.height = BaseApplication.getDeviceWidth() * 382 / 750;
        params.width = BaseApplication.getDeviceWidth() * 670 / 750;
        // The top margin is 15 dp converted to pixels through the display density, for example 45
        // px at density 3.0. The cast truncates any fraction.
        params.topMargin = (int) (15.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        holder.ivMarketHomeHwImage.setLayoutParams(params);

        Glide.with(mContext).load(data.getImgUrl())
                .transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                .into(holder.ivMarketHomeHwImage);

        // The title bar gets the same 670/750 width as the main image, so the two line up.
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) holder.ll_title.getLayoutParams();
        lParams.width = BaseApplication.getDeviceWidth() * 670 / 750;
        holder.ll_title.setLayoutParams(lParams);
        holder.tvMarketHomeHwTitle.setText(data.getTitle());

        holder.tvMarketHomeHwLlcs.setText(data.getViewcount() + "");
        holder.tvMarketHomeHwScs.setText(data.getLikecount() + "");


        // Items of type goodThingPage show their time on this line. Every other type, including a
        // null type name, shows the description.
        if ("goodThingPage".equals(data.getTypename())) {
            holder.tvMarketHomeHwQzsj.setText(data.getTime());
        } else {
            holder.tvMarketHomeHwQzsj.setText(data.getDescription());
        }

        // The bound item is kept on the logo view so the asynchronous callback below can tell
        // whether this holder still shows the same item. The comparison is by reference, not by
        // equals.
        holder.im_logo.setTag(R.id.im_logo, data);
        // Cancels any logo request Glide still has attached to this view from an earlier binding
        // of the recycled holder.
        Glide.clear(holder.im_logo);
        // Only articlePage and goodThingPage items get a logo. All others hide it with GONE so it
        // takes no space.
        if ("articlePage".equals(data.getTypename())||"goodThingPage".equals(data.getTypename())) {
            holder.im_logo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getColumnLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The holder may have been rebound to another item while the bitmap loaded.
                    // Applying the result then would put this item's logo on a different row.
                    if (holder.im_logo.getTag(R.id.im_logo) != data) {
                        return;
                    }
                    // The logo box is sized from the device width, for example 1080*136/750 = 195
                    // px high and 1080*126/750 = 181 px wide. After sizing, the same URL is loaded
                    // a second time, straight into the view.
                    int heightImage = BaseApplication.getDeviceWidth() * 136 / 750;
                    int widthImage = BaseApplication.getDeviceWidth() * 126 / 750;
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.im_logo.getLayoutParams();
                    lp.height = heightImage;
                    lp.width = widthImage;
                    holder.im_logo.setLayoutParams(lp);
                    Glide.with(mContext).load(data.getColumnLogo()).asBitmap().into(holder.im_logo);
                }
            });
        } else {
            holder.im_logo.setVisibility(View.GONE);
        }


        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a link ignore the tap and record no event.
                OleLinkToBean linkTo = data.getLinkTo();
                if (linkTo == null) {
                    return;
                }
                // The return value of the conversion is not read, so only its effects on linkTo
                // itself reach the navigation call below.
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext, false);
                // The event is sent after navigation has been started. It carries the market page
                // name, tempId, the item title and the link value.
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_market),
                        tempId, data.getTitle(), linkTo.getValue());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == list ? 0 : list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every field. All lookups are required, so the
     * fields are non-null once construction succeeds.
     */
    public class GoodCommendScaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_market_home_hw_image_bg)
        ImageView iv_market_home_hw_image_bg;
        @BindView(R.id.iv_market_home_hw_image)
        ImageView ivMarketHomeHwImage;

        @BindView(R.id.tv_market_home_hw_title)
        TextView tvMarketHomeHwTitle;
        @BindView(R.id.tv_market_home_hw_qzsj)
        TextView tvMarketHomeHwQzsj;
        @BindView(R.id.tv_market_home_hw_llcs)
        TextView tvMarketHomeHwLlcs;
        @BindView(R.id.tv_market_home_hw_scs)
        TextView tvMarketHomeHwScs;
        @BindView(R.id.im_logo)
        ImageView im_logo;
        @BindView(R.id.rl_content)
        LinearLayout rl_content;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        public GoodCommendScaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
