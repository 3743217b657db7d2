/*
 * Renders a home-page floor of view type 4007: a title, an optional subtitle and a
 * ConvenientBanner carousel in which each page shows one large image on the left and two stacked
 * images on the right. onBindViewHolder reads the BannerTabBean list from the item's TemplateBean,
 * sizes the carousel from the device width and hands the list to setPages. The banner then builds
 * an ItemHolderView for each page through the creator. createView inflates and binds the page, and
 * UpdateUI sizes its container and loads the first three FlashSaleBannerBean images, each with a
 * click listener that opens its link. Paging is manual and does not loop, and the dot indicator is
 * shown only when there is more than one tab.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 一拖三轮播图 闪购精选
 */
public class FloorImageSevenAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Used to inflate layouts, to load images through Glide and to navigate, both here and inside
     * each ItemHolderView page.
     */
    private Context mContext;

    public FloorImageSevenAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This adapter claims only rows of view type 4007.
        return 4007 == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the holder binds the title, subtitle and carousel in its
        // constructor.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.floor_image_seven_layout, null);
        return new FloorImageSevenViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, NewFloorItem item) {

        FloorImageSevenViewHolder homePageSevenViewHolder = (FloorImageSevenViewHolder) holder;
        // Data that is not a TemplateBean throws ClassCastException here.
        NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // May be null; the size checks below treat null the same as a single tab.
        List<NewHomePageDataResopnse.BannerTabBean> bannerTabs = templateBean.getData().getBannerTabs();

        LinearLayout.LayoutParams layout_params1 = (LinearLayout.LayoutParams) homePageSevenViewHolder.tv_title.getLayoutParams();
        layout_params1.width = BaseApplication.getDeviceWidth();
        homePageSevenViewHolder.tv_title.setLayoutParams(layout_params1);
        // The title falls back to empty text when no title object is present.
        homePageSevenViewHolder.tv_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        homePageSevenViewHolder.tv_title.getPaint().setFakeBoldText(true);
        homePageSevenViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the click happens, so a null title or link just ignores the tap.
                if (templateBean.getTitle() == null) return;
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) return;
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext, false);
            }
        });


        // Shown only when both the subtitle object and its text exist; otherwise GONE so it takes
        // no space.
        if (templateBean.getSubTitle() != null && templateBean.getSubTitle().getContent() != null) {
            homePageSevenViewHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
            homePageSevenViewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            homePageSevenViewHolder.tx_subtitle.setVisibility(View.GONE);
        }


        //convenientBanner高度设置
        LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams)
                homePageSevenViewHolder.convenient_banner.getLayoutParams();
        // The height keeps a 320:750 ratio to the device width; for a width of 1080 that is
        // 1080*320/750 = 460 px after integer division.
        layout_params.height = BaseApplication.getDeviceWidth() * 320 / 750;
        //如果数量大于1  tab栏目的高度
        int TAB_HEIGHT = 30;
        // With two or more tabs, a 30 dp strip is added for the tab row; at density 3.0 the
        // example above grows to 460 + 90 = 550 px.
        if (bannerTabs != null && bannerTabs.size() > 1) {
            layout_params.height += (int) (TAB_HEIGHT * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        }
        // Assigned back so that the new height takes effect on the next layout pass.
        homePageSevenViewHolder.convenient_banner.setLayoutParams(layout_params);


        // The banner calls the creator for each page it builds, so every page gets a new
        // ItemHolderView with its own bound views.
        homePageSevenViewHolder.convenient_banner.setPages(new CBViewHolderCreator<ItemHolderView>() {
                                                               @Override
                                                               public ItemHolderView createHolder() {
                                                                   return new ItemHolderView();
                                                               }
                                                           }
                , bannerTabs);
        //设置指示器
        homePageSevenViewHolder.convenient_banner.setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz});
        // The indicator dots are centered horizontally, using the two mipmaps passed above as
        // their images.
        homePageSevenViewHolder.convenient_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The user can swipe between pages; because looping is off, paging stops at the first and
        // the last tab.
        homePageSevenViewHolder.convenient_banner.setManualPageable(true);
        homePageSevenViewHolder.convenient_banner.setCanLoop(false);
        // A page click only writes a log entry; navigation happens through the listeners set on
        // each image inside ItemHolderView.
        homePageSevenViewHolder.convenient_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.v("闪购精选点击");

            }
        });
        // The dots appear only when there are two or more tabs, which matches the extra height
        // added above.
        if (bannerTabs != null && bannerTabs.size() > 1) {
            homePageSevenViewHolder.convenient_banner.setPointViewVisible(true);
        } else {
            homePageSevenViewHolder.convenient_banner.setPointViewVisible(false);
        }
    }

    /**
     * The fields are package-visible so that the binding class in this package can set them.
     */
    public class FloorImageSevenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.convenient_banner)
        ConvenientBanner convenient_banner;

        public FloorImageSevenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One carousel page; createView must run before UpdateUI, because UpdateUI uses the fields
     * that createView binds.
     */
    public class ItemHolderView implements Holder<NewHomePageDataResopnse.BannerTabBean> {
        //左侧imageview
        @BindView(R.id.iv_banner_left)
        ImageView iv_banner_left;
        //右上侧imageview
        @BindView(R.id.iv_banner_right_top)
        ImageView iv_banner_right_top;
        //右下侧imageview
        @BindView(R.id.iv_banner_right_bottom)
        ImageView iv_banner_right_bottom;

        @BindView(R.id.ll_container)
        LinearLayout ll_container;

        @Override
        public View createView(Context context) {
            View convenient_banner_view = LayoutInflater.from(context).
                    inflate(R.layout.item_image_seven, null);
            // Binds the fields of this page instance to the views in the layout just inflated.
            ButterKnife.bind(this, convenient_banner_view);
            return convenient_banner_view;
        }

        @Override
        public void UpdateUI(Context context, int position, NewHomePageDataResopnse.BannerTabBean data) {
            // A null tab leaves the page as it was inflated, with no sizing, no images and no
            // listeners.
            if (data == null) return;

            LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams) ll_container.getLayoutParams();
            // The container matches the carousel height, spans 670/750 of the width and has 40/750
            // margins; at 1080 px that is 964 wide with 57 on each side, 1078 in all, because each
            // value is truncated on its own.
            layout_params.height = BaseApplication.getDeviceWidth() * 320 / 750;
            layout_params.width = BaseApplication.getDeviceWidth() * 670 / 750;
            layout_params.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            layout_params.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            ll_container.setLayoutParams(layout_params);

            List<NewHomePageDataResopnse.FlashSaleBannerBean> bannerList = data.getBannerList();
            // With fewer than three banners, only the container is sized; no image is loaded and
            // no listener is set.
            if (bannerList == null || bannerList.size() <= 2) {
                return;
            }

            // Only the first three banners are used; any further ones are ignored.
            final NewHomePageDataResopnse.FlashSaleBannerBean mFlashSaleBannerBeanFirst = bannerList.get(0);
            final NewHomePageDataResopnse.FlashSaleBannerBean mFlashSaleBannerBeanSencond = bannerList.get(1);
            final NewHomePageDataResopnse.FlashSaleBannerBean mFlashSaleBannerBeanThird = bannerList.get(2);

            // Same treatment as the other floor: center crop first, then corners rounded by 4 dp.
            if (mFlashSaleBannerBeanFirst != null) {
                Glide.with(mContext).load(mFlashSaleBannerBeanFirst.getImgUrl()).transform(new BitmapTransformation[]{
                        new CenterCrop(mContext),
                        new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))
                }).into(iv_banner_left);
            }
            // The listener is set whether or not the banner is null; a null banner or link makes
            // the tap do nothing.
            iv_banner_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean linkTo = mFlashSaleBannerBeanFirst == null ? null : mFlashSaleBannerBeanFirst.getLinkTo();
                    if (linkTo == null) return;
                    OleLinkToBean.convertToLinkToBean(linkTo);
                    linkTo.LinkToActivity(mContext, false);
                }
            });

            // The top-right image shows the second banner and the bottom-right image the third,
            // each handled the same way as the left one.
            if (mFlashSaleBannerBeanSencond != null) {
                Glide.with(mContext).load(mFlashSaleBannerBeanSencond.getImgUrl()).transform(new BitmapTransformation[]{
                        new CenterCrop(mContext),
                        new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))
                }).into(iv_banner_right_top);
            }
            iv_banner_right_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean linkTo = mFlashSaleBannerBeanSencond == null ? null : mFlashSaleBannerBeanSencond.getLinkTo();
                    if (linkTo == null) return;
                    OleLinkToBean.convertToLinkToBean(linkTo);
                    linkTo.LinkToActivity(mContext, false);
                }
            });

            if (mFlashSaleBannerBeanThird != null) {
                Glide.with(mContext).load(mFlashSaleBannerBeanThird.getImgUrl()).transform(new BitmapTransformation[]{
                        new CenterCrop(mContext),
                        new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))

                }).into(iv_banner_right_bottom);
            }
            iv_banner_right_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean linkTo = mFlashSaleBannerBeanThird == null ? null : mFlashSaleBannerBeanThird.getLinkTo();
                    if (linkTo == null) return;
                    OleLinkToBean.convertToLinkToBean(linkTo);
                    linkTo.LinkToActivity(mContext, false);
                }
            });


        }
    }

}
