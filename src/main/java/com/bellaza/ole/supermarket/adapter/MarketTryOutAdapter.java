/*
 * Supplies the try-out floor of a market page to a delegating list: a title bar plus a horizontal,
 * page-snapping list of trial items, each with an image, texts and a countdown. The outer bind
 * reads the floor's TemplateBean, sizes the row to the device width and builds a fresh SYAdapter
 * over its try-out list. SYAdapter starts a CountDownTimer per bound item and stores it in
 * timeMap, so a rebind of the same key cancels the old timer and cancelAllTimers can reach them
 * all. Deadlines come from remainingTime, which fixes each item's end the first time that item
 * object is seen.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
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
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.view.HorizontalItemDecoration;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MarketTryOutAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context                 mContext;
    /**
     * View type value (6) that this delegate answers to in isForViewType.
     */
    public static final int MARKET_TRYOUT_ID = 0x006;
    /**
     * One helper kept across binds, created on the first bind and attached to each bound inner
     * list.
     */
    PagerSnapHelper snapHelper;
    public MarketTryOutAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Inflated without a parent, so the XML root's own layout params are not applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_tryout_layout,null);
        return new MarketTryOutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        // Assumes the holder came from onCreateViewHolder above and that item.getData() holds a
        // MarketIndexDataResopnse.TemplateBean. Either cast throws ClassCastException otherwise.
        MarketTryOutViewHolder newholder = (MarketTryOutViewHolder) holder;

        final MarketIndexDataResopnse.TemplateBean  templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        List<MarketIndexDataResopnse.TryOut> list = templateBean.getData().getTryOutList();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newholder.rl_parent.getLayoutParams();
        // Forces the row to the full device width, whatever its parent would give it.
        params.width = BaseApplication.getDeviceWidth();
        newholder.rl_parent.setLayoutParams(params);

        // A new horizontal layout manager, and below a new SYAdapter, are made on every bind, so a
        // recycled holder never keeps the previous floor's items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newholder.jpsy_layout.setLayoutManager(linearLayoutManager);
        // Removes the decoration left from an earlier bind before adding one
        // HorizontalItemDecoration, so rebinding a recycled holder does not add the spacing twice.
        for(int i=0;i<newholder.jpsy_layout.getItemDecorationCount();i++){
            newholder.jpsy_layout.removeItemDecorationAt(i);
        }
        newholder.jpsy_layout.addItemDecoration(new HorizontalItemDecoration(mContext,10));
        if(snapHelper==null){
          snapHelper = new PagerSnapHelper();
        }
         // Attaching the shared helper to this holder's list makes flings stop on one item at a
         // time.
         snapHelper.attachToRecyclerView(newholder.jpsy_layout);
        SYAdapter syAdapter = new SYAdapter(list,templateBean.getTempId());
        newholder.jpsy_layout.setAdapter(syAdapter);
        newholder.tv_jpsy_title.getPaint().setFakeBoldText(true);
        // Title bar click does nothing when the template has no title or the title has no link.
        // Otherwise the link goes through convertToLinkToBean, is opened, and an analytics event
        // is logged with the template id, title text and link value.
        newholder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(templateBean.getTitle() ==null){
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if(linkToBean ==null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);

                linkToBean.LinkToActivity(mContext,false);

                UmengEventUtils.trialProductsFloor(mContext.getString(R.string.event_pagename_market),
                        templateBean.getTempId(),
                        templateBean.getTitle().getContent(),
                        linkToBean.getValue());
            }
        });
    }

    @Override
    public boolean isForViewType(int position) {
        // The argument is compared with the type id, not with a row index, so only 6 matches.
        return  MARKET_TRYOUT_ID == position;
    }

    /**
     * The fields are filled through the generated ViewBinding, which assigns them directly, so
     * they must stay non-private and keep their ids.
     */
    public static class MarketTryOutViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.jpsy_layout)
        RecyclerView jpsy_layout ;
        @BindView(R.id.rl_parent)
        LinearLayout rl_parent;
        @BindView(R.id.tv_jpsy_title)
        TextView tv_jpsy_title;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public MarketTryOutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Inner list adapter for one floor's TryOut items. It is non-static because it uses the outer
     * mContext, and every SYAdapter this delegate creates shares the outer timeMap and endTimeMap.
     */
    public class SYAdapter extends RecyclerView.Adapter<SYAdapter.SYHolder>{

        private List<MarketIndexDataResopnse.TryOut> list;


        /**
         * Template id, passed on only to the item click analytics event.
         */
        private String tempId;

        public SYAdapter(List<MarketIndexDataResopnse.TryOut> list,String tempId){
            this.list = list;
            this.tempId = tempId;
        }

        @Override
        public SYHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Items have a fixed size: the view is inflated without a parent and then given pixel
            // sizes from dimension resources. The two assignments below replace the sizes passed
            // to the constructor, so they decide the final width and height.
            View view = LayoutInflater.from(mContext).inflate(R.layout.market_home_jpsy_item_layout,null,false);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.w221),
                    mContext.getResources().getDimensionPixelSize(R.dimen.h260));
                    params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.h260);
                    params.height =mContext.getResources().getDimensionPixelOffset(R.dimen.h221);

            view.setLayoutParams(params);
            return new SYHolder(view);
        }

        @Override
        public void onBindViewHolder(final SYHolder holder, final int position) {

            // The image is center-cropped and then rounded with a 4 dp radius converted to pixels.
            Glide.with(mContext).load(list.get(position).getImgurl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,4)))
                    .into(holder.iv_market_home_jpsy);

            // A click opens TrialInfoActivity for this item's data id under the extra key
            // activeId, then logs an analytics event. It uses the position captured at bind time.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(mContext,TrialInfoActivity.class);
                    intent.putExtra("activeId",list.get(position).getDataid());
                    mContext.startActivity(intent);
                    UmengEventUtils.trialProductsFloor(mContext.getString(R.string.event_pagename_market),
                            tempId,
                            list.get(position).getTitle(),
                            list.get(position).getDataid());
                }
            });

            holder.tv_market_home_jpsy_title.setText(list.get(position).getTitle());
            holder.tv_market_home_jpsy_title.getPaint().setFakeBoldText(true);
            holder.tv_market_home_jpsy_desc.setText(list.get(position).getDescription());
            //倒计时
            // Records the bound position for the tick and finish checks in the timers below. A
            // timer with nothing left finishes at once, inside this bind.
            holder.tv_market_home_jpsy_time.setTag(position);

            if(timeMap ==null){
                timeMap = new HashMap<>();
            }

            // There are three cases. An empty Timemsg or "0" shows the report or ended text at
            // once and starts no timer; any other value starts a countdown.
            if(!TextUtils.isEmpty(list.get(position).getTimemsg())){
                if("0".equals(list.get(position).getTimemsg())){
                    if(list.get(position).isHasTrialReports()){
                        holder.tv_market_home_jpsy_time.setText("查看试用报告");
                    }else{
                        holder.tv_market_home_jpsy_time.setText("活动已结束");
                    }

                }else {
                    // Timers are keyed by the item's data id combined with the position. The first
                    // bind for a key only starts a timer; a later bind cancels the stored timer
                    // before starting its replacement, so only the newest timer per key keeps
                    // running.
                    if(timeMap.get(list.get(position).getDataid()+position)==null){
                        // Counts down what is left of Timemsg milliseconds and ticks every 1000 ms.
                        CountDownTimer    timeCount = new CountDownTimer(remainingTime(list.get(position)),1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks are ignored once this holder has been rebound to another
                                // position. The check reads the tag set before the timers start,
                                // so that setTag must stay.
                                if(position == (Integer)holder.tv_market_home_jpsy_time.getTag()){
                                    // Status "0" shows the time until start and status "2" shows
                                    // the report or ended text on every tick. Any other status
                                    // shows the time left; both countdown texts format the
                                    // remaining milliseconds with DateTimeUtil.formatMines6.
                                    if("0".equals(list.get(position).getStatus())){
                                        holder.tv_market_home_jpsy_time.setText("距离活动开始:"+ DateTimeUtil.formatMines6(millisUntilFinished));
                                    }else if("2".equals(list.get(position).getStatus())){
                                        if(list.get(position).isHasTrialReports()){
                                            holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                        }else{
                                            holder.tv_market_home_jpsy_time.setText("活动已结束");
                                        }
                                    }else {
                                        holder.tv_market_home_jpsy_time.setText("活动剩余时间:"+ DateTimeUtil.formatMines6(millisUntilFinished));
                                    }

                                }
                            }

                            @Override
                            public void onFinish() {
                                // A timer finishing on a holder that now shows another position
                                // leaves that row's text alone.
                                if(position != (Integer)holder.tv_market_home_jpsy_time.getTag()){
                                    return;
                                }
                                if(list.get(position).isHasTrialReports()){
                                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                }else{
                                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                                }
                            }
                        };
                        timeCount.start();
                        timeMap.put(list.get(position).getDataid()+position,timeCount);
                    }else {
                        // Stops the earlier timer for this key so it no longer writes into the
                        // holder it captured.
                        timeMap.get(list.get(position).getDataid()+position).cancel();
                        // Same behaviour as the timer above. remainingTime measures from the
                        // item's fixed deadline, so a rebind continues the countdown instead of
                        // restarting the full Timemsg.
                        CountDownTimer    timeCount = new CountDownTimer(remainingTime(list.get(position)),1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if(position == (Integer)holder.tv_market_home_jpsy_time.getTag()){
                                    if("0".equals(list.get(position).getStatus())){
                                        holder.tv_market_home_jpsy_time.setText("距离活动开始:"+ DateTimeUtil.formatMines6(millisUntilFinished));
                                    }else if("2".equals(list.get(position).getStatus())){
                                        if(list.get(position).isHasTrialReports()){
                                            holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                        }else{
                                            holder.tv_market_home_jpsy_time.setText("活动已结束");
                                        }
                                    }else {
                                        holder.tv_market_home_jpsy_time.setText("活动剩余时间:"+ DateTimeUtil.formatMines6(millisUntilFinished));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                if(position != (Integer)holder.tv_market_home_jpsy_time.getTag()){
                                    return;
                                }
                                if(list.get(position).isHasTrialReports()){
                                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                }else{
                                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                                }
                            }
                        };
                        timeCount.start();
                        timeMap.put(list.get(position).getDataid()+position,timeCount);
                    }
                }
            }else{
                if(list.get(position).isHasTrialReports()){
                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                }else{
                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no items.
            return list!=null?list.size():0;
        }

        /**
         * Views are found by id directly here rather than through ButterKnife.
         */
        public class SYHolder extends RecyclerView.ViewHolder{


            ImageView iv_market_home_jpsy;
            TextView tv_market_home_jpsy_title;
            TextView tv_market_home_jpsy_desc;
            TextView tv_market_home_jpsy_time;
            RelativeLayout content;

            public SYHolder(View itemView) {
                super(itemView);
                iv_market_home_jpsy = (ImageView)itemView.findViewById(R.id.iv_market_home_jpsy);
                tv_market_home_jpsy_title = (TextView)itemView.findViewById(R.id.tv_market_home_jpsy_title);
                tv_market_home_jpsy_desc = (TextView)itemView.findViewById(R.id.tv_market_home_jpsy_desc);
                tv_market_home_jpsy_time = (TextView)itemView.findViewById(R.id.tv_market_home_jpsy_time);
                content = (RelativeLayout) itemView.findViewById(R.id.content);
            }
        }
    }

    /**
     * Running timers by the data-id/position key. Entries are replaced on rebind and never
     * removed, so cancelAllTimers reaches the latest timer for every key bound so far.
     */
    private Map<Object, CountDownTimer> timeMap = new HashMap<>();

    /**
     * Fixed deadline per TryOut, keyed by object identity. The same instance keeps its deadline
     * across rebinds, while an equal object from a newly loaded list gets its own deadline from
     * its Timemsg.
     */
    private Map<Object, Long> endTimeMap = new IdentityHashMap<>();

    /**
     * Stops every running countdown, for when the page holding the floor is destroyed.
     */
    public void cancelAllTimers() {
        // Cancels the timers without clearing the map. A later bind of the same key cancels the
        // stopped timer again and starts a new one.
        for (CountDownTimer timer : timeMap.values()) {
            timer.cancel();
        }
    }

    /**
     * Returns the milliseconds left, measured on elapsedRealtime so wall-clock changes do not
     * shift it. The first call fixes the deadline as now + Timemsg: e.g. Timemsg "60000" first
     * seen at 1,000,000 gives 1,060,000, and a rebind at 1,020,000 returns 40,000, with 0 once
     * past the deadline. Long.valueOf throws NumberFormatException for a non-numeric Timemsg;
     * callers only reach here when Timemsg is non-empty and not "0".
     */
    private long remainingTime(MarketIndexDataResopnse.TryOut tryOut) {
        Long endTime = endTimeMap.get(tryOut);
        if (endTime == null) {
            endTime = SystemClock.elapsedRealtime() + Long.valueOf(tryOut.getTimemsg());
            endTimeMap.put(tryOut, endTime);
        }
        return Math.max(0, endTime - SystemClock.elapsedRealtime());
    }

}
