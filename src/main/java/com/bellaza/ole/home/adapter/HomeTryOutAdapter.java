/*
 * Renders the home-page trial floor: a titled row whose inner horizontal list shows trial items as
 * snapping cards with a live countdown. The outer onBindViewHolder reads the floor's TemplateBean
 * and sizes the row to the device width. It then sets up the inner RecyclerView and gives it a new
 * SYAdapter over the trial list. SYAdapter fills each card's image, text and click-through to
 * TrialInfoActivity, and starts a CountDownTimer when the item's time message is a non-zero
 * millisecond count. Timers live in timeMap on the outer adapter, so all inner adapters share it,
 * and a rebind cancels the earlier timer for the same key.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.supermarket.view.HorizontalItemDecoration;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试用楼层
 */

public class HomeTryOutAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Used for inflating, Glide loads, resource lookups and starting activities in both the outer
     * and the inner adapter.
     */
    private Context mContext;
    /**
     * Running timers are keyed by an item's data id combined with its position. An entry is
     * replaced on rebind and is not removed when its timer finishes.
     */
    private Map<Object,CountDownTimer> timeMap = new HashMap<>();
    /**
     * Created on first bind and then shared by every holder this adapter binds.
     */
    PagerSnapHelper snapHelper;

    public HomeTryOutAdapter(Context context) {
        mContext = context;
    }


    @Override
    public boolean isForViewType(int viewType) {
        // Claims only rows of view type 14; every other type is left for other delegates.
        return viewType == 14;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_tryout_layout, null);
        MarketTryOutViewHolder viewHolder = new MarketTryOutViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketTryOutViewHolder viewHolder = (MarketTryOutViewHolder) holder;
        // The item data must be a TemplateBean, or this cast fails. Its nested data holds the
        // trial list that is handed to the inner adapter.
        NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        List<NewHomePageDataResopnse.TryOut> list = templateBean.getData().getTryOutList();
        // Forces the row to the full device width reported by BaseApplication.
        LinearLayout.LayoutParams rlTryoutParams = (LinearLayout.LayoutParams) viewHolder.rl_parent.getLayoutParams();
        rlTryoutParams.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_parent.setLayoutParams(rlTryoutParams);
        // A fresh horizontal layout manager is set on every bind, replacing whatever the recycled
        // holder had.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.jpsy_layout.setLayoutManager(manager);
        viewHolder.jpsy_layout.getItemDecorationCount();
        // Decorations from earlier binds of this holder are removed before one
        // HorizontalItemDecoration with spacing argument 10 is added, so the gaps do not grow with
        // each rebind.
        for (int i = 0; i < viewHolder.jpsy_layout.getItemDecorationCount(); i++) {
            viewHolder.jpsy_layout.removeItemDecorationAt(i);
        }
        viewHolder.jpsy_layout.addItemDecoration(new HorizontalItemDecoration(mContext, 10));
        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
        }
        // Attaching the shared helper makes the inner list settle on one card per fling. A
        // SnapHelper already attached to another list is first detached from it.
        snapHelper.attachToRecyclerView(viewHolder.jpsy_layout);
        // A new inner adapter is built on every bind and carries the template id used for click
        // analytics.
        SYAdapter adapter = new SYAdapter(list,templateBean.getTempId());
        viewHolder.jpsy_layout.setAdapter(adapter);
        viewHolder.tv_jpsy_title.getPaint().setFakeBoldText(true);
        // Tapping the title row opens the floor's link target. It does nothing when the title or
        // its link is missing, and logs the event only after launching.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean bean = templateBean.getTitle().getLinkTo();
                if(bean==null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(bean);
                bean.LinkToActivity(mContext,false);
                UmengEventUtils.trialProductsFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getTitle().getContent(),bean.getValue());

            }
        });
    }

    /**
     * Inner adapter for the trial cards. It reads mContext and timeMap from the enclosing
     * HomeTryOutAdapter, so it cannot exist without one.
     */
    public class SYAdapter extends RecyclerView.Adapter<SYAdapter.SYHolder> {
        private List<NewHomePageDataResopnse.TryOut> list;
        private String tempId;

        public SYAdapter(List<NewHomePageDataResopnse.TryOut> list,String tempId) {
            this.list = list;
            this.tempId = tempId;
        }

        @Override
        public SYHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.market_home_jpsy_item_layout, null, false);
            // The sizes given to the constructor are overwritten below, so the card ends up h260
            // wide and h221 tall, both as pixel offsets.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.w221), mContext.getResources().getDimensionPixelSize(R.dimen.h260));
            params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.h260);
            params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.h221);
            view.setLayoutParams(params);
            SYHolder holder = new SYHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final SYHolder holder, final int position) {
            // The image is center-cropped, then given rounded corners of 4dp converted to pixels
            // for this display.
            Glide.with(mContext).load(list.get(position).getImgurl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(holder.iv_market_home_jpsy);
            // Opens TrialInfoActivity with the item's data id as the activeId extra, then logs the
            // tap with this adapter's template id.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TrialInfoActivity.class);
                    intent.putExtra("activeId",list.get(position).getDataid());
                    mContext.startActivity(intent);
                    UmengEventUtils.trialProductsFloor(mContext.getString(R.string.event_pagename_home),tempId,list.get(position).getTitle(),list.get(position).getDataid());
                }
            });
            holder.tv_market_home_jpsy_title.setText(list.get(position).getTitle());
            holder.tv_market_home_jpsy_title.getPaint().setFakeBoldText(true);
            holder.tv_market_home_jpsy_desc.setText(list.get(position).getDescription());
            // Recreates the shared timer map if it was cleared, since the countdown branch below
            // reads and writes it.
            if(timeMap==null){
                timeMap = new HashMap<>();
            }
            // The time message decides the label. Empty or "0" means the activity is over, and the
            // report or ended text shows depending on isHasTrialReports. Any other value is parsed
            // as milliseconds and counted down.
            if(!TextUtils.isEmpty(list.get(position).getTimemsg())){
                if("0".equals(list.get(position).getTimemsg())){
                    if(list.get(position).isHasTrialReports()){
                        holder.tv_market_home_jpsy_time.setText("查看试用报告");
                    }else{
                        holder.tv_market_home_jpsy_time.setText("活动已结束");
                    }
                }else{
                    // The first bind for a key starts a timer. On a rebind, the else branch
                    // cancels the existing timer before starting a replacement, so one key never
                    // drives two timers.
                    if(timeMap.get(list.get(position).getDataid()+position)==null){
                        // Counts down from the time message in milliseconds, ticking every second.
                        // For "90000" the label updates about once a second for 90 seconds, then
                        // onFinish sets the ended or report text. A value that is not a number
                        // throws NumberFormatException here.
                        CountDownTimer timer = new CountDownTimer(Long.valueOf(list.get(position).getTimemsg()),1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The holder may have been recycled for another position. The tag
                                // set at the end of binding lets a tick write only while this
                                // holder still shows the timer's position.
                                if(position==(int)holder.tv_market_home_jpsy_time.getTag()){
                                    // Status "0" shows time until start, "2" shows the ended or
                                    // report text, and any other status shows time remaining. Both
                                    // time labels are formatted by formatMines6.
                                    if ("0".equals(list.get(position).getStatus())) {
                                        holder.tv_market_home_jpsy_time.setText("距离活动开始:"+ DateTimeUtil.formatMines6(millisUntilFinished));
                                    } else if ("2".equals(list.get(position).getStatus())) {
                                        if(list.get(position).isHasTrialReports()){
                                            holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                        }else{
                                            holder.tv_market_home_jpsy_time.setText("活动已结束");
                                        }
                                    } else {
                                        holder.tv_market_home_jpsy_time.setText("活动剩余时间:"+DateTimeUtil.formatMines6(millisUntilFinished));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                if(list.get(position).isHasTrialReports()){
                                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                }else{
                                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                                }
                            }
                        };
                        timer.start();
                        timeMap.put(list.get(position).getDataid()+position,timer);
                    }else{
                        // Stops the timer from an earlier bind of this key; the replacement
                        // started below then overwrites its map entry.
                        timeMap.get(list.get(position).getDataid()+position).cancel();
                        // Same countdown as in the first branch, restarted from the current time
                        // message.
                        CountDownTimer timer = new CountDownTimer(Long.valueOf(list.get(position).getTimemsg()),1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if(position==(int)holder.tv_market_home_jpsy_time.getTag()){
                                    if ("0".equals(list.get(position).getStatus())) {
                                        holder.tv_market_home_jpsy_time.setText("距离活动开始:"+ DateTimeUtil.formatMines6(millisUntilFinished));
                                    } else if ("2".equals(list.get(position).getStatus())) {
                                        if(list.get(position).isHasTrialReports()){
                                            holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                        }else{
                                            holder.tv_market_home_jpsy_time.setText("活动已结束");
                                        }
                                    } else {
                                        holder.tv_market_home_jpsy_time.setText("活动剩余时间:"+DateTimeUtil.formatMines6(millisUntilFinished));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                if(list.get(position).isHasTrialReports()){
                                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                }else{
                                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                                }
                            }
                        };
                        timer.start();
                        timeMap.put(list.get(position).getDataid()+position,timer);
                    }
                }
            }else{
                if(list.get(position).isHasTrialReports()){
                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                }else{
                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                }
            }
            // The tag is set last. Timer ticks arrive through the main looper after this bind
            // returns, so they compare against the current position.
            holder.tv_market_home_jpsy_time.setTag(position);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero cards rather than failing.
            return list != null ? list.size() : 0;
        }

        public class SYHolder extends RecyclerView.ViewHolder {
            ImageView iv_market_home_jpsy;
            TextView tv_market_home_jpsy_title;
            TextView tv_market_home_jpsy_desc;
            TextView tv_market_home_jpsy_time;
            RelativeLayout content;

            public SYHolder(View itemView) {
                super(itemView);
                iv_market_home_jpsy = itemView.findViewById(R.id.iv_market_home_jpsy);
                tv_market_home_jpsy_title = itemView.findViewById(R.id.tv_market_home_jpsy_title);
                tv_market_home_jpsy_desc = itemView.findViewById(R.id.tv_market_home_jpsy_desc);
                tv_market_home_jpsy_time = itemView.findViewById(R.id.tv_market_home_jpsy_time);
                content = itemView.findViewById(R.id.content);
            }
        }
    }



    /**
     * Outer row holder. ButterKnife.bind fills its four fields through the matching ViewBinding
     * class, so each id must exist in the inflated layout.
     */
    public static class MarketTryOutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tv_jpsy_title)
        TextView tv_jpsy_title;
        @BindView(R.id.jpsy_layout)
        RecyclerView jpsy_layout;
        @BindView(R.id.rl_parent)
        LinearLayout rl_parent;

        public MarketTryOutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
