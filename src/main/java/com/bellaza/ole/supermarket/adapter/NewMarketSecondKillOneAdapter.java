/*
 * Renders one flash-sale floor in a delegated RecyclerView list. The adapter claims view type 11,
 * inflates the floor layout into a MarketSecondKillOneHolder, and on bind reads the floor's
 * seckill items from the item's TemplateBean. One CountDownTimer, owned by the adapter, counts
 * down to the first item's end time and writes hours, minutes and seconds into the holder, then
 * hides the countdown at the end. The banner shows a single page built by SGJXItemHolderView,
 * which draws the whole list field as a horizontal row. Because the timer outlives each bind,
 * cancelAllTimers is how code outside the adapter stops it.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.fragment.NewMarketIndexFragment;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMarketSecondKillOneAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * This is the delegation key: isForViewType is true only for this value. It is public, static
     * and not final, so changing it changes which rows this adapter serves.
     */
    public static int MARKET_SECKOND_KILL_ONE_ID = 11;
    private Context mContext;
    private NewMarketIndexFragment.NewMarketFragmengCallBack callBack;
    /**
     * Milliseconds left until the first item's end time, less half a second; recomputed on every
     * bind.
     */
    private long cutTime;
    /**
     * Kept so that a later bind or cancelAllTimers can cancel it; stays null until the first bind
     * whose end time is positive.
     */
    private CountDownTimer countDownTimer;
    private Map<String,Long> time = new HashMap<>();
    /**
     * Items of the floor bound last. SGJXItemHolderView reads this field when its page updates, so
     * a page shows the latest bind's items, which need not be those of the floor that created it.
     */
    private List<MarketIndexDataResopnse.SeckillBean> list;

    public NewMarketSecondKillOneAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public NewMarketSecondKillOneAdapter(Context mContext, NewMarketIndexFragment.NewMarketFragmengCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_SECKOND_KILL_ONE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.new_home_holder_seckill_layout, null);
        return new MarketSecondKillOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketSecondKillOneHolder viewHolder = (MarketSecondKillOneHolder) holder;
        // The cast is unchecked, so only TemplateBean floors may be routed to view type 11.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        // With no data, the holder keeps whatever a previous bind showed, and the running timer is
        // left alone.
        if (templateBean.getData() == null)return;

        // Index 0 of this list drives both the timer and the single banner page, so the list must
        // not be empty.
        list = templateBean.getData().getItems();

        // Example: an end time 60,000 ms ahead gives cutTime 59,500, so the timer ticks about once
        // a second for just under a minute.
        cutTime = list.get(0).getEndTime()-System.currentTimeMillis()-500;
        // Each bind with a positive end time replaces the running timer, so its callbacks write to
        // the holder bound last.
        if (countDownTimer != null) countDownTimer.cancel();
        // An end time of zero or less starts no new timer, and the countdown views keep their last
        // state.
        if (list.get(0).getEndTime() > 0) {
            countDownTimer = new CountDownTimer(cutTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Set visible on every tick, because onFinish hides the row and a recycled
                    // holder may arrive with it still hidden.
                    viewHolder.countdown_layout.setVisibility(View.VISIBLE);
                    // Splits the remaining time into whole units: for 3,725,000 ms, hours_tm is 1
                    // with 125,000 ms left over, minutes_tm is 2 with 5,000 ms left over, and
                    // seconds is 5.
                    long hours_tm = millisUntilFinished / (3600 * 1000);
                    long hours = millisUntilFinished - hours_tm * (3600 * 1000);
                    long minutes_tm = hours / (60 * 1000);
                    long minutes = hours - minutes_tm * (1000 * 60);
                    long seconds = minutes / (1000);
                    // Numbers are shown without zero padding, so five seconds appears as "5", and
                    // hours are not capped at 24.
                    viewHolder.hours_tv.setText(hours_tm + "");
                    viewHolder.minutes_tv.setText(minutes_tm + "");
                    viewHolder.seconds_tv.setText(seconds + "");
                }

                @Override
                public void onFinish() {
                    // Only the countdown row is hidden once time runs out; the banner and the
                    // title stay.
                    viewHolder.countdown_layout.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        }
        //设置显示列表
        viewHolder.xsms_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
            @Override
            public SGJXItemHolderView createHolder() {
                return new SGJXItemHolderView();
            }
        }, list.subList(0,1))
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //设置是否手动影响（设置了该项无法手动切换）
        viewHolder.xsms_layout.setManualPageable(true);
        //设置不循环，隐藏指示器
        viewHolder.xsms_layout.setCanLoop(false);
        // This call overrides the setPointViewVisible(true) in the chain above, so the single page
        // shows no indicator.
        viewHolder.xsms_layout.setPointViewVisible(false);
        //点击左边标题跳转秒杀专场
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleLinkToBean bean = new OleLinkToBean();
                bean.setPageType("secKillList");
                OleLinkToBean.convertToLinkToBean(bean).LinkToActivity(mContext, false);
                // The event is logged after navigation, and only when both the title and its link
                // exist. A floor without a link still navigates but logs nothing.
                if (templateBean.getTitle() != null && templateBean.getTitle().getLinkTo() != null) {
                    UmengEventUtils.seckillFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), templateBean.getTitle().getLinkTo().getValue());
                }
            }
        });
        //设置左边标题
        viewHolder.tv_xsms_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        //设置字体加粗
        viewHolder.tv_xsms_title.getPaint().setFakeBoldText(true);
    }

    /**
     * Stops the running countdown, for when the page holding the floor is destroyed.
     */
    public void cancelAllTimers() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * ButterKnife fills the seven annotated fields in the constructor, so they are non-null for
     * the life of the holder unless they are unbound.
     */
    public static class  MarketSecondKillOneHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.xsms_layout)
        ConvenientBanner xsms_layout;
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

        public MarketSecondKillOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //定义item UI
    public class SGJXItemHolderView implements Holder<MarketIndexDataResopnse.SeckillBean> {
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_icon_list_layout, null);
            // Fills recycler_goods; UpdateUI depends on this having run first.
            ButterKnife.bind(this, view);//视图
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, MarketIndexDataResopnse.SeckillBean data) {
            // The cast requires recycler_goods to sit in a LinearLayout. Each side margin is
            // 20/750 of the device width, for example 30 px on a screen 1125 px wide.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycler_goods.getLayoutParams();
            linearParams.rightMargin = BaseApplication.getDeviceWidth()*20/750;
            linearParams.leftMargin = BaseApplication.getDeviceWidth()*20/750;
            recycler_goods.setLayoutParams(linearParams);
            // Horizontal layout with scrolling turned off, so items that do not fit cannot be
            // swiped into view.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(layoutManager);
            // Removes the decoration left by an earlier UpdateUI on the same RecyclerView before
            // adding a new one, so the spacing is not applied twice.
            for (int i =0;i<recycler_goods.getItemDecorationCount();i++){
                recycler_goods.removeItemDecorationAt(i);
            }
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int width = BaseApplication.getDeviceWidth()*10/750;
                    // The first item has no left gap. Each later item gets 35/750 of the device
                    // width: 1125 * 35 / 750 = 52.5, which truncates to 52 px. The right offset is
                    // always zero.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 0;
                    } else {
                        int margin = BaseApplication.getDeviceWidth()*35/750;
                        outRect.left = margin;
                    }
                    outRect.right = 0;
                }
            });
            // Uses the adapter's list field, the items of the latest bind, and ignores the data
            // and position passed to this page.
            NewMarkIconItemAdapter itemAdapter = new NewMarkIconItemAdapter(mContext, list,false,"template_46");
            recycler_goods.setAdapter(itemAdapter);
            recycler_goods.setHasFixedSize(true);
        }
    }

}
