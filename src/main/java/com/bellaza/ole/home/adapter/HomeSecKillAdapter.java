/*
 * Drives the seckill floor of a home-page RecyclerView. For view type 12 it inflates a holder with
 * a title bar and a ConvenientBanner, and on bind it feeds the floor's SeckillBean list to the
 * banner, with one XSMSItemHolderView page per item. Each page shows the name, the prices, a
 * delivery badge, an overlay that depends on getSeckillSock(), a per-person limit and a one-second
 * countdown to the item's end time, and a click opens the product detail screen. The outer holder
 * keeps every page holder it creates, so the next bind can cancel their timers before the banner
 * gets new pages. Page holders share the adapter's Context and time map.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页商城模块 秒杀专区
 */

public class HomeSecKillAdapter implements IDelegateAdapter<NewFloorItem> {


    /**
     * Used for inflation, Glide, string lookups and starting activities, and page holders read it
     * as well.
     */
    private Context mContext;

    /**
     * Remaining milliseconds per product id, overwritten on every countdown tick and shared by all
     * pages of this adapter.
     */
    private Map<String, Long> time = new HashMap<>();

    public HomeSecKillAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_seckill_layout, null);
        return new HomeSeckillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final HomeSeckillViewHolder xsmsViewHolder = (HomeSeckillViewHolder) holder;

        // data.getData() must be a TemplateBean, and any other type throws ClassCastException
        // here.
        final NewHomePageDataResopnse.TemplateBean status = (NewHomePageDataResopnse.TemplateBean) data.getData();

        // This list may be null; the size check below covers that case for the indicator.
        final List<NewHomePageDataResopnse.SeckillBean> seckillBeanList = status.getData().getItems();
        // Timers are cancelled before the list is cleared, because afterwards the old page holders
        // can't be reached and their timers would keep writing to views of the rebound holder.
        for (XSMSItemHolderView itemHolder : xsmsViewHolder.itemHolders) {
            itemHolder.cancelCountDown();
        }
        xsmsViewHolder.itemHolders.clear();
        // The creator records each page holder it builds in itemHolders, and that record is what
        // the loop above cancels on the next bind.
        xsmsViewHolder.xsms_layout.setPages(new CBViewHolderCreator<XSMSItemHolderView>() {
            @Override
            public XSMSItemHolderView createHolder() {
                XSMSItemHolderView itemHolder = new XSMSItemHolderView();
                xsmsViewHolder.itemHolders.add(itemHolder);
                return itemHolder;
            }
        }, seckillBeanList).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        xsmsViewHolder.xsms_layout.setManualPageable(true);
        // With looping off, swiping stops at the first and last item.
        xsmsViewHolder.xsms_layout.setCanLoop(false);
        xsmsViewHolder.xsms_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // The indicator set above is overridden here. Dots show only for two or more items, so a
        // null or one-item list hides them and a three-item list shows them.
        if (seckillBeanList != null && seckillBeanList.size() > 1) {
            xsmsViewHolder.xsms_layout.setPointViewVisible(true);
        } else {
            xsmsViewHolder.xsms_layout.setPointViewVisible(false);
        }

        if (status.getTitle() != null) {
            // If the title is null or empty, the view keeps whatever text it already had.
            if (!TextUtils.isEmpty(status.getTitle().getContent())) {
                xsmsViewHolder.tv_xsms_title.setText(status.getTitle().getContent());
            }
        }
        xsmsViewHolder.tv_xsms_title.getPaint().setFakeBoldText(true);

        xsmsViewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation does not depend on the title: every click builds a bean with page
                // type "secKillList" and launches it.
                OleLinkToBean itemBean = new OleLinkToBean();
                itemBean.setPageType("secKillList");
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(itemBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                // The analytics event is sent only when both the title and its link target exist,
                // because it reads getLinkTo().getValue().
                if(status.getTitle()!=null&&status.getTitle().getLinkTo()!=null){
                    UmengEventUtils.seckillFloor(mContext.getString(R.string.event_pagename_home),status.getTempId(),status.getTitle().getContent(),status.getTitle().getLinkTo().getValue());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only view type 12 is claimed by this delegate.
        return 12 == viewType;
    }

    public static class HomeSeckillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.xsms_layout)
        ConvenientBanner xsms_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        /**
         * Page holders created by the banner for this holder; the list grows as pages are built
         * and is emptied on each bind.
         */
        final List<XSMSItemHolderView> itemHolders = new ArrayList<>();

        public HomeSeckillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A non-static inner class, so it can use the adapter's mContext and time map. There is one
     * instance per banner page, and createView must run before UpdateUI because createView binds
     * the fields.
     */
    public class XSMSItemHolderView implements Holder<NewHomePageDataResopnse.SeckillBean> {
        @BindView(R.id.iv_xsms_goods_image)
        ImageView ivXsmsGoodsImage;
        @BindView(R.id.tv_xsms_goods_price)
        TextView tvXsmsGoodsPrice;
        @BindView(R.id.tv_xsms_goods_price_market)
        TextView tv_xsms_goods_price_market;
        @BindView(R.id.tv_xsms_goods_name)
        TextView tvXsmsGoodsName;
        @BindView(R.id.tv_xsms_time)
        TextView tv_xsms_time;
        @BindView(R.id.tv_xsms_goods_now)
        TextView tvXsmsGoodsNow;
        @BindView(R.id.tv_xsms_goods_follow)
        TextView tvXsmsGoodsFollow;
        @BindView(R.id.tx_limt)
        TextView tx_limt;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.rl_mgl)
        ImageView rl_mgl;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;

        /**
         * Countdown for the item this page currently shows; null when none is running.
         */
        private CountDownTimer mCountDownTimer;

        /**
         * Does nothing when no timer exists; afterwards mCountDownTimer is always null.
         */
        private void cancelCountDown() {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_home_xsms_item_layout, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.SeckillBean data) {
            tvXsmsGoodsName.setText(data.getProductName());
            tvXsmsGoodsPrice.setText("¥"+ ToolUtils.disposFloatStr(data.getSeckillPrice()));


            // "velocity" and "cityDistribution" each show tcp with a different drawable on tcps,
            // while any other value or null hides tcp.
            if (data.getDisProperCheckBoxGroup() != null) {
                if (data.getDisProperCheckBoxGroup().equals("velocity")) {
                    tcp.setVisibility(View.VISIBLE);
                    tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (data.getDisProperCheckBoxGroup().equals("cityDistribution")) {
                    tcp.setVisibility(View.VISIBLE);
                    tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    tcp.setVisibility(View.GONE);
                }
            } else {
                tcp.setVisibility(View.GONE);
            }

            // rl_mgl is shown when getSeckillSock() is zero or below (0 → visible, 5 → gone).
            if (data.getSeckillSock() <= 0) {
                rl_mgl.setVisibility(View.VISIBLE);
            } else {
                rl_mgl.setVisibility(View.GONE);
            }

            // a is the time left until the end, and aa is 500 ms less. For example, an end 60,000
            // ms ahead gives aa = 59,500, ticking about once a second. An end already passed gives
            // a negative aa, and the timer finishes at once with the end text.
            long a = data.getEndTime() - System.currentTimeMillis();
            long aa = a - 500;
            // An end time of zero or below skips the timer; the image, market price, limit and
            // click handler are still set.
            cancelCountDown();
            // The earlier cancel leaves this page with no running timer, because the holder is
            // rebound as pages change.
            if (data.getEndTime() > 0) {
                mCountDownTimer = new CountDownTimer(aa, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Two pages with the same product id share and overwrite one entry.
                        time.put(data.getProductId(), millisUntilFinished);
                        tv_xsms_time.setText("" + DateTimeUtil.formatMines4(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tv_xsms_time.setText("秒杀活动结束");
                    }
                }.start();
            }

            // Centre-crops the image, then rounds its corners by 4 dp converted to pixels for the
            // device.
            Glide.with(mContext).load(data.getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivXsmsGoodsImage);

            // A null or empty market price hides the struck-through price.
            if (!TextUtils.isEmpty(data.getMarketPrice())) {
                tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                tv_xsms_goods_price_market.setText("¥"+ ToolUtils.disposFloatStr(data.getMarketPrice()));
                // setFlags replaces the paint's flags with exactly strike-through plus anti-alias.
                tv_xsms_goods_price_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_xsms_goods_price_market.setVisibility(View.GONE);
            }
            // A limit above zero shows the count, for example 2 gives "每人限购2件". Otherwise the view
            // is made INVISIBLE, so it still keeps its space in the layout.
            if (data.getUserLimitCount() > 0) {
                tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_limt.setVisibility(View.VISIBLE);
            } else {
                tx_limt.setVisibility(View.INVISIBLE);
            }
            // Opens ProductDetailActivity with productId and pageFrom "templ_1", then logs the
            // click with the product's name and id.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", data.getProductId()).putExtra("pageFrom", "templ_1"));
                    UmengEventUtils.seckillFloor(mContext.getString(R.string.event_pagename_home),"templ_1",data.getProductName(),data.getProductId());
                }
            });
        }
    }
}
