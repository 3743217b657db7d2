/*
 * Shows a home-page floor of pre-sale products as a non-looping, swipeable banner with one page
 * per product. The RecyclerView delegate methods create the row for view type 18. On bind they
 * hand the floor's item list to the banner, which builds a PreSaleOneHolderView for each page and
 * calls its UpdateUI. Each page picks a state from the product's begin and end times: upcoming,
 * with a reminder toggle and a countdown to the start; on sale, with a countdown to the end; or
 * ended, where the state views are left as they are. Two adapter maps keyed by productId share the
 * countdowns: time keeps the last remaining milliseconds so a rebuilt page resumes from them, and
 * timers keeps one running timer so that starting a new one cancels the old.
 */
package com.bellaza.ole.home.adapter;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.fragment.NewHomeFragment;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomePreSaleOneAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Pages use this context for resources, image loading, the title link and starting the detail
     * activity.
     */
    private Context mContext;
    /**
     * Null when the one-argument constructor is used; the reminder calls check it before passing
     * on their subscription.
     */
    private NewHomeFragment.NewHomeFragmengCallBack callBack;
    /**
     * Last remaining milliseconds reported by a countdown, per productId. It is written on every
     * tick and removed when the start countdown finishes. A page built again for the same product
     * starts its timer from this value instead of recomputing it from the clock.
     */
    private Map<String, Long> time = new HashMap<>();
    /**
     * The countdown running per productId. A page made again for the same product cancels the one
     * its earlier page started.
     */
    private Map<String, CountDownTimer> timers = new HashMap<>();

    public NewHomePreSaleOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public NewHomePreSaleOneAdapter(Context mContext, NewHomeFragment.NewHomeFragmengCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_pre_sale_one_layout, null);
        return new NewHomePreSaleOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floorItem) {
        NewHomePreSaleOneHolder newHomePreSaleOneHolder = (NewHomePreSaleOneHolder) holder;
        // The floor's data must be a TemplateBean; its items become the banner pages, in list
        // order.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) floorItem.getData();
        final List<NewHomePageDataResopnse.SeckillBean> list = templateBean.getData().getItems();

        // 制作轮播
        newHomePreSaleOneHolder.presale_layout.setPages(new CBViewHolderCreator<PreSaleOneHolderView>() {
            // Each page gets its own PreSaleOneHolderView, whose createView binds the fields that
            // UpdateUI then fills.
            @Override
            public PreSaleOneHolderView createHolder() {
                return new PreSaleOneHolderView();
            }
        }, list).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        newHomePreSaleOneHolder.presale_layout.setManualPageable(true);
        // With looping off and manual paging on, the user swipes through the products once, from
        // first to last.
        newHomePreSaleOneHolder.presale_layout.setCanLoop(false);
        newHomePreSaleOneHolder.presale_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Tapping the title bar follows the title's link and logs the event with the link's value;
        // with no title or no link the tap does nothing.
        newHomePreSaleOneHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) {
                    return;
                }
                com.bellaza.ole.utils.OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) {
                    return;
                }
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(linkTo);
                bean.LinkToActivity(mContext, false);
                UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_home),
                        templateBean.getTempId(), templateBean.getTitle().getContent(), bean.getValue());
            }
        });
        // An absent title shows as empty text instead of failing.
        newHomePreSaleOneHolder.tv_xsms_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        newHomePreSaleOneHolder.tv_xsms_title.getPaint().setFakeBoldText(true);

    }

    @Override
    public boolean isForViewType(int viewType) {
        // 18 is the view type this delegate claims; the reminder calls report their subscriptions
        // to callBack with the same number.
        return 18 == viewType;
    }

    public static class NewHomePreSaleOneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.presale_layout)
        ConvenientBanner presale_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public NewHomePreSaleOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static, so each page reads the adapter's mContext, callBack and both countdown maps.
     */
    public class PreSaleOneHolderView implements Holder<NewHomePageDataResopnse.SeckillBean> {

        @BindView(R.id.rl_img)
        RelativeLayout rl_img;
        @BindView(R.id.iv_xsms_goods_image)
        ImageView ivXsmsGoodsImage;
        @BindView(R.id.tv_xsms_goods_price)
        TextView tvXsmsGoodsPrice;
        @BindView(R.id.tv_xsms_goods_name)
        TextView tvXsmsGoodsName;
        @BindView(R.id.tv_xsms_time)
        TextView tv_xsms_time;
        @BindView(R.id.tv_xsms_goods_now)
        TextView tvXsmsGoodsNow;
        @BindView(R.id.tx_limt)
        TextView tx_limt;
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

        public PreSaleOneHolderView() {
        }

        @Override
        public View createView(Context context) {
            // Binding here, right after inflating, is what fills the fields that UpdateUI writes
            // to.
            View view = LayoutInflater.from(context).inflate(R.layout.market_home_pre_sale_one_item_layout, null);
            ButterKnife.bind(this, view);
            return view;
        }

        /** The reminder button as notifyState gives it: "0" offers a reminder, any other value cancels it. */
        private void showNotifyState(String notifyState) {
            if ("0".equals(notifyState)) {
                tvXsmsGoodsNow.setText("开售提醒");
                tvXsmsGoodsNow.setBackground(mContext.getResources().getDrawable(R.drawable.button_e0_5r_nomal_shapa));
            } else {
                tvXsmsGoodsNow.setText("取消提醒");
                tvXsmsGoodsNow.setBackground(mContext.getResources().getDrawable(R.drawable.button_9b_5r_nomal_shapa));
            }
        }

        /** The on-sale state: its colour and words, and the buy button. */
        private void showOnSale() {
            rl_state.setBackgroundColor(mContext.getResources().getColor(R.color.c_9b957f));
            tx_state.setText("预售中");
            tvXsmsGoodsNow.setText("立即购买");
            tx_start_flag.setText("距离结束:");
            tvXsmsGoodsNow.setBackground(mContext.getResources().getDrawable(R.drawable.button_9b_5r_nomal_shapa));
        }

        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.SeckillBean data) {
            
            
            tvXsmsGoodsName.setText(data.getProductName());
            tvXsmsGoodsPrice.setText("¥" + ToolUtils.disposFloatStr(data.getPrice()));
            // rl_mgl is hidden on every bind, and nothing in this class shows it.
            rl_mgl.setVisibility(View.GONE);

            // Only the delivery kinds "velocity" and "cityDistribution" show the tcp badge, each
            // with its own icon. Any other value, or null, hides the badge, so nothing set by an
            // earlier bind lingers.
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

            // The page is upcoming when the start lies in the future, and on sale if the end is
            // still ahead. Past the end neither branch runs, and the state, button and time views
            // keep whatever they last showed.
            if (data.getBeginTime() > System.currentTimeMillis()) {
                //预售
                rl_state.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                tx_state.setText("即将开始预售");
                showNotifyState(data.getNotifyState());
                tx_start_flag.setText("距离开始:");
                // Example: a begin time 90 s away gives a 90000 ms timer. If earlier ticks have
                // already stored about 60000 in time, a rebuilt page starts its timer from 60000
                // instead.
                long time_s = 0;
                if (time.get(data.getProductId()) != null) {
                    //存在倒计时
                    time_s = time.get(data.getProductId());
                } else {
                    //不存在倒计时
                    time_s = data.getBeginTime() - System.currentTimeMillis();
                }

                if (data.getBeginTime() > 0L) {
                    // keepTimer cancels any countdown an earlier page started for this productId,
                    // so that old timer stops writing the product's time entry and label.
                    keepTimer(data.getProductId(), new CountDownTimer(time_s, 1000) {
                        @Override
                        public void onTick(long maxMinSec) {
                            // Storing the remaining time on each tick is what lets a rebuilt page
                            // resume.
                            time.put(data.getProductId(), maxMinSec);
                            String formatLongToTimeStr = DateTimeUtil.formatMines4(maxMinSec);
                            tv_xsms_time.setText("" + formatLongToTimeStr);
                        }

                        @Override
                        public void onFinish() {
                            // The entry must be removed before startPresale runs. Left in place,
                            // its near-zero value would be taken as the time to the end, and that
                            // countdown would finish at once.
                            time.remove(data.getProductId());
                            showOnSale();
                            // The reminder toggle no longer applies once the sale has started, so
                            // the button loses its handler here.
                            tvXsmsGoodsNow.setOnClickListener(null);
                            // 预售开始后改为倒计时到预售结束
                            startPresale(data, tv_xsms_time);
                        }
                    }.start());
                }
                // The toggle reads notifyState at click time, so after a successful call flips it,
                // the next tap takes the other branch.
                tvXsmsGoodsNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<>();
                        params.put("skuId", data.getSkuId());
                        params.put("objId", data.getProductId());
                        params.put("type", "preSale");
                        if ("0".equals(data.getNotifyState())) {
                            // 设置开售提醒
                            UmengEventUtils.remindButton(context.getString(R.string.event_pagename_home), context.getString(R.string.event_open_remind),
                                    data.getProductName(), data.getProductId(), context.getString(R.string.event_presale_remind));
                            ServiceManger.getInstance().addNotify(params, new BaseRequestCallback<BaseResponseData>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Hands the request's subscription to the fragment callback,
                                    // tagged 18, when a callback was given.
                                    if (callBack != null) {
                                        callBack.onCallback(18, d);
                                    }
                                }

                                @Override
                                public void onSuccess(BaseResponseData response) {
                                    if (response != null) {
                                        // Only the RETURN_CODE compared here counts as success.
                                        // Any other code shows the server's RETURN_DESC and leaves
                                        // notifyState unchanged.
                                        if (response.getRETURN_CODE().equals("S0A00000")) {
                                            // Flips the local state and redraws the button from
                                            // it, without fetching the product again.
                                            data.setNotifyState("0".endsWith(data.getNotifyState()) ? "1" : "0");
                                            showNotifyState(data.getNotifyState());
                                            ToastUtil.showToastAt("设置开售提醒成功", Gravity.CENTER);
                                        } else {
                                            ToastUtil.showToast(response.getRETURN_DESC());
                                        }
                                    } else {
                                        ToastUtil.showToast("设置开售提醒失败");
                                    }
                                }

                                @Override
                                public void onFailed(String message) {
                                    ToastUtil.showToast("设置开售提醒失败");
                                }

                                @Override
                                public void onEnd() {

                                }
                            });
                        } else {
                            // Cancelling sends the same skuId, objId and type as adding, only to
                            // cancelNotify.
                            UmengEventUtils.remindButton(context.getString(R.string.event_pagename_home), context.getString(R.string.event_cancel_remind),
                                    data.getProductName(), data.getProductId(), context.getString(R.string.event_presale_remind));
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("skuId", data.getSkuId());
                            params1.put("objId", data.getProductId());
                            params1.put("type", "preSale");
                            ServiceManger.getInstance().cancelNotify(params1, new BaseRequestCallback<BaseResponseData>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (callBack != null) {
                                        callBack.onCallback(18, d);
                                    }
                                }

                                @Override
                                public void onSuccess(BaseResponseData response) {
                                    if (response != null) {
                                        if (response.getRETURN_CODE().equals("S0A00000")) {
                                            data.setNotifyState("0".endsWith(data.getNotifyState()) ? "1" : "0");
                                            showNotifyState(data.getNotifyState());
                                            ToastUtil.showToastAt("您取消了开售提醒", Gravity.CENTER);
                                        } else {
                                            ToastUtil.showToast(response.getRETURN_DESC());
                                        }
                                    } else {
                                        ToastUtil.showToast("取消开售提醒失败");
                                    }
                                }

                                @Override
                                public void onFailed(String message) {
                                    ToastUtil.showToast("取消开售提醒失败");
                                }

                                @Override
                                public void onEnd() {

                                }
                            });
                        }
                    }
                });
            } else if (System.currentTimeMillis() < data.getEndTime()) {
                // Between begin and end, the page goes straight to the on-sale look and counts
                // down to the end.
                showOnSale();
                startPresale(data, tv_xsms_time);
            }

            // The square image box and the state bar's width are both 255/750 of the device width.
            // For a 1080 px wide device that is 1080*255/750 = 367 px after integer division.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_img.getLayoutParams();
            layoutParams.height = BaseApplication.getDeviceWidth() * 255 / 750;
            layoutParams.width = BaseApplication.getDeviceWidth() * 255 / 750;
            rl_img.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_state.getLayoutParams();
            layoutParams1.width = BaseApplication.getDeviceWidth() * 255 / 750;

            rl_state.setLayoutParams(layoutParams1);
            // Crops the image to fill the box, then rounds its corners with a 4 dp radius
            // converted to pixels.
            Glide.with(mContext).load(data.getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(ivXsmsGoodsImage);
            // A limit of zero or less hides the label with INVISIBLE, which keeps its space in the
            // layout.
            if (data.getUserLimitCount() > 0) {
                tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_limt.setVisibility(View.VISIBLE);
            } else {
                tx_limt.setVisibility(View.INVISIBLE);
            }
            // Tapping the card opens the product detail with the productId and "template_19" as
            // pageFrom, then logs the same values.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ProductDetailActivity.class)
                            .putExtra("productId", data.getProductId())
                            .putExtra("pageFrom", "template_19"));

                    UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_home),
                            "template_19", data.getProductName(), data.getProductId());
                }
            });
        }

    }

    /**
     * Counts down to the sale's end in tv_xsms_time and shows the ended text when it finishes. It
     * is called both when a page is built during the sale and from the start countdown's onFinish.
     * In the latter case time has just been cleared, so the length is endTime minus now; for
     * example, an end 2 h away gives 7200000 ms.
     */
    private void startPresale(NewHomePageDataResopnse.SeckillBean data, final TextView tv_xsms_time) {
        long time_s = 0;
        if (time.get(data.getProductId()) != null) {
            //存在倒计时
            time_s = time.get(data.getProductId());
        } else {
            //不存在倒计时
            time_s = data.getEndTime() - System.currentTimeMillis();
        }

        // An end time of zero or less starts no countdown and leaves the time text as it was.
        if (data.getEndTime() > 0L) {
            keepTimer(data.getProductId(), new CountDownTimer(time_s, 1000) {
                @Override
                public void onTick(long maxMinSec) { // 结束时间-现在时间
                    time.put(data.getProductId(), maxMinSec);
                    String formatLongToTimeStr = DateTimeUtil.formatMines4(maxMinSec);
                    tv_xsms_time.setText("" + formatLongToTimeStr);
                }

                @Override
                public void onFinish() {
                    tv_xsms_time.setText("预售结束");
                }
            }.start());
        }
    }

    /**
     * Records timer as the one running for productId and cancels the timer it replaces.
     * HashMap.put returns that earlier timer, or null for a product's first timer, in which case
     * nothing is cancelled.
     */
    private void keepTimer(String productId, CountDownTimer timer) {
        CountDownTimer previous = timers.put(productId, timer);
        if (previous != null) {
            previous.cancel();
        }
    }
}
