/*
 * Renders the home floor of view type 3002: a title, an optional subtitle and up to two banner
 * images, each with its own hour/minute/second countdown. Every timer tick stores the remaining
 * milliseconds in the shared time map under the item's product id, so a later bind of the same
 * product resumes from that value instead of recomputing from the end time. The running
 * CountDownTimer is kept as the tag of its hour TextView. onBindViewHolder first cancels both
 * tagged timers through cancelTimer, so a recycled holder never keeps two timers writing to it.
 * When a countdown finishes, its map entry is removed and startPresale starts a follow-up timer on
 * the same three views.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloorTimerTwoAdapter implements IDelegateAdapter<NewFloorItem>{

    private Context mContext;
    /**
     * Remaining milliseconds keyed by product id, shared by every holder this adapter binds. Two
     * items with the same product id therefore read and overwrite one entry.
     */
    private Map<String,Long> time =new HashMap<>();

    public FloorTimerTwoAdapter(Context _mContext){
        this.mContext = _mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.floor_timer_two_layout ,null);
        return new FloorTimerOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem model) {
        final FloorTimerOneHolder viewHolder = (FloorTimerOneHolder) holder;
        // Stops the timers a recycled holder may still run for its previous item; otherwise they
        // would keep overwriting these digits with another product's time.
        cancelTimer(viewHolder.tv_hour_left);
        cancelTimer(viewHolder.tv_hour_right);
        // The model's data must be a TemplateBean, or this cast throws. items may be null, and
        // that is checked before each banner is filled.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) model.getData();
        final List<NewHomePageDataResopnse.SeckillBean> items = ((NewHomePageDataResopnse.TemplateBean) model.getData()).getData().getItems();

        //设置content 宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();
        // Makes content exactly as wide as the device.
        layoutParams.width = BaseApplication.getDeviceWidth();
        viewHolder.content.setLayoutParams(layoutParams);

        // A missing title shows as empty text, and the click listener below then does nothing.
        viewHolder.tv_title.setText(templateBean.getTitle() == null ? "" : templateBean.getTitle().getContent());
        TextPaint tp =viewHolder.tv_title.getPaint();
        // Bolding is done on the paint itself, so it applies to whatever text the view shows.
        tp.setFakeBoldText(true);
        viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if(linkToBean == null) return;
                // Only opens a link when both the title and its link target are present.
                OleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(mContext,false);
            }
        });
        if(templateBean.getSubTitle()!=null){
            viewHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
            viewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tx_subtitle.setVisibility(View.GONE);
        }

        //设置容器高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ll_container.getLayoutParams();
        // Keeps the 150:750 height-to-width ratio; for example, on a 1080 px wide device the
        // container gets 1080 * 150 / 750 = 216 px.
        params.height = BaseApplication.getDeviceWidth() * 150 / 750;
        viewHolder.ll_container.setLayoutParams(params);
        if(items!=null&&items.size()>0){
            Glide.with(mContext).load(items.get(0).getImgUrl()).transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,4))).into(viewHolder.iv_banner_bg_left);
            viewHolder.iv_banner_bg_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the first item at click time from the list captured during this bind.
                    OleLinkToBean linkToBean = items.get(0).getLinkTo();
                    if(linkToBean != null){
                        OleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext,false);
                    }
                }
            });
            final NewHomePageDataResopnse.SeckillBean data = items.get(0);
            long times  = 0 ;
            // A stored value from an earlier tick wins. Otherwise the time left is the end time
            // minus now; for example, an end time 90 000 ms from now gives 90 000.
            if(time.get(data.getProductId())!=null){
                times = time.get(data.getProductId());
            }else{
                times = (data.getEndTime() - System.currentTimeMillis());
            }

            // With no time left, no timer is started and the left clock shows 00 00 00.
            if(times>0){
                CountDownTimer countDownTimer =new CountDownTimer(times,1000) {
                    @Override
                    public void onTick(long l) {
                        // Saved on every tick so that rebinding this product continues from here.
                        time.put(data.getProductId(),l);
                        // The formatted time is split on ':'. Three parts fill hour, minute and
                        // second; two parts fill minute and second with hour 00; one part is the
                        // seconds alone. An hour part above 100 is shown as 99.
                        String[] Times = ("" + DateTimeUtil.formatMines4(l)).split(":");
                        if (Times.length == 3) {
                            viewHolder.tv_hour_left.setText(Integer.valueOf(Times[0]) > 100 ? "99" : Times[0]);
                            viewHolder.tv_minute_left.setText(Times[1]);
                            viewHolder.tv_second_left.setText(Times[2]);
                        } else if (Times.length == 2) {
                            viewHolder.tv_hour_left.setText("00");
                            viewHolder.tv_minute_left.setText(Times[0]);
                            viewHolder.tv_second_left.setText(Times[1]);
                        } else {
                            viewHolder.tv_hour_left.setText("00");
                            viewHolder.tv_minute_left.setText("00");
                            viewHolder.tv_second_left.setText(Times[0]);
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Removing the entry makes startPresale compute its duration from the end
                        // time rather than from the last tick.
                        time.remove(data.getProductId());
                        startPresale(data,viewHolder.tv_hour_left ,viewHolder.tv_minute_left, viewHolder.tv_second_left);
                    }
                };
                countDownTimer.start();
                // Tagged so that cancelTimer can stop this timer on the next bind.
                viewHolder.tv_hour_left.setTag(countDownTimer);
            }else{
                viewHolder.tv_hour_left.setText("00");
                viewHolder.tv_minute_left.setText("00");
                viewHolder.tv_second_left.setText("00");
            }
        }

        // The right banner needs at least two items; items after the second are never shown.
        if(items!=null&&items.size()>1){
            Glide.with(mContext).load(items.get(1).getImgUrl()).transform(new CenterCrop(mContext),new com.bellaza.ole.utils.glide.GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,4))).into(viewHolder.iv_banner_bg_right);
            viewHolder.iv_banner_bg_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OleLinkToBean linkToBean = items.get(1).getLinkTo();
                    if(linkToBean != null){
                        OleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext,false);
                    }
                }
            });
            final NewHomePageDataResopnse.SeckillBean data = items.get(1);

            long times  = 0 ;
            if(time.get(data.getProductId())!=null){
                times = time.get(data.getProductId());
            }else{
                // Same fallback as the left banner: the end time minus now when no tick has been
                // stored yet.
                times = (data.getEndTime() - System.currentTimeMillis());
            }

            if(times>0){
                CountDownTimer countDownTimer =new CountDownTimer(times,1000) {

                    @Override
                    public void onTick(long l) {
                        time.put(data.getProductId(),l);
                        String[] Times = ("" + DateTimeUtil.formatMines4(l)).split(":");
                        if (Times.length == 3) {
                            viewHolder.tv_hour_right.setText(Integer.valueOf(Times[0]) > 100 ? "99" : Times[0]);
                            viewHolder.tv_minute_right.setText(Times[1]);
                            viewHolder.tv_second_right.setText(Times[2]);
                        } else if (Times.length == 2) {
                            viewHolder.tv_hour_right.setText("00");
                            viewHolder.tv_minute_right.setText(Times[0]);
                            viewHolder.tv_second_right.setText(Times[1]);
                        } else {
                            viewHolder.tv_hour_right.setText("00");
                            viewHolder.tv_minute_right.setText("00");
                            viewHolder.tv_second_right.setText(Times[0]);
                        }

                    }

                    @Override
                    public void onFinish() {
                        time.remove(data.getProductId());
                        // The follow-up timer writes to the right-hand views and is tagged on
                        // tv_hour_right, so the next bind cancels it too.
                        startPresale(data,viewHolder.tv_hour_right ,viewHolder.tv_minute_right, viewHolder.tv_second_right);
                    }
                };
                countDownTimer.start();
                viewHolder.tv_hour_right.setTag(countDownTimer);
            }else{
                viewHolder.tv_hour_right.setText("00");
                viewHolder.tv_minute_right.setText("00");
                viewHolder.tv_second_right.setText("00");
            }
        }

    }
    
    /**
     * Starts a follow-up countdown on the given views. It uses the stored tick for the product if
     * one exists, and otherwise the end time minus now. It is started only when the end time is
     * positive. Unlike the banner timers, it does not cap the hour part at 99.
     */
    private void startPresale(final NewHomePageDataResopnse.SeckillBean data,final TextView tx_hour,final TextView tx_min,final TextView tx_second){
        long times  = 0 ;
        if(time.get(data.getProductId())!=null){
            times = time.get(data.getProductId());
        }else{
            times = (data.getEndTime() - System.currentTimeMillis());
        }
        if(data.getEndTime()>0) {
            CountDownTimer presaleTimer = new CountDownTimer(times, 1000) {
                @Override
                public void onTick(long l) {
                    time.put(data.getProductId(),l);
                    String[] presaleTimes = ("" + DateTimeUtil.formatMines4(l)).split(":");
                    if (presaleTimes.length == 3) {
                        tx_hour.setText(presaleTimes[0]);
                        tx_min.setText(presaleTimes[1]);
                        tx_second.setText(presaleTimes[2]);
                    } else if (presaleTimes.length == 2) {
                        tx_hour.setText("00");
                        tx_min.setText(presaleTimes[0]);
                        tx_second.setText(presaleTimes[1]);
                    } else {
                        tx_hour.setText("00");
                        tx_min.setText("00");
                        tx_second.setText(presaleTimes[0]);
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            presaleTimer.start();
            // Replaces the finished timer in the tag, so cancelTimer stops this one instead.
            tx_hour.setTag(presaleTimer);
        }
    }

    /**
     * Cancels a CountDownTimer held in the view's tag, if any. The tag is cleared in every case,
     * even when it held something else.
     */
    private void cancelTimer(TextView view){
        Object tag = view.getTag();
        if(tag instanceof CountDownTimer){
            ((CountDownTimer) tag).cancel();
        }
        view.setTag(null);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only the view type 3002 is routed to this adapter.
        return 3002 == viewType;
    }

    /**
     * The fields are package-visible so that ButterKnife.bind can fill them by their ids in the
     * constructor.
     */
    public class FloorTimerOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.ll_container)
        LinearLayout ll_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.tv_hour_right)
        TextView tv_hour_right;
        @BindView(R.id.tv_minute_right)
        TextView tv_minute_right;
        @BindView(R.id.tv_second_right)
        TextView tv_second_right;
        @BindView(R.id.tv_hour_left)
        TextView tv_hour_left;
        @BindView(R.id.tv_minute_left)
        TextView tv_minute_left;
        @BindView(R.id.tv_second_left)
        TextView tv_second_left;
        @BindView(R.id.iv_banner_bg_left)
        ImageView iv_banner_bg_left;
        @BindView(R.id.iv_banner_bg_right)
        ImageView iv_banner_bg_right;
        public FloorTimerOneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
