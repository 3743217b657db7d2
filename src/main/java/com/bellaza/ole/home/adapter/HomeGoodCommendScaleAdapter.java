/*
 * Feeds a RecyclerView with recommendation cards, one card per GoodCommend entry.
 * onCreateViewHolder inflates the card layout and the holder binds its views. onBindViewHolder
 * sizes the background, picture and title row from the device width, fills the texts and loads the
 * picture with rounded corners. It shows a column logo only for article and good-thing entries,
 * and wires a click that opens the entry's link and reports it with the floor id given to the
 * constructor. Each holder remembers the entry it was last bound to, so a late logo load for a
 * recycled holder is dropped.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 1操作比例一样的瀑布流布局
 */
public class HomeGoodCommendScaleAdapter extends RecyclerView.Adapter<HomeGoodCommendScaleAdapter.GoodCommendScaleViewHolder> {
    private Context mContext;
    /**
     * Entries are shown in list order. A null list gives zero items rather than an error.
     */
    private List<NewHomePageDataResopnse.GoodCommend> list;
    /**
     * This floor id is only passed on to the click tracking event.
     */
    private String mFloorId;

    public HomeGoodCommendScaleAdapter(Context mContext, List<NewHomePageDataResopnse.GoodCommend> list, String floorId) {
        this.mContext = mContext;
        this.list = list;
        this.mFloorId = floorId;
    }

    @Override
    public GoodCommendScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's own layout attributes from XML are
        // not applied. The child views' parameters that onBindViewHolder casts still come from
        // their parent layouts.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.market_goodcommend_sacle_layout, null);
        GoodCommendScaleViewHolder viewHolder = new GoodCommendScaleViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GoodCommendScaleViewHolder holder, int position) {

        final NewHomePageDataResopnse.GoodCommend data = list.get(position);
        // This is recorded before any asynchronous work so the logo callback below can tell
        // whether this holder still shows the same entry.
        holder.boundData = data;
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) holder.iv_market_home_hw_image_bg.getLayoutParams();
        // Sizes scale with the device width against a 750-unit design width. Multiplying before
        // dividing keeps integer precision: a width of 1080 gives a height of 1080*428/750 = 616
        // and a width of 979.
        lp1.height = BaseApplication.getDeviceWidth() * 428 / 750;
        lp1.width = BaseApplication.getDeviceWidth() * 680 / 750;
        holder.iv_market_home_hw_image_bg.setLayoutParams(lp1);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivMarketHomeHwImage.getLayoutParams();
        lp.height = BaseApplication.getDeviceWidth() * 382 / 750;
        lp.width = BaseApplication.getDeviceWidth() * 670 / 750;
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // A fixed 15 dp top inset is converted to pixels and truncated; density 3 gives 45.
        lp.topMargin = (int) (15.0 * density);
        holder.ivMarketHomeHwImage.setLayoutParams(lp);

        Glide.with(mContext)
                .load(data.getImgUrl())
                .transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))//圆角
                .into(holder.ivMarketHomeHwImage);

        //TitleLayout
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) holder.ll_title.getLayoutParams();
        // The title row takes the picture's width, 964 px on a 1080-wide screen, so the text lines
        // up with the image edges.
        ll.width = BaseApplication.getDeviceWidth() * 670 / 750;
        holder.ll_title.setLayoutParams(ll);

        holder.tvMarketHomeHwTitle.setText(data.getTitle());
        // Concatenating with an empty string makes setText receive text, whatever type the counts
        // have.
        holder.tvMarketHomeHwLlcs.setText(data.getViewcount() + "");
        holder.tvMarketHomeHwScs.setText(data.getLikecount() + "");

        // The literal comes first, so a null type name falls to the description branch instead of
        // throwing.
        if ("goodThingPage".equals(data.getTypename())) { //   好物详情   显示时间字段
            holder.tvMarketHomeHwQzsj.setText(data.getTime());
        } else {//其他页面显示描述
            holder.tvMarketHomeHwQzsj.setText(data.getDescription());
        }


        // Visibility is set in both branches because a recycled holder may still have the logo
        // state from its previous entry.
        if ("articlePage".equals(data.getTypename()) || "goodThingPage".equals(data.getTypename())) {
            holder.im_logo.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(data.getColumnLogo())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The holder may have been rebound to another entry while the logo
                            // downloaded. Comparing by identity with the captured entry discards
                            // such stale results.
                            if (holder.boundData != data) {
                                return;
                            }

                            // The logo box is scaled like the other views; a 1080-wide screen
                            // gives 195 px high by 181 px wide.
                            int h = BaseApplication.getDeviceWidth() * 136 / 750;
                            int w = BaseApplication.getDeviceWidth() * 126 / 750;
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.im_logo.getLayoutParams();
                            lp.height = h;
                            lp.width = w;
                            holder.im_logo.setLayoutParams(lp);

                            // The first load only signals that the bitmap is available. This
                            // second load puts it into the logo view after the box has been sized.
                            Glide.with(mContext)
                                    .load(data.getColumnLogo())
                                    .asBitmap()
                                    .into(holder.im_logo);//设置控件
                        }
                    });

        } else {
            holder.im_logo.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a click always uses the entry captured for
        // this position.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    NewHomePageDataResopnse.GoodCommend item = data;
                    OleLinkToBean oleLinkToBean = item.getLinkTo();
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    oleLinkToBean.LinkToActivity(mContext, false);

                    //umeng:value recommendFloor 1、首页名称2、楼层ID（编号）3、title(楼层坑位里面出现的的title)、对应图片的内容id(banner作为楼层封面的时候为空)
                    UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home), mFloorId, item.getTitle(), oleLinkToBean.getValue());

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the card's views, which ButterKnife fills during construction, plus the entry last
     * bound to this holder.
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
        /**
         * It is compared only by reference and stays null until the first bind.
         */
        NewHomePageDataResopnse.GoodCommend boundData;

        public GoodCommendScaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


    }
}
