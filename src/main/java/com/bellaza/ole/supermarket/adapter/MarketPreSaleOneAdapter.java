/*
 * Renders the presale floor of the market index page as one delegate of a RecyclerView adapter.
 * onBindViewHolder reads the floor's TemplateBean, runs an hours/minutes/seconds countdown to the
 * first item's end time, and hands all items to a ConvenientBanner whose pages are
 * PreSaleOneHolderView instances. Each page's UpdateUI shows price, delivery tag, purchase limit
 * and one of two states. Before the begin time it shows a begin countdown and a remind/cancel
 * toggle backed by ServiceManger; after the begin time it shows an end countdown from
 * startPresale. Page timers sit in pageTimers keyed by each page's time TextView, and the last
 * remaining time per product sits in time, so a page bound again resumes its count.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.fragment.NewMarketIndexFragment;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketPreSaleOneAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Shared by every bind of this adapter instance. Each bind cancels it and starts the floor
     * countdown again for its own holder and end time.
     */
    private CountDownTimer countDownTimer;

    /**
     * View type this delegate claims in isForViewType. It is also sent, with each reminder
     * request's Disposable, to the fragment callback.
     */
    public static int MARKET_PRE_SALE_ONE_ID = 0x17;
    /**
     * Last remaining milliseconds per product id, written on every tick of a page countdown. A
     * page bound again starts its timer from this value instead of from the clock. Begin and end
     * countdowns of the same product share one key.
     */
    private Map<String, Long> time = new HashMap<>();
    /**
     * Running countdown per banner page time view.
     */
    private Map<TextView, CountDownTimer> pageTimers = new HashMap<>();
    private Context mContext;
    /**
     * Receives the Disposable of each reminder request. It stays null with the one-argument
     * constructor, and the request callbacks then skip that step.
     */
    private NewMarketIndexFragment.NewMarketFragmengCallBack callBack;

    public MarketPreSaleOneAdapter(Context context) {
        this.mContext = context;
    }

    public MarketPreSaleOneAdapter(Context context, NewMarketIndexFragment.NewMarketFragmengCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    @Override
    public boolean isForViewType(int type) {
        return MARKET_PRE_SALE_ONE_ID == type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout root's own layout params are not applied; the
        // RecyclerView gives the row default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_pre_sale_one_layout, null);
        MarketPreSaleOneHolder holder = new MarketPreSaleOneHolder(view);
        return holder;
    }

    /**
     * Duration of the floor countdown from the latest bind; it is written and read only within
     * onBindViewHolder.
     */
    private long cutTime;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        final MarketPreSaleOneHolder viewHolder = (MarketPreSaleOneHolder) holder;
        //设置数据
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        templateBean.getData().getItems();
        List<MarketIndexDataResopnse.SeckillBean> items = templateBean.getData().getItems();
        // Floor countdown length is the first item's end time minus now, less 500 ms; for example,
        // an end 10,000 ms ahead gives a 9,500 ms timer. The item list must not be empty, since
        // get(0) throws on an empty list.
        cutTime = items.get(0).getEndTime() - System.currentTimeMillis() - 500;
        // The timer from an earlier bind is cancelled first, so a rebind cannot stack a second
        // timer. Its callbacks write into the viewHolder from the latest bind.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The guard tests the raw end time, not cutTime. An end time already past gives a
        // non-positive duration, and CountDownTimer then calls onFinish right away, which hides
        // the countdown layout.
        if (items.get(0).getEndTime() > 0) {
            countDownTimer = new CountDownTimer(cutTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    viewHolder.countdown_layout.setVisibility(View.VISIBLE);
                    // Splits the remaining time into whole hours, minutes and seconds. For
                    // example, 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes with
                    // 5,000 ms left, then 5 seconds.
                    long hours = millisUntilFinished / (1000 * 60 * 60);
                    millisUntilFinished = millisUntilFinished - hours * (1000 * 60 * 60);

                    long minute = millisUntilFinished / (1000 * 60);
                    millisUntilFinished = millisUntilFinished - minute * (1000 * 60);

                    long second = millisUntilFinished / (1000);
                    viewHolder.hours_tv.setText(hours + "");
                    viewHolder.minutes_tv.setText(minute + "");
                    viewHolder.seconds_tv.setText(second + "");
                }

                @Override
                public void onFinish() {
                    // The countdown layout is hidden when the timer ends. onTick makes it visible
                    // again on the first tick of a later bind.
                    viewHolder.countdown_layout.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();

        }
        // All page timers from the previous bind are cancelled and dropped before setPages builds
        // new pages, whose UpdateUI calls register fresh timers. The time map is kept, so pages
        // resume from their last tick.
        for (CountDownTimer pageTimer : pageTimers.values()) {
            pageTimer.cancel();
        }
        pageTimers.clear();
        // Each banner page gets its own PreSaleOneHolderView, and the item list supplies one page
        // per SeckillBean.
        viewHolder.presale_layout.setPages(new CBViewHolderCreator<PreSaleOneHolderView>() {
            @Override
            public PreSaleOneHolderView createHolder() {
                return new PreSaleOneHolderView();
            }
        }, items)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Manual paging is on and looping is off, so the banner does not wrap from the last page
        // back to the first.
        viewHolder.presale_layout.setManualPageable(true);
        viewHolder.presale_layout.setCanLoop(false);
        viewHolder.presale_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title tap follows the title's link only when both the title and its linkTo are
                // present. The analytics event is sent after navigation, with the converted link's
                // value.
                if (templateBean.getTitle() == null) return;
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) return;
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(linkTo);
                bean.LinkToActivity(mContext, false);
                UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), bean.getValue());
            }
        });
        // A missing title shows as empty text.
        viewHolder.tv_xsms_title.setText(templateBean.getTitle() != null?templateBean.getTitle().getContent():"");
        viewHolder.tv_xsms_title.getPaint().setFakeBoldText(true);//加粗
    }
    /**
     * Starts the on-sale countdown for one page, running to data's end time, and registers it in
     * pageTimers under that page's time view. A stored entry in time replaces the clock-based
     * duration. No timer starts when the end time is not positive.
     */
    private void startPresale(MarketIndexDataResopnse.SeckillBean data, TextView tv_xsms_time) {
        long millisInFuture = data.getEndTime() - System.currentTimeMillis();
        if (time.get(data.getProductId()) != null) {
            millisInFuture = time.get(data.getProductId());
        }

        if (data.getEndTime() > 0) {
            pageTimers.put(tv_xsms_time, new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick stores the remaining time before showing it, so a rebind of this
                    // product picks up from here.
                    time.put(data.getProductId(), millisUntilFinished);
                    String date = DateTimeUtil.formatMines4((long) millisUntilFinished);
                    tv_xsms_time.setText(date+"");
                }

                @Override
                public void onFinish() {
                    tv_xsms_time.setText("预售结束");
                }
            }.start());

        }
    }

    /**
     * Banner page for one SeckillBean. As an inner class, its timers and listeners reach the
     * adapter's pageTimers, time, mContext and callBack. createView binds the fields once, and
     * UpdateUI may then run many times on the same view with different items.
     */
    public class PreSaleOneHolderView implements Holder<MarketIndexDataResopnse.SeckillBean> {


        @BindView(R.id.tv_xsms_goods_follow)
        TextView tvXsmsGoodsFollow;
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
        @BindView(R.id.tx_limt)
        TextView tx_limt;
        @BindView(R.id.rl_img)
        RelativeLayout rl_img;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.rl_mgl)
        ImageView rl_mgl;
        @BindView(R.id.tx_state)
        TextView tx_state;
        @BindView(R.id.rl_state)
        RelativeLayout rl_state;
        @BindView(R.id.tx_start_flag)
        TextView tx_start_flag;
        @BindView(R.id.tcp)
        LinearLayout tcp;

        @BindView(R.id.tcps)
        ImageView tcps;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_home_pre_sale_one_item_layout, null);
            // Must run before UpdateUI, because every field read there is filled by this bind.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, final MarketIndexDataResopnse.SeckillBean data) {
            // Cancels any timer this page's time view still holds from an earlier item before a
            // new one is registered. Without this, a reused page view could run two timers writing
            // to the same TextView.
            CountDownTimer pageTimer = pageTimers.remove(tv_xsms_time);
            if (pageTimer != null) {
                pageTimer.cancel();
            }
            tvXsmsGoodsName.setText(data.getProductName());
            tvXsmsGoodsPrice.setText("¥" + ToolUtils.disposFloatStr(data.getPrice()));
            // Delivery tag: "velocity" and "cityDistribution" each show the tag with their own
            // icon, and any other value, or null, hides it.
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
            rl_mgl.setVisibility(View.GONE);

            // The state is chosen by the clock. If the begin time is still ahead, the item is not
            // started and gets a begin countdown and a reminder toggle. Otherwise, if the end time
            // is still ahead, it is on sale and gets an end countdown. When both times are past,
            // neither branch runs and no timer starts.
            if (data.getBeginTime() > System.currentTimeMillis()) {
                rl_state.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                tx_state.setText("即将开始预售");

                // A notify state of "0" shows the set-reminder label, and any other value shows
                // the cancel-reminder label. The same mapping is applied again after a successful
                // request.
                if ("0".equals(data.getNotifyState())) {
                    tvXsmsGoodsNow.setText("开售提醒");
                } else {
                    tvXsmsGoodsNow.setText("取消提醒");
                }
                tx_start_flag.setText("距离开始:");
                long millisInFuture = data.getBeginTime() - System.currentTimeMillis();
                // A stored remaining time for this product overrides the clock difference, so
                // rebinding continues the same count.
                if (time.get(data.getProductId()) != null) {
                    millisInFuture = time.get(data.getProductId());
                }
                if (data.getBeginTime() > 0) {
                    pageTimers.put(tv_xsms_time, new CountDownTimer(millisInFuture, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            time.put(data.getProductId(), millisUntilFinished);
                            String date = DateTimeUtil.formatMines4((long) millisUntilFinished);
                            tv_xsms_time.setText(date+"");
                        }

                        @Override
                        public void onFinish() {
                            // The entry is removed first because both countdowns share the product
                            // key. Without this, startPresale would reuse the finished begin count
                            // instead of measuring to the end time. The reminder listener is then
                            // cleared as the page switches to on sale.
                            time.remove(data.getProductId());
                            rl_state.setBackgroundColor(mContext.getResources().getColor(R.color.c_9b957f));
                            tx_state.setText("预售中");
                            tvXsmsGoodsNow.setText("立即购买");
                            tvXsmsGoodsNow.setOnClickListener(null);
                            tx_start_flag.setText("距离结束:");
                            startPresale(data,tv_xsms_time);
                        }
                    }.start());

                }
                //开售提醒

                tvXsmsGoodsNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyState is read at tap time: "0" sends addNotify, and any other
                        // value sends cancelNotify. Both send skuId, objId set to the product id,
                        // and type preSale.
                        Map<String, String> params = new HashMap<>();
                        params.put("skuId", data.getSkuId());
                        params.put("objId", data.getProductId());
                        params.put("type", "preSale");
                        if ("0".equals(data.getNotifyState())) {
                            ServiceManger.getInstance().addNotify(params, new BaseRequestCallback<BaseResponseData>() {

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    // The request's Disposable goes to the fragment callback,
                                    // tagged with MARKET_PRE_SALE_ONE_ID, when a callback was
                                    // given.
                                    if (null != callBack) {
                                        callBack.onCallback(MARKET_PRE_SALE_ONE_ID, disposable);
                                    }
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(BaseResponseData response) {
                                    if (null != response) {
                                        // Only RETURN_CODE S0A00000 counts as success. The local
                                        // notifyState then flips, "0" to "1" and "1" to "0", and
                                        // the label is set from the new value.
                                        if (response.getRETURN_CODE().equals("S0A00000")) {
                                            data.setNotifyState("0".endsWith(data.getNotifyState()) ? "1" : "0");
                                            if ("0".equals(data.getNotifyState())) {
                                                tvXsmsGoodsNow.setText("开售提醒");
                                            } else {
                                                tvXsmsGoodsNow.setText("取消提醒");
                                            }
                                            ToastUtil.showToastAt("设置开售提醒成功", Gravity.CENTER);
                                        } else {
                                            // Any other return code shows the server's
                                            // RETURN_DESC. A null response or a failed request
                                            // shows the fixed failure text.
                                            ToastUtil.showToast(response.getRETURN_DESC());
                                        }
                                    } else {
                                        ToastUtil.showToast("设置开售提醒失败");

                                    }

                                }

                                @Override
                                public void onFailed(String error) {
                                    ToastUtil.showToast( "设置开售提醒失败");
                                }

                                @Override
                                public void onEnd() {

                                }
                            });
                        } else {

                            // The cancel request carries the same three parameters as the add
                            // request.
                            Map<String, String> params2 = new HashMap<>();
                            params2.put("skuId", data.getSkuId());
                            params2.put("objId", data.getProductId());
                            params2.put("type", "preSale");
                            ServiceManger.getInstance().cancelNotify(params2, new BaseRequestCallback<BaseResponseData>() {

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    if (null != callBack) {
                                        callBack.onCallback(MARKET_PRE_SALE_ONE_ID, disposable);
                                    }
                                }
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(BaseResponseData response) {
                                    if (null != response) {
                                        if (response.getRETURN_CODE().equals("S0A00000")) {
                                            // This is the same flip and relabel as in the add
                                            // path, so repeated taps alternate between add and
                                            // cancel.
                                            data.setNotifyState("0".endsWith(data.getNotifyState()) ? "1" : "0");
                                            if ("0".equals(data.getNotifyState())) {
                                                tvXsmsGoodsNow.setText("开售提醒");
                                            } else {
                                                tvXsmsGoodsNow.setText("取消提醒");
                                            }
                                            ToastUtil.showToastAt("您取消了开售提醒", Gravity.CENTER);

                                        } else {
                                            ToastUtil.showToast(response.getRETURN_DESC());
                                        }
                                    } else {
                                        ToastUtil.showToast( "取消开售提醒失败");

                                    }

                                }

                                @Override
                                public void onFailed(String error) {
                                    ToastUtil.showToast( "取消开售提醒失败");
                                }

                                @Override
                                public void onEnd() {

                                }
                            });
                        }
                    }
                });
            } else if (System.currentTimeMillis() < data.getEndTime()) {
                // Begin time reached and end time still ahead: the page shows the on-sale labels
                // and an end countdown from startPresale.
                rl_state.setBackgroundColor(mContext.getResources().getColor(R.color.c_9b957f));
                tx_state.setText("预售中");
                tvXsmsGoodsNow.setText("立即购买");
                tx_start_flag.setText("距离结束:");
                startPresale(data, tv_xsms_time);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_img.getLayoutParams();
            // The image area is a square whose side is 255/750 of the device width, computed in
            // integers; for example, a width of 1080 gives 275,400 / 750 = 367 px.
            params.height = BaseApplication.getDeviceWidth() * 255 / 750;
            params.width = BaseApplication.getDeviceWidth() * 255 / 750;
            rl_img.setLayoutParams(params);

            // The casts require rl_img's parent to be a LinearLayout and rl_state's parent to be a
            // RelativeLayout; any other parent throws ClassCastException.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rl_state.getLayoutParams();
            params1.width = BaseApplication.getDeviceWidth() * 255 / 750;
            rl_state.setLayoutParams(params1);
            LoadImageUtil.getInstance().loadImage(ivXsmsGoodsImage, data.getImgUrl());
            // A positive limit shows the per-person limit text. Otherwise the view turns
            // INVISIBLE, which keeps its space in the layout.
            if (data.getUserLimitCount() > 0) {
                tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_limt.setVisibility(View.VISIBLE);
            } else {
                tx_limt.setVisibility(View.INVISIBLE);
            }

            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product detail with the product id and the page tag template_19,
                    // then logs the analytics event with the same tag.
                    mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", data.getProductId()).putExtra("pageFrom", "template_19"));
                    UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_market), "template_19", data.getProductName(),data.getProductId());
                }
            });
        }
    }

    /**
     * Row holder for the floor. The constructor binds the title, banner and countdown views, and
     * onBindViewHolder then fills them.
     */
    public static class MarketPreSaleOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.presale_layout)
        ConvenientBanner presale_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.hours_tv)
        TextView hours_tv;
        @BindView(R.id.minutes_tv)
        TextView minutes_tv;
        @BindView(R.id.seconds_tv)
        TextView seconds_tv;
        @BindView(R.id.countdown_layout)
        LinearLayout countdown_layout;
        public MarketPreSaleOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
