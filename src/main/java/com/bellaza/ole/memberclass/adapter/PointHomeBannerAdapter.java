/*
 * Renders the banner floor of a delegate-driven list. It claims view type 1000, inflates the
 * banner item, and on bind feeds the floor's image list into a ConvenientBanner that scrolls on
 * its own every 4000 ms. LocalImageHolderView builds each page, and a tap on a page opens its link
 * and reports a banner-click event. The most recently created holder is kept so that onPause and
 * onResume can stop and restart scrolling.
 */
package com.bellaza.ole.memberclass.adapter;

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
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.List;

public class PointHomeBannerAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * View type this delegate answers to in isForViewType.
     */
    public static int MARKET_BANNER_ID = 1000;

    private Context mContext;
    /**
     * Holds only the latest holder from onCreateViewHolder; onPause and onResume act on that one
     * alone.
     */
    private BannerViewHolder holder;

    public PointHomeBannerAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int type) {
        if(MARKET_BANNER_ID == type){
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_banner, null);
        holder = new BannerViewHolder(view);
        return holder;
    }

    /**
     * Stops auto-scrolling; does nothing before a holder with a bound banner exists.
     */
    public void onPause(){
        if(holder!= null && holder.banner_layout !=null){
            holder.banner_layout.stopTurning();
        }
    }
    public void onResume(){
        if(holder!= null && holder.banner_layout !=null){
            // The isTurning check avoids starting a second timer when binding has already started
            // one.
            if(!holder.banner_layout.isTurning()){
                holder.banner_layout.startTurning(4000);
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, NewFloorItem data) {
        final List<MarketIndexDataResopnse.ImagesBean> list;
        final BannerViewHolder banner_holder = (BannerViewHolder) holder;

        // Any exception in the setup below, including one from the cast of data.getData(), is
        // caught and ignored, and the banner keeps whatever state it had reached.
        try {
            // The banner shows the floor's own images, the list the floor item carries.
            list = (List<MarketIndexDataResopnse.ImagesBean>) data.getData();
            banner_holder.banner_layout.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, list).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }
            })
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Indicator dots are set only for two or more images; a single image gets none.
            if(list.size()>1){
                banner_holder.banner_layout.setPageIndicator(new int[]{R.mipmap.icn_h, R.mipmap.icn_b});
            }
            banner_holder.banner_layout.setManualPageable(true);
            // Looping is off for exactly one image and on for every other size, including an empty
            // list.
            if(list.size() == 1){
                banner_holder.banner_layout.setCanLoop(false);
            }else{
                banner_holder.banner_layout.setCanLoop(true);
            }
            banner_holder.banner_layout.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int adapPosition) {
                    // adapPosition indexes the same list that was handed to setPages.
                    NewOleLinkToBean linkToBean = list.get(adapPosition).getNewLinkTo();
                    if (linkToBean == null)
                        return;
                    NewOleLinkToBean.convertToLinkToBean(linkToBean);
                    linkToBean.LinkToActivity(mContext, false);
                    // The event carries the market page name, the link's type and value, and a
                    // 1-based position, so the first banner reports 1.
                    UmengEventUtils.bannerClick(
                            mContext.getString(R.string.event_pagename_market), linkToBean.getPageType(),
                            linkToBean.getValue(), adapPosition+1);
                }
            });

            // A repeated bind, for example after recycling, leaves a timer that is already running
            // alone.
            if (!banner_holder.banner_layout.isTurning()) {
                banner_holder.banner_layout.startTurning(4000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each page is a bare ImageView stretched with FIT_XY. UpdateUI loads the page's image into it.
     */
    public class LocalImageHolderView implements Holder<MarketIndexDataResopnse.ImagesBean> {
        /**
         * Set in createView and reused by UpdateUI, so createView must run before the page is
         * updated.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, MarketIndexDataResopnse.ImagesBean data) {
            LoadImageUtil.getInstance().loadImage(imageView, data.getImgUrl());
        }
    }

    /**
     * Holds the single ConvenientBanner that ButterKnife binds.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.banner_layout)
        ConvenientBanner banner_layout;



        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
