/*
 * Shows a home floor of presale products as a non-looping banner of pages, each with a live
 * countdown, and claims view type 19. onBindViewHolder sizes the banner from the device width,
 * gives it the template's items and wires the title row to its link. The banner builds one
 * PreSaleTwoHolderView per page, and its UpdateUI picks a state from the begin and end times.
 * Before the start, one timer counts down to the begin time and, when it finishes, hands over to
 * startPresale, which counts down to the end time.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance holds both countdown maps for every floor it binds, so countdown state is shared by
 * product id across floors and pages rather than kept per holder.
 */
public class NewHomePreSaleTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    /**
     * Last remaining milliseconds reported by a countdown, keyed by product id. A page that is
     * built again reads this value instead of recomputing it from the clock. An entry is removed
     * only when a begin countdown finishes.
     */
    private Map<String, Long> time = new HashMap<>();

    /**
     * The countdown running per product id. A page made again for the same product cancels the one
     * its earlier page started.
     */
    private Map<String, CountDownTimer> timers = new HashMap<>();


    public NewHomePreSaleTwoAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_pre_sale_two_layout, null);

        return new MarketPreSaleTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {

        final MarketPreSaleTwoHolder marketHolder = (MarketPreSaleTwoHolder) holder;

        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();

        final List<NewHomePageDataResopnse.SeckillBean> items = templateBean.getData().getItems();


        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) marketHolder.presale_layout.getLayoutParams();

        // The default banner height is 370/750 of the device width. On a 1080 px wide device that
        // is 1080 * 370 / 750 = 532 after integer division.
        layoutParams2.height = BaseApplication.getDeviceWidth() * 370 / 750;

        // A single page gets the lower 320/750 height (460 px on the same device) and hides the
        // page dots. A null list or several items keep the default height and show the dots.
        if (items != null && items.size() == 1) {
            layoutParams2.height = BaseApplication.getDeviceWidth() * 320 / 750;
            marketHolder.presale_layout.setPointViewVisible(false);
        } else {
            marketHolder.presale_layout.setPointViewVisible(true);
        }

        marketHolder.presale_layout.setLayoutParams(layoutParams2);

        // The banner asks this creator for a fresh PreSaleTwoHolderView for each page and passes
        // it the matching SeckillBean from items.
        marketHolder.presale_layout.setPages(new CBViewHolderCreator<PreSaleTwoHolderView>() {
            @Override
            public PreSaleTwoHolderView createHolder() {
                return new PreSaleTwoHolderView();
            }
        }, items).setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Pages can be swiped by hand, but with looping off the last page does not wrap to the
        // first.
        marketHolder.presale_layout.setManualPageable(true);

        marketHolder.presale_layout.setCanLoop(false);

        // Taps on a page are handled by the background click set in UpdateUI, so this banner-level
        // listener is left empty.
        marketHolder.presale_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });


        marketHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The title and its link are read at click time, not at bind time. A missing title
                // or link makes the click do nothing, and the event is logged only after the link
                // has been followed.
                if (templateBean.getTitle() == null) {
                    return;
                }

                OleLinkToBean convertToLinkToBean = templateBean.getTitle().getLinkTo();

                if (convertToLinkToBean == null) {
                    return;
                }

                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(convertToLinkToBean);

                bean.LinkToActivity(mContext, false);

                UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), templateBean.getTitle().getContent(), bean.getValue());

            }
        });

        // A missing title shows an empty string, so a recycled holder does not keep an earlier
        // floor's title.
        marketHolder.tv_xsms_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");

        marketHolder.tv_xsms_title.getPaint().setFakeBoldText(true);

    }

    /**
     * Counts down to the end time into the three given text views. The start value is the
     * remaining time saved for this product, or else the end time minus now. For example, an end
     * 90,000 ms away starts at 90,000 and ticks about once a second. No timer starts unless the
     * end time is positive.
     */
    private void startPresale(final NewHomePageDataResopnse.SeckillBean data, final TextView tx_hour, final TextView tx_min, final TextView tx_second) {

        long current = time.get(data.getProductId()) != null ? time.get(data.getProductId()) : (data.getEndTime() - System.currentTimeMillis());

        if (data.getEndTime() > 0) {

            // Registering through keepTimer cancels any timer this product already had, so only
            // the newest countdown for a product keeps running.
            keepTimer(data.getProductId(), new CountDownTimer(current, 1000) {

                @Override
                public void onTick(long l) {
                    // Saving the remainder on every tick lets a page that is rebuilt later resume
                    // from here rather than restart from the clock.
                    time.put(data.getProductId(), l);
                    String mString = DateTimeUtil.formatMines4(l) + "";

                    String[] split = mString.split(":");

                    // The formatted text is split on colons. Three parts fill hour, minute and
                    // second; two parts fill minute and second with the hour set to "00"; one part
                    // fills only the seconds. For example, "05:07" shows 00, 05 and 07.
                    if (split.length == 3) {
                        tx_hour.setText(split[0]);
                        tx_min.setText(split[1]);
                        tx_second.setText(split[2]);
                    } else if (split.length == 2) {
                        tx_hour.setText("00");
                        tx_min.setText(split[0]);
                        tx_second.setText(split[1]);
                    } else {
                        tx_hour.setText("00");
                        tx_min.setText("00");
                        tx_second.setText(split[0]);
                    }

                }

                @Override
                public void onFinish() {


                }
            }.start());

        }


    }

    /**
     * Map.put returns the timer this id held before. That timer is cancelled so it stops updating
     * its views and the entry in time.
     */
    private void keepTimer(String productId, CountDownTimer timer) {
        CountDownTimer previous = timers.put(productId, timer);
        if (previous != null) {
            previous.cancel();
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        return 19 == viewType;
    }


    /**
     * One banner page. It is an inner, non-static class so its timers can reach the adapter's time
     * and timers maps and mContext.
     */
    public class PreSaleTwoHolderView implements Holder<NewHomePageDataResopnse.SeckillBean> {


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

            ButterKnife.bind(this, view);

            return view;
        }


        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.SeckillBean data) {


            tx_title.setText(data.getProductName());

            // The state is chosen from the clock. Before the begin time, a countdown runs to the
            // start. Between begin and end, startPresale counts down to the end. After the end,
            // the ended text shows with zeros.
            if (data.getBeginTime() > System.currentTimeMillis()) {
                tx_state.setText("即将开始预售");

                tx_flag.setText("距离开始:");

                long current = (time.get(data.getProductId()) != null ? time.get(data.getProductId()) : (data.getBeginTime() - System.currentTimeMillis()));

                if (data.getBeginTime() > 0) {


                    keepTimer(data.getProductId(), new CountDownTimer(current, 1000) {

                        @Override
                        public void onTick(long l) {
                            time.put(data.getProductId(), l);
                            String mString = DateTimeUtil.formatMines4(l) + "";

                            String[] split = mString.split(":");

                            if (split.length == 3) {
                                tx_hour.setText(split[0]);
                                tx_min.setText(split[1]);
                                tx_second.setText(split[2]);
                            } else if (split.length == 2) {
                                tx_hour.setText("00");
                                tx_min.setText(split[0]);
                                tx_second.setText(split[1]);
                            } else {
                                tx_hour.setText("00");
                                tx_min.setText("00");
                                tx_second.setText(split[0]);
                            }
                        }

                        @Override
                        public void onFinish() {

                            // The saved begin remainder is removed first, so startPresale measures
                            // from the end time instead of reusing the finished countdown's value.
                            time.remove(data.getProductId());

                            tx_state.setText("预售中");

                            tx_flag.setText("距离结束:");

                            // The new end timer replaces this finished one in timers through
                            // keepTimer.
                            startPresale(data, tx_hour, tx_min, tx_second);
                        }
                    }.start());

                }


            } else {

                if (System.currentTimeMillis() < data.getEndTime()) {
                    tx_state.setText("预售中");

                    tx_flag.setText("距离结束:");

                    startPresale(data, tx_hour, tx_min, tx_second);

                } else {
                    tx_state.setText("预售结束");

                    // After the end no timer is started and the digits stay fixed at 00.
                    tx_flag.setText("距离结束:");

                    tx_hour.setText("00");
                    tx_min.setText("00");
                    tx_second.setText("00");

                }

            }


            // Both the image and its background are sized to 655/750 by 320/750 of the device
            // width, which on a 1080 px device is 943 by 460 px.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) img_backgroud.getLayoutParams();

            layoutParams1.height = BaseApplication.getDeviceWidth() * 320 / 750;

            layoutParams1.width = BaseApplication.getDeviceWidth() * 655 / 750;

            img_backgroud.setLayoutParams(layoutParams1);


            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rl_background.getLayoutParams();

            layoutParams3.height = BaseApplication.getDeviceWidth() * 320 / 750;

            layoutParams3.width = BaseApplication.getDeviceWidth() * 655 / 750;

            rl_background.setLayoutParams(layoutParams3);

            // An image is loaded only when the banner has a non-empty URL. It is center-cropped,
            // then passed to GlideRoundTransformation with 4 dp converted to pixels.
            if (data.getBanner() != null && !TextUtils.isEmpty(data.getBanner().getImgUrl())) {

                Glide.with(mContext).load(data.getBanner().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))).into(img_backgroud);

            }

            // A positive limit shows the per-person text. Zero or a negative value hides it with
            // INVISIBLE, which keeps its space in the layout.
            if (data.getUserLimitCount() > 0) {
                tx_Limit.setText("每人限购" + data.getUserLimitCount() + "件");
                tx_Limit.setVisibility(View.VISIBLE);
            } else {
                tx_Limit.setVisibility(View.INVISIBLE);
            }

            rl_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A banner link is required. The click opens it, then logs the event with the
                    // fixed template name and the banner image URL.
                    if (data.getBanner() != null && data.getBanner().getLinkTo() != null) {
                        OleLinkToBean convertToLinkToBean = OleLinkToBean.convertToLinkToBean(data.getBanner().getLinkTo());

                        convertToLinkToBean.LinkToActivity(mContext, false);

                        if (convertToLinkToBean != null) {

                            UmengEventUtils.preSaleFloor(mContext.getString(R.string.event_pagename_home), "template_20", data.getBanner().getImgUrl(), convertToLinkToBean.getValue());

                        }
                    }

                }
            });
        }
    }


    public static class MarketPreSaleTwoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;

        @BindView(R.id.presale_layout)
        ConvenientBanner presale_layout;

        public MarketPreSaleTwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
