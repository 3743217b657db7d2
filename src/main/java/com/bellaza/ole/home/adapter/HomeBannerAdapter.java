/*
 * Renders the home banner floor, matched by view type 0, as a ConvenientBanner carousel of the
 * floor item's images. Each page change is reported through HomeBannermCallBack together with the
 * background image view, so the host can restyle it. A tap on a page follows that image's link and
 * logs a banner-click event. The adapter keeps the most recently created holder, so the host's
 * onPause and onResume can stop and restart auto-scrolling.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class HomeBannerAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * Called on every bind and page change without a null check, so binding requires the
     * two-argument constructor.
     */
    private HomeBannermCallBack mCallBack;
    /**
     * Only the last holder created here is tracked; onPause and onResume act on that one alone.
     */
    private HomeBannerViewHolder holder;

    public HomeBannerAdapter(Context context) {
        this.mContext = context;
    }

    public HomeBannerAdapter(Context context, HomeBannermCallBack callBack) {
        this.mContext = context;
        mCallBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_banner_layout, null);
        holder = new HomeBannerViewHolder(view);
        return holder;
    }

    public static class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_layout)
        ConvenientBanner banner_layout;
        @BindView(R.id.banner_bg)
        ImageView banner_bg;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops auto-scrolling; does nothing before any holder has been created.
     */
    public void onPause()
    {
        if (null!=holder&&null!=holder.banner_layout)
        {
            holder.banner_layout.stopTurning();
        }
    }

    /**
     * Restarts auto-scrolling every 4000 ms unless it is already turning. Binding itself starts it
     * at 3000 ms, so the interval after a resume differs from the first one.
     */
    public void onResume()
    {
        if (null!=holder&&null!=holder.banner_layout)
        {
            if (!holder.banner_layout.isTurning()) {
                holder.banner_layout.startTurning(4000);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final HomeBannerViewHolder viewHolder = (HomeBannerViewHolder) holder;
        ViewGroup.LayoutParams layoutParams= viewHolder.banner_layout.getLayoutParams();
        // Banner height follows the 310:750 design ratio of device width, e.g. 1080 px wide gives
        // 1080*310/750 = 446 px.
        layoutParams.height=BaseApplication.getDeviceWidth()*310/750;
        viewHolder.banner_layout.setLayoutParams(layoutParams);
        // Reports page 0 before pages are set, so the background matches the first image right
        // away.
        mCallBack.banneronPageSelected(0,viewHolder.banner_bg);

        // The floor item's data must be a list of ImagesBean; the cast is unchecked, so a wrong
        // element type only surfaces when an element is used.
        final List<NewHomePageDataResopnse.ImagesBean> list = (List<NewHomePageDataResopnse.ImagesBean>) item.getData();
        viewHolder.banner_layout.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list).setPageIndicator(new int[]{R.mipmap.icn_h, R.mipmap.icn_b})
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCallBack.banneronPageSelected(position,viewHolder.banner_bg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        viewHolder.banner_layout.getCurrentItem();
        viewHolder.banner_layout.setManualPageable(true);

        // With a single image, looping is turned off so the carousel does not wrap around onto the
        // same page.
        if (list.size() == 1) {
            viewHolder.banner_layout.setCanLoop(false);
        }else {
            viewHolder.banner_layout.setCanLoop(true);
        }

        viewHolder.banner_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the same list passed to setPages; images without a link are
                // ignored on tap. The event reports position+1, so the first banner is logged as
                // 1.
                OleLinkToBean bean = list.get(position).getLinkTo();
                if (bean != null){
                    OleLinkToBean.convertToLinkToBean(bean);
                    bean.LinkToActivity(mContext, false);
                    UmengEventUtils.bannerClick(mContext.getString(R.string.event_pagename_home),bean.getPageType(),bean.getValue(),position+1);
                }
            }
        });

        // Starting only when not already turning keeps a rebind from resetting the running timer.
        if (!viewHolder.banner_layout.isTurning()) {
            viewHolder.banner_layout.startTurning(3000);
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 0;
    }

    /**
     * ConvenientBanner creates one of these per page. createView makes a FIT_XY image view.
     * UpdateUI loads that page's image with Glide, fitted to center and rounded by 7 dp.
     */
    public class LocalImageHolderView implements Holder<NewHomePageDataResopnse.ImagesBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, NewHomePageDataResopnse.ImagesBean data) {
            Glide.with(mContext).load(data.getImgUrl()).transform(new FitCenter(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,7))).into(imageView);
        }
    }

    public interface HomeBannermCallBack {
        void banneronPageSelected(int position, ImageView imageView);

    }
}
