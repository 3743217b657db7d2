/*
 * Renders a list of seckill goods. Each row shows the name, a delivery badge, the flash price, a
 * struck-through market price, an image shown when stock is zero or less, a per-user limit and a
 * live countdown to the item's end time. Each holder keeps at most one CountDownTimer:
 * onBindViewHolder cancels the previous one before starting another, and onViewRecycled cancels
 * and drops it, so a reused row does not show another item's time. Tapping a row opens
 * ProductDetailActivity for that product and then reports the click.
 */
package com.bellaza.ole.supermarket.adapter;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;

import java.util.List;

/**
 * 超市限时秒杀模块的商品列表
 */

public class NewMarkIconItemAdapter extends RecyclerView.Adapter<NewMarkIconItemAdapter.FlashSaleGoodsViewHolder> {
    /**
     * Kept by reference from the constructor, so the caller's later changes to the list appear
     * only after a notify call.
     */
    private List<MarketIndexDataResopnse.SeckillBean> list;
    private Context mContext;
    private boolean isNativity = true;
    private String mFloorId;

    public NewMarkIconItemAdapter(Context mContext, List<MarketIndexDataResopnse.SeckillBean> list, String mFloorId) {
        this.mContext = mContext;
        this.list = list;
        this.mFloorId = mFloorId;
    }

    public NewMarkIconItemAdapter(Context mContext, List<MarketIndexDataResopnse.SeckillBean> list, boolean isNativity, String mFloorId) {
        this.mContext = mContext;
        this.list = list;
        this.isNativity = isNativity;
        this.mFloorId = mFloorId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_market_home_xsms_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlashSaleGoodsViewHolder viewHolder, int i) {
        final MarketIndexDataResopnse.SeckillBean data = list.get(i);
        viewHolder.tvXsmsGoodsName.setText(data.getProductName());
        // A null group hides the delivery badge row. "velocity" and "cityDistribution" each show
        // the badge with their own icon, and any other value hides it.
        if (data.getDisProperCheckBoxGroup() != null) {
            if (data.getDisProperCheckBoxGroup().equals("velocity")) {
                viewHolder.tcp.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (data.getDisProperCheckBoxGroup().equals("cityDistribution"))  {
                viewHolder.tcp.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
            } else  {
                viewHolder.tcp.setVisibility(View.GONE);
            }
        }else {
            viewHolder.tcp.setVisibility(View.GONE);
        }
        String prices = "";
        // Drops a zero fraction: "12.00" or "12.0" shows as "12", "12.50" keeps its full text, and
        // "12" has no dot and is used as is.
        if (data.getSeckillPrice().contains(".")) {
            String[] splits = data.getSeckillPrice().split("\\.");
            if (!"0".equals(splits[1]) && !"00".equals(splits[1])) {
                prices = data.getSeckillPrice();
            } else {
                prices = splits[0];
            }
        } else {
            prices = data.getSeckillPrice();
        }
        viewHolder.tvXsmsGoodsPrice.setText("¥" + prices);
        if (data.getSeckillSock()<=0){
            viewHolder.rl_mgl.setVisibility(View.VISIBLE);
        }else {
            viewHolder.rl_mgl.setVisibility(View.GONE);
        }


        // Remaining milliseconds from now to the item's end time; this is negative once that time
        // has passed.
        long seckillEnd =Long.valueOf(data.getEndTime()- System.currentTimeMillis());
        // The timer is started only when getEndTime is positive. A timer from an earlier bind of
        // this holder is cancelled first.
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }
        if (data.getEndTime()> 0) {
            // Example: an end time 10,000 ms ahead gives a 9,500 ms timer that ticks about every
            // second with the formatted remaining time, then shows the end text. A negative
            // remainder makes CountDownTimer call onFinish straight away.
            viewHolder.countDownTimer = new CountDownTimer(seckillEnd-500,1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    viewHolder.tv_xsms_time.setText(""+ DateTimeUtil.formatMines4(millisUntilFinished));
                }


                @Override
                public void onFinish() {
                    viewHolder.tv_xsms_time.setText("秒杀活动结束");
                }
            }.start();
        }
        LoadImageUtil.getInstance().loadImage(viewHolder.ivXsmsGoodsImage, data.getImgUrl());
        // The market price uses the same zero-fraction trimming as the flash price and is drawn
        // with a strike-through. An empty or null value hides the view.
        if (!TextUtils.isEmpty(data.getMarketPrice())){
            viewHolder.tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
            String marketPrices = "";
            if (data.getMarketPrice().contains(".")) {
                String[] splits = data.getMarketPrice().split("\\.");
                if (!"0".equals(splits[1]) && !"00".equals(splits[1])) {
                    marketPrices = data.getMarketPrice();
                } else {
                    marketPrices = splits[0];
                }
            } else {
                marketPrices = data.getMarketPrice();
            }
            viewHolder.tv_xsms_goods_price_market.setText(("¥" + marketPrices));
            // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing,
            // so any other flags on that paint are dropped.
            viewHolder.tv_xsms_goods_price_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else
        {
            viewHolder.tv_xsms_goods_price_market.setVisibility(View.GONE);
        }
        if (data.getUserLimitCount()>0) {
            viewHolder.tx_limt.setText("每人限购"+data.getUserLimitCount()+"件");
            viewHolder.tx_limt.setVisibility(View.VISIBLE);
        }else
        {
            // INVISIBLE rather than GONE keeps the space the limit text takes in the layout.
            viewHolder.tx_limt.setVisibility(View.INVISIBLE);
        }


        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Passes the product id and the fixed page tag "templ_1" to the detail screen. It then
            // sends the same tag, with the product's name and id, to the event helper's
            // seckillFloor.
            mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", data.getProductId()).putExtra("pageFrom", "templ_1"));
        UmengEventUtils.seckillFloor(mContext.getString(R.string.event_pagename_market),"templ_1",data.getProductName(),data.getProductId());
            }
         });


    }

    @Override
    public void onViewRecycled(FlashSaleGoodsViewHolder holder) {
        // Cancelling here stops a timer that would otherwise keep writing into this holder's text
        // view after reuse. Nulling it lets the next bind skip the cancel.
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }


    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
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
         * Timer driving tv_xsms_time for the item last bound to this holder. It is null before any
         * timer is started and after recycling.
         */
        CountDownTimer countDownTimer;


        public FlashSaleGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
