/*
 * Renders one home-page floor, the only view type this delegate accepts, as a title, an optional
 * subtitle and up to three product tiles (left, right top, right bottom), each with a rounded
 * image, a click-through link and an hours/minutes/seconds countdown. onBindViewHolder sizes the
 * layout from the device width, fills the texts and images, and passes each tile's item with its
 * three TextViews to startTimer. startTimer cancels the timer stored in the hour view's tag and
 * starts a CountDownTimer that saves its remaining milliseconds per product id in the shared map
 * on every tick, so a later bind resumes from the last tick. When that countdown finishes, the
 * entry is removed and startPresale runs a second countdown for the same item.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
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

public class FloorTimerThreeAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;
    /**
     * Maps a product id to the milliseconds left at its last tick, shared by all holders of this
     * adapter; items with the same product id read and write the same entry.
     */
    private Map<String,Long> time = new HashMap<>();

    public FloorTimerThreeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.floor_timer_three_layout, null);
        return new FloorTimerOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem templateBean) {
        FloorTimerOneHolder floorHolder = (FloorTimerOneHolder) holder;
        // The floor data must be a TemplateBean whose getData() is non-null, while the item list
        // itself may be null or short.
        final NewHomePageDataResopnse.TemplateBean bean = (NewHomePageDataResopnse.TemplateBean) templateBean.getData();
        final List<NewHomePageDataResopnse.SeckillBean> items = bean.getData().getItems();

        LinearLayout.LayoutParams content_params = (LinearLayout.LayoutParams) floorHolder.content.getLayoutParams();
        // Forces the content row to the full device width, whatever the inflated layout set.
        content_params.width = BaseApplication.getDeviceWidth();
        floorHolder.content.setLayoutParams(content_params);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) floorHolder.ll_banner_container.getLayoutParams();
        // The banner keeps a 750:320 aspect ratio against the device width; multiplying before
        // dividing keeps integer precision, e.g. 1080 * 320 / 750 = 460.
        params.height = BaseApplication.getDeviceWidth()*320/750;
        floorHolder.ll_banner_container.setLayoutParams(params);

        // A missing title leaves the text empty; the click handler checks the title again when
        // tapped, since the listener must not use a null title.
        floorHolder.tv_title.setText(bean.getTitle() != null ? bean.getTitle().getContent() : null);
        floorHolder.tv_title.getPaint().setFakeBoldText(true);
        floorHolder.tv_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (bean.getTitle() == null) return;
                OleLinkToBean linkto = bean.getTitle().getLinkTo();
                if (linkto == null) return;
                // The title link is converted first and the converted bean is the one that opens
                // the target screen.
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkto);
                oleLinkToBean.LinkToActivity(mContext, false);
            }
        });
        if (bean.getSubTitle() != null)
        {
            floorHolder.tx_subtitle.setText(bean.getSubTitle().getContent());
            floorHolder.tx_subtitle.setVisibility(View.VISIBLE);
        }
        else
        {
            floorHolder.tx_subtitle.setVisibility(View.GONE);
        }

        // Tiles are filled in index order, each guarded by the list size, so with fewer than three
        // items the later tiles are not touched by this bind.
        if (items != null && items.size() > 0) {
            // Images are centre-cropped and then given corners with a 4 dp radius, converted to
            // pixels for this context.
            Glide.with(mContext).load(items.get(0).getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))})
                    .into(floorHolder.iv_left);
            floorHolder.iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from the captured list when tapped, not when the listener
                    // is set.
                    OleLinkToBean linkTo = items.get(0).getLinkTo();
                    if (linkTo != null) {
                        OleLinkToBean.convertToLinkToBean(linkTo);
                        linkTo.LinkToActivity(mContext, false);
                    }
                }
            });
            startTimer(items.get(0), floorHolder.tv_hour_left, floorHolder.tv_minute_left, floorHolder.tv_second_left);
        }
        if (items != null && items.size() > 1) {
            Glide.with(mContext).load(items.get(1).getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))})
                    .into(floorHolder.iv_right_top);
            floorHolder.iv_right_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean linkTo = items.get(1).getLinkTo();
                    if (linkTo != null) {
                        OleLinkToBean.convertToLinkToBean(linkTo);
                        linkTo.LinkToActivity(mContext, false);
                    }
                }
            });
            startTimer(items.get(1), floorHolder.tv_hour_right_top, floorHolder.tv_minute_right_top, floorHolder.tv_second_right_top);
        }

        if (items != null && items.size() > 2) {
            Glide.with(mContext).load(items.get(2).getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))})
                    .into(floorHolder.iv_right_bottom);
            floorHolder.iv_right_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean linkTo = items.get(2).getLinkTo();
                    if (linkTo != null) {
                        OleLinkToBean.convertToLinkToBean(linkTo);
                        linkTo.LinkToActivity(mContext, false);
                    }
                }
            });
            startTimer(items.get(2), floorHolder.tv_hour_right_bottom, floorHolder.tv_minute_right_bottom, floorHolder.tv_second_right_bottom);
        }

    }

    /**
     * The countdown for one tile writes only to the three given TextViews, and the hour view also
     * carries the running timer in its tag.
     */
    private void startTimer(final NewHomePageDataResopnse.SeckillBean data, final TextView tv_hour, final TextView tv_minute, final TextView tv_second) {
        // Recycled holders can still run a timer from an earlier bind; cancelling it stops two
        // timers writing to the same views.
        cancelTimer(tv_hour);
        // A saved remaining time wins over the end time, so a rebind continues where the last tick
        // stopped; without one, the end time is measured from now, e.g. an end time 90,000 ms
        // ahead gives 90,000 and ninety one-second ticks.
        long timeInterval = time.get(data.getProductId()) != null? time.get(data.getProductId()): data.getEndTime() - System.currentTimeMillis();
        if (timeInterval > 0) {
            // Keeping the timer in the hour view's tag is what lets cancelTimer find and stop it
            // on the next bind.
            tv_hour.setTag(new CountDownTimer(timeInterval, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Every tick updates the shared map, so the value survives the holder being
                    // rebound to another floor.
                    time.put(data.getProductId(),millisUntilFinished);
                    String s = DateTimeUtil.formatMines4(millisUntilFinished);
                    s = "" + s;
                    // The formatted text is split on colons: three parts fill hours, minutes and
                    // seconds, two fill minutes and seconds, and anything else puts the whole text
                    // into seconds with the rest zeroed.
                    String[] ss = s.split(":");
                    if (ss.length == 3) {
                        // hours are shown with at most two digits
                        tv_hour.setText(Integer.valueOf(ss[0]) > 99 ? "99" : ss[0]);
                        tv_minute.setText(ss[1]);
                        tv_second.setText(ss[2]);
                    } else if (ss.length == 2) {
                        tv_hour.setText("00");
                        tv_minute.setText(ss[0]);
                        tv_second.setText(ss[1]);
                    } else {
                        tv_hour.setText("00");
                        tv_minute.setText("00");
                        tv_second.setText(ss[0]);
                    }
                }

                public void onFinish() {
                    // The entry is dropped so startPresale measures from the end time instead of
                    // reading the last tick value.
                    time.remove(data.getProductId());
                    startPresale(data,tv_hour,tv_minute,tv_second);
                }
            }.start());
        } else {
            // An end time that is now or already past shows 00:00:00 and starts no timer.
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        }
    }
    
    private void startPresale(final NewHomePageDataResopnse.SeckillBean data,final TextView tx_hour,final TextView tx_min,final TextView tx_second) {
        // Because onFinish removed the entry just before this call, the interval is normally the
        // end time minus now; only a positive end time starts the second timer, and the hour text
        // is shown without the 99 cap used in startTimer.
        long timeInterval = time.get(data.getProductId()) != null? time.get(data.getProductId()): data.getEndTime() - System.currentTimeMillis();
            if (data.getEndTime()>0) {
                tx_hour.setTag(new CountDownTimer(timeInterval,1000) {
                    public void onTick(long millisUntilFinished) {
                        time.put(data.getProductId(),millisUntilFinished);
                        String s = DateTimeUtil.formatMines4(millisUntilFinished);
                        s = "" + s;
                        String[] ss = s.split(":");
                        if (ss.length == 3) {
                            tx_hour.setText(ss[0]);
                            tx_min.setText(ss[1]);
                            tx_second.setText(ss[2]);
                        } else if (ss.length == 2) {
                            tx_hour.setText("00");
                            tx_min.setText(ss[0]);
                            tx_second.setText(ss[1]);
                        } else {
                            tx_hour.setText("00");
                            tx_min.setText("00");
                            tx_second.setText(ss[0]);
                        }
                    }

                    // The second countdown ends without a follow-up, and the map keeps the value
                    // from its last tick.
                    @Override
                    public void onFinish() {

                    }
                }.start());
            }
    }

    /**
     * Clears the tag whether or not it held a timer, so the view never carries a stale reference
     * into the next bind.
     */
    private void cancelTimer(TextView view) {
        Object old = view.getTag();
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
        }
        view.setTag(null);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only view type 3003 is claimed by this delegate.
        return 3003 == viewType;
    }

    /**
     * View fields are assigned by ButterKnife.bind in the constructor and must match the ids in
     * floor_timer_three_layout.
     */
    public class FloorTimerOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.ll_banner_container)
        LinearLayout ll_banner_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.tv_hour_left)
        TextView tv_hour_left;
        @BindView(R.id.tv_hour_right_top)
        TextView tv_hour_right_top;
        @BindView(R.id.tv_hour_right_bottom)
        TextView tv_hour_right_bottom;
        @BindView(R.id.tv_minute_left)
        TextView tv_minute_left;
        @BindView(R.id.tv_minute_right_top)
        TextView tv_minute_right_top;
        @BindView(R.id.tv_minute_right_bottom)
        TextView tv_minute_right_bottom;
        @BindView(R.id.tv_second_left)
        TextView tv_second_left;
        @BindView(R.id.tv_second_right_top)
        TextView tv_second_right_top;
        @BindView(R.id.tv_second_right_bottom)
        TextView tv_second_right_bottom;
        @BindView(R.id.iv_left)
        ImageView iv_left;
        @BindView(R.id.iv_right_top)
        ImageView iv_right_top;
        @BindView(R.id.iv_right_bottom)
        ImageView iv_right_bottom;

        public FloorTimerOneHolder(View itemView) {
            super(itemView);
            // Binding must finish before onBindViewHolder runs, because it reads these fields
            // without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
