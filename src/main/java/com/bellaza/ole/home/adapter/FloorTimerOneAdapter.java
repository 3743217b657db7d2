/*
 * Renders a home-page floor of timed sale items: a row with a title, an optional subtitle and a
 * swiped banner whose pages each show an image and a live hours/minutes/seconds countdown. The
 * host calls isForViewType to pick this adapter, onCreateViewHolder to inflate the row, then
 * onBindViewHolder, which fills the text and hands the item list to the banner. The banner then
 * creates page holders and calls UpdateUI for each page. Each page runs its own CountDownTimer,
 * and all pages share the time map, so a rebound page resumes its count.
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
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时抢购
 */

public class FloorTimerOneAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Context used to inflate rows, launch link targets and run Glide loads inside the page
     * holders.
     */
    private Context mContext;

    public FloorTimerOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.floor_timer_one_layout, null);
        FloorTimerOneHolder holder = new FloorTimerOneHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        FloorTimerOneHolder mHolder = (FloorTimerOneHolder) holder;
        // The floor item's data must be a TemplateBean with a non-null data part, or this cast and
        // the next call fail.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        List<NewHomePageDataResopnse.SeckillBean> bannerImgs = templateBean.getData().getItems();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.content.getLayoutParams();
        // The row is stretched to the full device width, whatever width the parent measured.
        layoutParams.width = BaseApplication.getDeviceWidth();
        mHolder.content.setLayoutParams(layoutParams);
        mHolder.tv_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : null);
        mHolder.tv_title.getPaint().setFakeBoldText(true);
        mHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the title at click time, and with no title or no link the tap
                // does nothing.
                if(templateBean.getTitle() == null ){
                    return;
                }
                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if( oleLinkToBean == null ){
                    return;
                }
                oleLinkToBean = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext,false);
            }
        });
        if(templateBean.getSubTitle() != null) {
            mHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
            mHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            mHolder.tx_subtitle.setVisibility(View.GONE);
        }
        // With no items the method stops here and leaves the banner with whatever pages and height
        // it already had from an earlier bind of this reused holder.
        if( bannerImgs == null || bannerImgs.size()==0 ){
            return;
        }
        LinearLayout.LayoutParams paramsContainer = (LinearLayout.LayoutParams) mHolder.cb_content_container.getLayoutParams();
        // The banner height keeps a 200:750 ratio to the device width using integer division, so a
        // 1080 px wide screen gives 1080 * 200 / 750 = 288 px.
        paramsContainer.height = BaseApplication.getDeviceWidth() * 200 / 750;
        mHolder.cb_content_container.setLayoutParams(paramsContainer);
        mHolder.cb_content_container.setPages( // 设置banner
                new CBViewHolderCreator<FloorTimerItemHolderView>() {
                    @Override
                    public FloorTimerItemHolderView createHolder() {
                        return new FloorTimerItemHolderView();
                    }
                }, bannerImgs)
                .setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.ic_wxz,
                R.mipmap.ic_xz})//设置指示器背景图
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mHolder.cb_content_container.setManualPageable(true);
        mHolder.cb_content_container.setCanLoop(false);
        mHolder.cb_content_container.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // The indicator enabled above is switched off again for a single item, so dots show only
        // when there are at least two pages.
        if( bannerImgs != null && bannerImgs.size()>1 ) {
            mHolder.cb_content_container.setPointViewVisible(true);//设置指示器是否可见
        }else {
            mHolder.cb_content_container.setPointViewVisible(false);//设置指示器是否可见
        }
    }

    public class FloorTimerOneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.cb_content_container)
        ConvenientBanner cb_content_container;

        public FloorTimerOneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by every page holder of this adapter and keyed by product id. Each tick writes the
     * remaining milliseconds, and onFinish of the first countdown removes the entry. Pages with
     * the same product id read and overwrite one entry.
     */
    private Map<String,Long> time = new HashMap<String,Long>();

    /**
     * One banner page: createView inflates and binds the page layout, and UpdateUI may be called
     * many times on the same instance with different items.
     */
    public class FloorTimerItemHolderView implements Holder<NewHomePageDataResopnse.SeckillBean> {

        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_)
        TextView tv;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.rl_banner_container)
        RelativeLayout rlBannerContainer;
        /**
         * The countdown now writing into this page's time fields. UpdateUI replaces it, and it is
         * set from startPresale when the first countdown ends, which may leave it null.
         */
        private CountDownTimer countDownTimer;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.floor_timer_one_item_layout, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, int position, final NewHomePageDataResopnse.SeckillBean data) {
            LinearLayout.LayoutParams paramsBg = (LinearLayout.LayoutParams) rlBannerContainer.getLayoutParams();
            paramsBg.height = BaseApplication.getDeviceWidth() * 200 / 750;
            rlBannerContainer.setLayoutParams(paramsBg);
            // Centre-crops the image, then rounds its corners by 4 dp converted to pixels. It
            // loads with the adapter's context, not the one passed in.
            Glide.with(mContext)
                    .load(data.getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation( mContext, DisplayUtil.dip2px(mContext,4)))
                    .into(ivBg);

            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OleLinkToBean linkToBean = data.getLinkTo();
                    if(linkToBean != null) {
                        OleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                    }
                }
            });
            // resume from the remaining time cached for this product, if any
            long end = time.get(data.getProductId()) != null ? time.get(data.getProductId()) : data.getEndTime() - System.currentTimeMillis();
            // Pages are reused, so without this cancel an older timer would keep writing into
            // these same text views alongside the new one.
            if( countDownTimer != null ){
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // A zero or negative remainder, such as a sale whose end time has passed with nothing
            // cached, shows 00:00:00 and starts no timer.
            if( end > 0 ){
                // The previous timer for this page is cancelled before a new one starts.
                countDownTimer = new CountDownTimer(end,1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Caches the remaining time every second, so a later rebind of this
                        // product starts from here instead of from the end time.
                        time.put(data.getProductId(),millisUntilFinished);
                        String hoursMinSec = DateTimeUtil.formatMines4(millisUntilFinished) + "";
                        String strhm[];
                        // The formatted remainder is split on colons. Three parts such as
                        // "01:02:03" fill hours, minutes and seconds. Two parts such as "05:09"
                        // set hours to "00". Anything else goes whole into seconds.
                        strhm = hoursMinSec.split(":");
                        if (strhm.length == 3) {
                            // An hour count above 100 is shown as "99", and the parse expects the
                            // first part to be numeric.
                            tvHour.setText(Integer.valueOf(strhm[0]) > 100 ? "99" :strhm[0]);
                            tvMinute.setText(strhm[1]);
                            tvSecond.setText(strhm[2]);
                        } else if (strhm.length == 2) {
                            tvHour.setText("00");
                            tvMinute.setText(strhm[0]);
                            tvSecond.setText(strhm[1]);
                        } else {
                            tvHour.setText("00");
                            tvMinute.setText("00");
                            tvSecond.setText(strhm[0]);
                        }
                    }

                    @Override
                    public void onFinish() {
                        time.remove(data.getProductId());
                        // Clearing the cache first means startPresale measures from the item's end
                        // time again. Its timer becomes this page's timer, so the next UpdateUI
                        // cancels it.
                        countDownTimer = startPresale(data,tvHour,tvMinute,tvSecond);
                    }
                }.start();
            }else {
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            }
        }
    }

    /**
     * Starts and returns a second countdown that writes into the given text views. It takes the
     * cached remainder if there is one, otherwise the end time minus now. It returns null,
     * starting nothing, when the item's end time is not positive.
     */
    private CountDownTimer startPresale(final NewHomePageDataResopnse.SeckillBean data, final TextView tx_hour, final TextView tx_min, final TextView tx_second){
        long end = time.get(data.getProductId()) != null ? time.get(data.getProductId()) : data.getEndTime() - System.currentTimeMillis();
        if( data.getEndTime() > 0 ){
            return new CountDownTimer(end,1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    // Like the page timer, each tick updates the shared cache. Unlike it, hours
                    // are shown without the "99" cap, and finishing does nothing further.
                    time.put(data.getProductId(),millisUntilFinished);
                    String hoursMinSec = DateTimeUtil.formatMines4(millisUntilFinished) + "";
                    String strhm[];
                    strhm = hoursMinSec.split(":");
                    if (strhm.length == 3) {
                        tx_hour.setText(strhm[0]);
                        tx_min.setText(strhm[1]);
                        tx_second.setText(strhm[2]);
                    } else if (strhm.length == 2) {
                        tx_hour.setText("00");
                        tx_min.setText(strhm[0]);
                        tx_second.setText(strhm[1]);
                    } else {
                        tx_hour.setText("00");
                        tx_min.setText("00");
                        tx_second.setText(strhm[0]);
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
        return null;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // The host routes only view type 3001 to this adapter.
        return 3001 == viewType;
    }
}
