/*
 * Renders one RecyclerView floor as an auto-turning image carousel, acting as a delegate chosen by
 * view type. onCreateViewHolder inflates the row and keeps the newest holder, which onPause and
 * onResume use to stop and restart page turning. onBindViewHolder treats the floor data as a list
 * of images and decides whether the two background views show. It reports the first and each later
 * selected page to the callback, and routes taps to link navigation with event logging. Any
 * exception while binding is logged and swallowed.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MarketBannerAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    private BannerViewHolder holder;
    /**
     * Static, so every adapter instance compares view types against the same value; it starts at
     * 0.
     */
    public static int MARKET_BANNER_ID;
    /**
     * With 0, the backgrounds show or hide depending on the first image's size; any other value
     * always hides both.
     */
    public int showBg;
    private marketBannermCallBack mCallBack;

    public MarketBannerAdapter(Context context, marketBannermCallBack callBack) {
        super();
        showBg = 0;
        this.mContext = context;
        mCallBack = callBack;
    }

    public MarketBannerAdapter(Context context, marketBannermCallBack callBack, int showBg) {
        super();
        this.showBg = 0;
        this.mContext = context;
        mCallBack = callBack;
        this.showBg = showBg;
    }

    /**
     * Receives a page index and the background view. It is called with 0 on each bind, then again
     * on every page selection.
     */
    public interface marketBannermCallBack {
        void banneronPageSelected(int position, ImageView banner_bg);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_BANNER_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_banner_layout, null);
        // Overwritten on each creation, so onPause and onResume only control the most recently
        // created holder.
        holder = new BannerViewHolder(view);
        return holder;
    }

    // 停止翻页
    public void onPause() {
        // Guards against pause arriving before any row was created.
        if (holder != null && holder.banner_layout != null) {
            holder.banner_layout.stopTurning();
        }
    }

    // 开始翻页
    public void onResume() {
        if (holder != null && holder.banner_layout != null) {
            if (!holder.banner_layout.isTurning()) {
                // Uses the same 4000 ms interval as binding; the isTurning check keeps a running
                // timer from being restarted.
                holder.banner_layout.startTurning(4000);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final BannerViewHolder viewHolder = (BannerViewHolder) holder;
        try {
            // Unchecked cast. Wrong data type, null data or an empty list all throw here or at
            // get(0). The catch below then leaves the banner unconfigured.
            final List<MarketIndexDataResopnse.ImagesBean> list = (List<MarketIndexDataResopnse.ImagesBean>) data
                    .getData();
            if (showBg == 0) {
                // A first image whose size is 1 shows both backgrounds; any other size hides them
                // and pushes the banner down instead.
                if (list.get(0).getSize() == 1) {
                    viewHolder.banner_bg.setVisibility(View.VISIBLE);
                    viewHolder.banner_bgs.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.banner_layout
                            .getLayoutParams();
                    // Margin scales with screen width, so it is 15 units of a 750-wide design. For
                    // example, 1080 px gives 1080*15/750 = 16200/750 = 21 px after integer
                    // division.
                    lp.topMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                    viewHolder.banner_layout.setLayoutParams(lp);
                    viewHolder.banner_bg.setVisibility(View.GONE);
                    viewHolder.banner_bgs.setVisibility(View.GONE);
                }
            } else {
                viewHolder.banner_bg.setVisibility(View.GONE);
                viewHolder.banner_bgs.setVisibility(View.GONE);
            }
            // Reports page 0 before the pages are set, so the background matches the first image
            // even if no page change ever fires.
            mCallBack.banneronPageSelected(0, viewHolder.banner_bg);
            viewHolder.banner_layout
                    .setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, list)
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // 在切换items的时候调用
                            mCallBack.banneronPageSelected(position, viewHolder.banner_bg);
                        }
                    }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // Indicators appear only for multiple images; one image gets none.
            if (list.size() > 1) {
                // 设置指示器图片
                viewHolder.banner_layout.setPageIndicator(new int[]{R.mipmap.icn_h, R.mipmap.icn_b});
            }

            // 允许手动切换
            viewHolder.banner_layout.setManualPageable(true);
            // 只有一张图时不循环
            if (list.size() == 1) {
                // Looping is on for two or more images and off for a single one.
                viewHolder.banner_layout.setCanLoop(false);
            } else {
                viewHolder.banner_layout.setCanLoop(true);
            }
            viewHolder.banner_layout.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position indexes the list captured at bind time. Images without a link
                    // ignore the tap.
                    NewOleLinkToBean bean = list.get(position).getNewLinkTo();
                    if (bean == null) {
                        return;
                    }
                    // The static conversion runs on the bean before navigation; its return value
                    // is not kept.
                    NewOleLinkToBean.convertToLinkToBean(bean);
                    bean.LinkToActivity(mContext, false);
                    // Logs the page name, the link's page type and value, and a 1-based position,
                    // so the first image reports 1.
                    UmengEventUtils.bannerClick(mContext
                            .getString(R.string.event_pagename_market), bean.getPageType(), bean.getValue(), position + 1);
                }
            });

            // Rebinding the same holder does not reset an already running timer.
            if (!viewHolder.banner_layout.isTurning()) {
                // 开始翻页：参数为（间隔时间 如：2000）单位：毫秒
                viewHolder.banner_layout.startTurning(4000);
            }
        } catch (Exception e) {
            // Failures are only logged, so a bad floor shows an empty or partially set banner
            // instead of crashing the list.
            Log.e("MarketBannerAdapter", "Failed to bind banner floor", e);
        }
    }

    /**
     * Fields are assigned by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_layout)
        ConvenientBanner banner_layout;
        @BindView(R.id.banner_bg)
        ImageView banner_bg;
        @BindView(R.id.banner_bgs)
        ImageView banner_bgs;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static inner class so it can reach the adapter's mContext for image loading.
     */
    public class LocalImageHolderView implements Holder<MarketIndexDataResopnse.ImagesBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // UpdateUI loads into this view, so createView must run before UpdateUI for each
            // holder.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, MarketIndexDataResopnse.ImagesBean data) {
            // Loads with the adapter's context rather than the passed one. It fits the image to
            // center, then rounds corners by 10 dp converted to pixels.
            Glide.with(mContext)
                    .load(data.getImgUrl())
                    .transform(new FitCenter(mContext), new GlideRoundTransformation(mContext,
                            DisplayUtil.dip2px(mContext, 10f))).into(imageView);
        }
    }

}
