/*
 * Renders one pre-sale floor of the market page inside a delegating RecyclerView adapter. The
 * floor is a title row plus a non-looping, manually paged ConvenientBanner with one page per sale
 * item. Each page shows one of three states from the item's begin and end times: a countdown to
 * the start, a countdown to the end, or zeros once the sale is over. Two maps keyed by product id
 * are shared by every page. One holds the last remaining milliseconds and the other the running
 * CountDownTimer, so rebinding a page cancels its old timer and resumes from the stored time. When
 * a start countdown finishes, it hands over to startPresale for the end countdown.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketPreSaleTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * The delegating adapter asks isForViewType with each floor's view type, and only the value 24
     * routes floors here.
     */
    public static int MARKET_PRE_SALE_TWO_ID = 24;

    private Context mContext;

    public MarketPreSaleTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        if (MARKET_PRE_SALE_TWO_ID == viewType)
            return true;
        else {
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the outer holder is created here; the banner pages get their views later through
        // PreSaleTwoHolderView.createView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_pre_sale_two_layout, null);
        MarketPreSaleTwoHolder holder = new MarketPreSaleTwoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, NewFloorItem newFloorItem) {

        final MarketPreSaleTwoHolder presaleHolder = (MarketPreSaleTwoHolder) holder;
        // The floor item's data must be a TemplateBean, or this cast throws; its items list
        // becomes the banner pages.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) newFloorItem.getData();

        final List<MarketIndexDataResopnse.SeckillBean> items = templateBean.getData().getItems();

        // This cast requires the banner's parent in the floor layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) presaleHolder.presale_layout.getLayoutParams();
        // Keeps a 750:370 width-to-height ratio with integer math, for example a 1080-wide device
        // gives 1080*370/750 = 532 (532.8 truncated).
        params.height = BaseApplication.getDeviceWidth() * 370 / 750;
        presaleHolder.presale_layout.setLayoutParams(params);


        // The creator builds a new PreSaleTwoHolderView for each page, and the banner then calls
        // createView and UpdateUI on it with the matching item.
        presaleHolder.presale_layout.setPages(
                new CBViewHolderCreator<PreSaleTwoHolderView>() {
                    @Override
                    public PreSaleTwoHolderView createHolder() {
                        return new PreSaleTwoHolderView();
                    }
                }, items)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        presaleHolder.presale_layout.setManualPageable(true);
        // Looping is turned off, so swiping stops at the first and last item.
        presaleHolder.presale_layout.setCanLoop(false);
        presaleHolder.presale_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Clicking the title row opens the title's link and records an analytics event; it does
        // nothing when the title or its link is absent.
        presaleHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if (oleLinkToBean == null) {
                    return;
                }
                OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), linkToBean.getValue());
            }
        });
        // An absent title leaves the text empty rather than showing stale text from a reused
        // holder.
        presaleHolder.tv_xsms_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        presaleHolder.tv_xsms_title.getPaint().setFakeBoldText(true);

    }


    /**
     * Static holder for the floor itself; ButterKnife fills its three views through the generated
     * binding class.
     */
    public static class MarketPreSaleTwoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.presale_layout)
        ConvenientBanner presale_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public MarketPreSaleTwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static so each page can use the adapter's context, the shared time and timer maps, and
     * startPresale.
     */
    public class PreSaleTwoHolderView implements Holder<MarketIndexDataResopnse.SeckillBean> {


        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_state)
        TextView tx_state;
        @BindView(R.id.tx_flag)
        TextView tx_flag;
        @BindView(R.id.tx_hour)
        TextView tx_hour;
        @BindView(R.id.tx_min)
        TextView tx_min;
        @BindView(R.id.tx_second)
        TextView tx_second;
        @BindView(R.id.tx_Limit)
        TextView tx_Limit;


        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_home_pre_sale_two_item_layout, null);
            // The fields are bound once per page view and stay bound while the banner reuses it
            // for updates.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final MarketIndexDataResopnse.SeckillBean data) {
            tx_title.setText(data.getProductName());
            // Any countdown already registered for this product is cancelled before a new one
            // starts, so one product never keeps two timers from these paths.
            cancelTimer(data.getProductId());
            // Picks the state by comparing now with the begin and end times: before the start,
            // during the sale, or after the end.
            if (data.getBeginTime() > System.currentTimeMillis()) {
                tx_state.setText("即将开始预售");
                tx_flag.setText("距离开始:");

                // A stored remaining time wins over the wall-clock difference, so the countdown
                // resumes from its last tick. For example, beginTime 90 s away gives a 90000 ms
                // countdown ticking every second.
                long countTime = data.getBeginTime() - System.currentTimeMillis();
                if (time.get(data.getProductId()) != null) {
                    countTime = time.get(data.getProductId());
                }
                if (data.getBeginTime() > 0) {

                    timers.put(data.getProductId(), new CountDownTimer(countTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Saves the remaining time each tick so a rebind of the same product
                            // continues from here.
                            time.put(data.getProductId(), millisUntilFinished);
                            String s = DateTimeUtil.formatMines4(millisUntilFinished);
                            String[] splits = (s + "").split(":");

                            // Splits the formatted text on colons: three parts fill hours, minutes
                            // and seconds, two parts are minutes and seconds with hours shown as
                            // 00, and anything else goes into seconds alone, such as "05:09"
                            // becoming 00/05/09.
                            if (splits.length == 3) {
                                tx_hour.setText(splits[0]);
                                tx_min.setText(splits[1]);
                                tx_second.setText(splits[2]);
                            } else if (splits.length == 2) {
                                tx_hour.setText("00");
                                tx_min.setText(splits[0]);
                                tx_second.setText(splits[1]);
                            } else {
                                tx_hour.setText("00");
                                tx_min.setText("00");
                                tx_second.setText(splits[0]);
                            }

                        }

                        @Override
                        public void onFinish() {
                            // The start-phase entry must be removed, or startPresale would reuse
                            // the near-zero leftover instead of measuring up to the end time.
                            time.remove(data.getProductId());
                            tx_state.setText("预售中");
                            tx_flag.setText("距离结束:");
                            // The same digit views are handed on, so the end countdown replaces
                            // the start countdown in place and its timer overwrites this product's
                            // map entry.
                            startPresale(data, tx_hour, tx_min, tx_second);
                        }
                    }.start());

                }

            } else if (System.currentTimeMillis() < data.getEndTime()) {
                tx_state.setText("预售中");
                tx_flag.setText("距离结束:");
                startPresale(data, tx_hour, tx_min, tx_second);

            } else {
                // A finished sale shows zeros and starts no timer.
                tx_state.setText("预售结束");
                tx_flag.setText("距离结束:");
                tx_hour.setText("00");
                tx_min.setText("00");
                tx_second.setText("00");

            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_backgroud.getLayoutParams();
            // The image and background share a 655:320 box scaled from a 750-wide design, for
            // example on a 1080-wide device 1080*655/750 = 943 wide and 1080*320/750 = 460 high.
            layoutParams.height = BaseApplication.getDeviceWidth() * 320 / 750;
            layoutParams.width = BaseApplication.getDeviceWidth() * 655 / 750;
            img_backgroud.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams bacLayoutParams = (RelativeLayout.LayoutParams) rl_background.getLayoutParams();
            bacLayoutParams.height = BaseApplication.getDeviceWidth() * 320 / 750;
            bacLayoutParams.width = BaseApplication.getDeviceWidth() * 655 / 750;
            rl_background.setLayoutParams(bacLayoutParams);


            if (data.getBanner() != null) {
                if (!TextUtils.isEmpty(data.getBanner().getImgUrl())) {
                    // The image is center-cropped, then its corners are rounded by 4 dp converted
                    // to pixels, using the adapter's context rather than the one passed in.
                    Glide.with(mContext).load(data.getBanner().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(img_backgroud);
                }
            }
            if (data.getUserLimitCount() > 0) {
                tx_Limit.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_Limit.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the limit label's space, so the page layout
                // does not shift between items with and without a limit.
                tx_Limit.setVisibility(View.INVISIBLE);
            }

            // Clicking a page opens its banner link and logs the banner image URL under a fixed
            // template id. Pages without a banner or link ignore clicks.
            rl_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getBanner() != null && data.getBanner().getLinkTo() != null) {
                        OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(data.getBanner().getLinkTo());
                        bean.LinkToActivity(mContext, false);
                        if (bean != null) {
                            UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_market), "template_20", data.getBanner().getImgUrl(), bean.getValue());

                        }
                    }
                }
            });

        }
    }


    // Remaining countdown time per product id, kept so rebinding resumes the countdown
    private Map<String, Long> time = new HashMap<>();

    // Running countdown per product id, so a rebound page replaces the earlier one
    private Map<String, CountDownTimer> timers = new HashMap<>();

    /**
     * Removes and cancels the product's timer, if any; an unknown id does nothing.
     */
    private void cancelTimer(String productId) {
        CountDownTimer timer = timers.remove(productId);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Counts down to the end time with the same resume rule as the start countdown, taking the
     * digit views as parameters so it can be called from the start timer's onFinish.
     */
    private void startPresale(final MarketIndexDataResopnse.SeckillBean data, final TextView tx_hour, final TextView tx_min, final TextView tx_second) {

        // The stored remaining time, if present, replaces the wall-clock difference.
        long countTime = data.getEndTime() - System.currentTimeMillis();
        if (time.get(data.getProductId()) != null) {
            countTime = time.get(data.getProductId());
        }

        if (data.getEndTime() > 0) {

            // Registering the timer under the product id lets cancelTimer stop it on the next
            // rebind.
            timers.put(data.getProductId(), new CountDownTimer(countTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    time.put(data.getProductId(), millisUntilFinished);
                    String s = DateTimeUtil.formatMines4(millisUntilFinished);
                    // Uses the same colon-split rule as the start countdown to fill the hour,
                    // minute and second views.
                    String[] splits = (s + "").split(":");
                    if (splits.length == 3) {
                        tx_hour.setText(splits[0]);
                        tx_min.setText(splits[1]);
                        tx_second.setText(splits[2]);
                    } else if (splits.length == 2) {
                        tx_hour.setText("00");
                        tx_min.setText(splits[0]);
                        tx_second.setText(splits[1]);

                    } else {
                        tx_hour.setText("00");
                        tx_min.setText("00");
                        tx_second.setText(splits[0]);

                    }

                }


                @Override
                public void onFinish() {

                }
            }.start());
        }
    }

}
