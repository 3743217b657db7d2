/*
 * Renders one home-page floor of view type 3004 as a non-looping banner of presale products. Each
 * page shows price, name, image, purchase limit and a per-second countdown to either the sale's
 * start or its end. onBindViewHolder hands the floor's item list to the banner, which builds a
 * PreSaleOneHolderView per page; these inner holders share the adapter's context, callback and the
 * two maps keyed by product id. Remaining milliseconds are written to time on every tick and read
 * back when a page is bound again, so a countdown resumes from its last stored value. Every new
 * timer goes through keepTimer, which cancels any timer the same view or the same product already
 * runs.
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.fragment.NewHomeFragment;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DateTimeUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页预售楼层adapter，轮播展示预售商品及倒计时
 */
public class FloorTimerFourAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Used to inflate layouts, read colours and drawables, and start activities from click
     * handlers.
     */
    private Context mContext;
    /**
     * Null when the one-argument constructor is used; the reminder requests pass their Disposable
     * to it, tagged 18, only when it is set.
     */
    private NewHomeFragment.NewHomeFragmengCallBack callBack;
    // 商品id -> 剩余倒计时毫秒数
    private Map<String, Long> time=new HashMap<>();
    // 商品id -> 当前运行的倒计时
    private Map<String, CountDownTimer> timers=new HashMap<>();
    public FloorTimerFourAdapter(Context context) {
        mContext = context;
    }


    public FloorTimerFourAdapter(Context context, NewHomeFragment.NewHomeFragmengCallBack callBack) {
        mContext = context;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_pre_sale_one_layout, null);

        return new NewHomePreSaleOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {

        // The cast holds because onCreateViewHolder returns a NewHomePreSaleOneHolder for this
        // delegate.
        NewHomePreSaleOneHolder min = (NewHomePreSaleOneHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // item.getData() must be a TemplateBean whose nested data holds the seckill list; the
        // banner gets one page per entry of infos.
        final List<NewHomePageDataResopnse.SeckillBean> infos = ((NewHomePageDataResopnse.TemplateBean) item.getData()).getData().getItems();

        // The banner asks this creator for a fresh PreSaleOneHolderView per page, then calls its
        // createView and UpdateUI with the entry for that position.
        min.presale_layout.setPages(new CBViewHolderCreator<PreSaleOneHolderView>() {
            @Override
            public PreSaleOneHolderView createHolder() {
                return new PreSaleOneHolderView();
            }
        }, infos).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Swiping between pages stays enabled, and with looping off the banner stops at its first
        // and last page instead of wrapping around.
        min.presale_layout.setManualPageable(true);
        min.presale_layout.setCanLoop(false);

        // Page taps do nothing here; each page opens its product detail through the ll_content
        // listener set in UpdateUI.
        min.presale_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        min.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title row navigates only when the template has a title carrying a link; if
                // either is missing the tap is ignored.
                if (templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if (oleLinkToBean == null){
                    return;
                }
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                bean.LinkToActivity(mContext, false);
            }
        });

        // A missing title writes an empty string, so a recycled view never keeps an earlier
        // floor's title.
        min.tv_xsms_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
    }

    /**
     * Starts the countdown to data's end time on the given view. The start value is the remainder
     * stored in time for this product if there is one, else end time minus now; for example, an
     * end time 60,000 ms ahead with no stored entry gives a 60-second timer ticking every 1000 ms.
     * Nothing starts when the end time is 0 or less.
     */
    private void startPresale(final NewHomePageDataResopnse.SeckillBean data, final TextView tv_xsms_time) {

        long tt;
        if (time.get(data.getProductId()) != null) {
            tt = time.get(data.getProductId());
        } else {
            tt = data.getEndTime() - System.currentTimeMillis();
        }
        if (data.getEndTime() >0 ) {
            keepTimer(data.getProductId(), tv_xsms_time, new CountDownTimer(tt, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time.put(data.getProductId(), millisUntilFinished);
                    tv_xsms_time.setText("" + DateTimeUtil.formatMines4(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    tv_xsms_time.setText("预售结束");
                }

            }.start());
        }
    }

    /**
     * Makes timer the only one driving view and the only one kept for productId. It first cancels
     * the timer tagged on the view, which may belong to another product bound earlier to the same
     * view. It then replaces the map entry and cancels the timer it displaced, unless that is the
     * same object. The tag lets the next bind find this timer through cancelTimer.
     */
    private void keepTimer(String productId, TextView view, CountDownTimer timer) {
        cancelTimer(view);
        CountDownTimer previous = timers.put(productId, timer);
        if (previous != null && previous != timer) {
            previous.cancel();
        }
        // setTag with a key requires a resource id, so the time view's own id serves as the key
        // for the timer slot.
        view.setTag(R.id.tv_xsms_time, timer);
    }

    /**
     * Stops the timer tagged on view, if any; the tag itself stays until keepTimer overwrites it.
     */
    private void cancelTimer(TextView view) {
        Object old = view.getTag(R.id.tv_xsms_time);
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This delegate claims only view type 3004.
        return 3004 == viewType;
    }

    /**
     * Holder for the floor itself: title row, title text and banner. ButterKnife.bind in the
     * constructor fills the annotated fields from itemView.
     */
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
     * One banner page. As an inner class it reads the adapter's mContext, callBack and time map
     * and calls keepTimer, cancelTimer and startPresale. Its view fields are filled in createView,
     * which the banner calls before UpdateUI.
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


        @Override
        public View createView(Context context) {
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

        /**
         * Fills a page from data and picks its phase by comparing now with the begin and end
         * times. Before the begin time it shows the upcoming state with a start countdown and a
         * reminder toggle. Between the begin and end times it shows the on-sale state with an end
         * countdown. After the end time neither branch runs. Image size, limit label and the
         * detail-page click are set in every case.
         */
        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.SeckillBean data) {
            tvXsmsGoodsName.setText(data.getProductName());
            tvXsmsGoodsPrice.setText("¥" + ToolUtils.disposFloatStr(data.getSeckillPrice()));
            rl_mgl.setVisibility(View.GONE);
            // Cancelling first stops a timer left on this view by an earlier binding from writing
            // into the page shown now.
            cancelTimer(tv_xsms_time);

            if (data.getBeginTime() > System.currentTimeMillis()) {
                rl_state.setBackgroundColor(mContext.getResources().getColor(R.color.c_e0be48));
                tx_state.setText("即将开始预售");
                showNotifyState(data.getNotifyState());
                tx_start_flag.setText("距离开始:");
                //预售开始倒计时
                long tt;
                // The remainder stored by onTick below wins over begin time minus now.
                if (time.get(data.getProductId()) != null){
                    tt = time.get(data.getProductId());
                }else{
                    tt = data.getBeginTime() - System.currentTimeMillis();
                }

                if (data.getBeginTime() > 0) {
                    keepTimer(data.getProductId(), tv_xsms_time, new CountDownTimer(tt, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            time.put(data.getProductId(), millisUntilFinished);
                            tv_xsms_time.setText(""+ DateTimeUtil.formatMines4(millisUntilFinished));
                        }
                        @Override
                        public void onFinish() {
                            // Removing the entry matters because startPresale reads time first,
                            // and would otherwise take the start countdown's last remainder as the
                            // start value of the end countdown.
                            time.remove(data.getProductId());
                            showOnSale();
                            // Once the sale opens, the reminder handler is dropped and the button
                            // is made unclickable, so the buy label set by showOnSale does not
                            // react to taps.
                            tvXsmsGoodsNow.setOnClickListener(null);
                            tvXsmsGoodsNow.setClickable(false);
                            //开始预售
                            startPresale(data, tv_xsms_time);
                        }
                    }.start());
                }
                // Toggles the reminder: addNotify when notifyState is "0", cancelNotify otherwise,
                // each sent with skuId, the product id as objId, and type preSale.
                tvXsmsGoodsNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> params = new HashMap();
                        params.put("skuId", data.getSkuId());
                        params.put("objId", data.getProductId());
                        params.put("type", "preSale");
                        if ("0".equals(data.getNotifyState())) {
                            ServiceManger.getInstance().addNotify(params, new BaseRequestCallback<BaseResponseData>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (callBack != null) {
                                        callBack.onCallback(18, d);
                                    }

                                }

                                @Override
                                public void onSuccess(BaseResponseData result) {
                                    if (result != null) {
                                        // Only return code S0A00000 counts as success, and only
                                        // then are notifyState and the button flipped; any other
                                        // code shows the server's RETURN_DESC.
                                        if (result.getRETURN_CODE().equals("S0A00000")) {
                                            //消息提醒状态0，未提醒，1，已开启提醒
                                            data.setNotifyState("0".endsWith(data.getNotifyState()) ? "1" : "0");
                                            showNotifyState(data.getNotifyState());

                                            ToastUtil.showToastAt("设置开售提醒成功", Gravity.CENTER);
                                        } else {
                                            ToastUtil.showToast(result.getRETURN_DESC());
                                        }
                                    } else {
                                        ToastUtil.showToast("设置开售提醒失败");
                                    }

                                }

                                @Override
                                public void onFailed(String msg) {
                                    ToastUtil.showToast("设置开售提醒失败");
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onEnd() {

                                }
                            });
                        } else {
                            Map<String, String> cancelParams = new HashMap();
                            cancelParams.put("skuId", data.getSkuId());
                            cancelParams.put("objId", data.getProductId());
                            cancelParams.put("type", "preSale");
                            ServiceManger.getInstance().cancelNotify(cancelParams, new BaseRequestCallback<BaseResponseData>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (callBack != null) {
                                        callBack.onCallback(18, d);
                                    }

                                }

                                @Override
                                public void onSuccess(BaseResponseData result) {
                                    if (result != null) {
                                        if (result.getRETURN_CODE().equals("S0A00000")) {
                                            //消息提醒状态0，未提醒，1，已开启提醒
                                            data.setNotifyState("0".endsWith(data.getNotifyState()) ? "1" : "0");
                                            showNotifyState(data.getNotifyState());

                                            ToastUtil.showToastAt("您取消了开售提醒", Gravity.CENTER);
                                        } else {
                                            ToastUtil.showToast(result.getRETURN_DESC());
                                        }
                                    } else {
                                        ToastUtil.showToast("取消开售提醒失败");
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    ToastUtil.showToast("取消开售提醒失败");
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onEnd() {

                                }
                            });
                        }
                    }
                });
            } else if (System.currentTimeMillis() < data.getEndTime()) {
                //正在预售
                showOnSale();
                //预售倒计时
                startPresale(data, tv_xsms_time);
            }


            // The image box is a square 255/750 of the device width, and the state bar gets the
            // same width; for example, a width of 1080 gives 1080 * 255 / 750 = 367 after integer
            // division. The casts hold only while rl_img sits in a LinearLayout and rl_state in a
            // RelativeLayout.
            LinearLayout.LayoutParams layoutParameter = (LinearLayout.LayoutParams) rl_img.getLayoutParams();
            layoutParameter.height = BaseApplication.getDeviceWidth() * 255 / 750;
            layoutParameter.width = BaseApplication.getDeviceWidth() * 255 / 750;
            rl_img.setLayoutParams(layoutParameter);
            RelativeLayout.LayoutParams layoutParameter1 = (RelativeLayout.LayoutParams) rl_state.getLayoutParams();
            layoutParameter1.width = BaseApplication.getDeviceWidth() * 255 / 750;
            rl_state.setLayoutParams(layoutParameter1);

            LoadImageUtil.getInstance().loadImage(ivXsmsGoodsImage, data.getImgUrl());


            // A limit of zero or less hides the label with INVISIBLE, which keeps its space in the
            // layout.
            if (data.getUserLimitCount() > 0) {
                tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_limt.setVisibility(View.VISIBLE);
            } else {
                tx_limt.setVisibility(View.INVISIBLE);
            }

            // Tapping a page's content opens the product detail with that page's productId.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", data.getProductId()));
                }
            });
        }


    }

}
