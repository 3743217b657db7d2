/*
 * Renders one kind of floor in a delegated recycler list: floors of view type 11 become a manually
 * paged, non-looping banner with one page per seckill item. onBindViewHolder reads the floor's
 * TemplateBean, hands its item list to the banner, sets the title, and wires a title click that
 * opens the seckill list. The banner creates an XSMSItemHolderView for each page, calls
 * createView, then UpdateUI. UpdateUI fills in price, badges, stock and limit markers, and runs a
 * one-second countdown to the item's end time. Each tick records the remaining milliseconds per
 * product id in the adapter's shared time map.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.fragment.NewMarketIndexFragment;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketSecondKillOneAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * The field is public, static and non-final, and isForViewType reads it on every call, so
     * reassigning it changes which view type this adapter claims.
     */
    public static int MARKET_SECKOND_KILL_ONE_ID = 11;
    private Context mContext;

    /**
     * Filled by every page's countdown, keyed by product id. Two items with the same id overwrite
     * each other's entry.
     */
    private Map<String, Long> time = new HashMap<>();
    /**
     * Set only by the two-argument constructor and null otherwise.
     */
    private NewMarketIndexFragment.NewMarketFragmengCallBack callBack;

    public MarketSecondKillOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public MarketSecondKillOneAdapter(Context mContext, NewMarketIndexFragment.NewMarketFragmengCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_SECKOND_KILL_ONE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied against the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.home_holder_seckill_layout, null);
        return new MarketSecondKillOneHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // Both casts assume the floor was routed here through isForViewType with a TemplateBean as
        // its data. Any other payload throws ClassCastException.
        MarketSecondKillOneHolder h = (MarketSecondKillOneHolder) holder;
        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) data.getData();

        List<MarketIndexDataResopnse.SeckillBean> seckill = templateBean.getData().getItems();
        // The banner calls createHolder for each page and then passes that page's SeckillBean to
        // the holder's UpdateUI.
        h.xsms_layout.setPages(new CBViewHolderCreator<XSMSItemHolderView>() {
            @Override
            public XSMSItemHolderView createHolder() {
                return new XSMSItemHolderView();
            }
        }, seckill).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Swiping is allowed but looping is off, so paging stops at the first and last item.
        h.xsms_layout.setManualPageable(true);

        /*
        设置是否可以循环滚动
         */
        h.xsms_layout.setCanLoop(false);
        h.xsms_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // This overrides the true set in the builder chain above. One item hides the indicator
        // dots, and two or more show them.
        if (seckill.size() > 1) {
            h.xsms_layout.setPointViewVisible(true);
        } else {
            h.xsms_layout.setPointViewVisible(false);
        }
        /*
          整个分类点击事件
          */
        h.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link bean carries only the page type "secKillList", and the title's own link
                // is not used to navigate.
                OleLinkToBean oleLinkToBean=new OleLinkToBean();
                oleLinkToBean.setPageType("secKillList");
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                bean.LinkToActivity(mContext, false);
                // Navigation happens on every click, but the analytics event is sent only when
                // both the title and its linkTo exist.
                if(templateBean.getTitle() !=null && templateBean.getTitle().getLinkTo() !=null) {
                    UmengEventUtils.seckillFloor(mContext.getString(R.string.event_pagename_market),
                            templateBean.getTempId(), templateBean.getTitle().getContent(), templateBean.getTitle().getLinkTo().getValue());
                }
            }
        });

        // A missing title leaves the text empty instead of failing.
        h.tv_xsms_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        h.tv_xsms_title.getPaint().setFakeBoldText(true);
    }

    /**
     * ButterKnife.bind instantiates the matching _ViewBinding class, which fills these three
     * fields from itemView.
     */
    public static class MarketSecondKillOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;

        @BindView(R.id.xsms_layout)
        ConvenientBanner xsms_layout;

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public MarketSecondKillOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Declared as an inner class, not a static one, so pages can write into the adapter's time map
     * and start activities with its mContext.
     */
    public class XSMSItemHolderView implements com.bigkoo.convenientbanner.holder.Holder<MarketIndexDataResopnse.SeckillBean> {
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
         * One timer per page holder. UpdateUI replaces it each time the page is bound again.
         */
        private CountDownTimer mCountDown;

        @Override
        public View createView(Context context) {
            // The banner calls this before UpdateUI, and binding here is what makes the view
            // fields usable there.
            View inflate = LayoutInflater.from(context).inflate(R.layout.market_home_xsms_item_layout, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void UpdateUI(final Context context, int position, final MarketIndexDataResopnse.SeckillBean data) {

            tvXsmsGoodsName.setText(data.getProductName());
            // A group of "velocity" shows the badge with ic_jsd, and "cityDistribution" shows it
            // with ic_tcps. Any other value, or null, hides the badge row.
            if(data.getDisProperCheckBoxGroup() !=null) {
                if (data.getDisProperCheckBoxGroup().equals("velocity")) {
                    tcp.setVisibility(View.VISIBLE);
                    tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (data.getDisProperCheckBoxGroup().equals("cityDistribution")) {
                    tcp.setVisibility(View.VISIBLE);
                    tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    tcp.setVisibility(View.GONE);
                }
            }else{
                tcp.setVisibility(View.GONE);
            }

            String seckillPrice = "";
            // A zero fraction is dropped before display. For example, "12.00" and "12.0" become
            // "12", while "12.50" stays as it is.
            if (data.getSeckillPrice().contains(".")) {
                String[] strings = data.getSeckillPrice().split("\\.");
                if ("0".equals(strings[1]) || "00".equals(strings[1])) {
                    seckillPrice = strings[0];
                } else {
                    seckillPrice = data.getSeckillPrice();
                }
            } else {
                seckillPrice = data.getSeckillPrice();
            }

            tvXsmsGoodsPrice.setText("¥" + seckillPrice);

            // The sold-out marker shows when stock is zero or negative.
            if(data.getSeckillSock() <=0){
                rl_mgl.setVisibility(View.VISIBLE);
            }else{
                rl_mgl.setVisibility(View.GONE);
            }

            // The 500 ms margin ends the countdown slightly early. For example, an end time 60,000
            // ms away gives 59,500. A past end time gives a negative value, which makes
            // CountDownTimer call onFinish at once.
            final long leftTime = (data.getEndTime() - System.currentTimeMillis()) - 500;


            // An endTime of zero or less starts no countdown. A countdown left from an earlier
            // update of this page is cancelled first.
            if (mCountDown != null) {
                mCountDown.cancel();
                mCountDown = null;
            }
            if (data.getEndTime() > 0) {
                // It ticks every 1000 ms. Each tick shows the remaining time through
                // DateTimeUtil.formatMines4.
                mCountDown = new CountDownTimer(leftTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        time.put(data.getProductId() ,millisUntilFinished);
                        tv_xsms_time.setText("" + DateTimeUtil.formatMines4(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tv_xsms_time.setText("秒杀活动结束");
                    }
                };
                mCountDown.start();
            }

            LoadImageUtil.getInstance().loadImage(ivXsmsGoodsImage,data.getImgUrl());

            // Uses the same zero-fraction trimming as the seckill price. setFlags replaces the
            // paint's flags with strike-through plus anti-alias.
            if (!TextUtils.isEmpty(data.getMarketPrice())) {
                tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                String marketPrice = "";
                if (data.getMarketPrice().contains(".")) {
                    String[] strings = data.getMarketPrice().split("\\.");
                    if ("0".equals(strings[1]) || "00".equals(strings[1])) {
                        marketPrice = strings[0];
                    } else {
                        marketPrice = data.getMarketPrice();
                    }
                } else {
                    marketPrice = data.getMarketPrice();
                }
                tv_xsms_goods_price_market.setText("¥" + marketPrice);
                tv_xsms_goods_price_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_xsms_goods_price_market.setVisibility(View.GONE);
            }

            // For example, a count of 2 shows "每人限购2件". A count of zero or less makes the view
            // INVISIBLE, so it still keeps its space in the layout.
            if (data.getUserLimitCount() > 0) {
                tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_limt.setVisibility(View.VISIBLE);
            } else {
                tx_limt.setVisibility(View.INVISIBLE);
            }
            // The whole item row opens the product detail with the product id and pageFrom
            // "templ_1". The start uses the adapter's mContext, and the event name comes from the
            // page context.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", data.getProductId()).putExtra("pageFrom", "templ_1"));
                    UmengEventUtils.seckillFloor(context.getString(R.string.event_pagename_market),"templ_1"
                            , data.getProductName(),data.getProductId());
                }
            });
        }
    }


}
