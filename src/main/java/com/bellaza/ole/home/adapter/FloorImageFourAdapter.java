/*
 * Renders one home-page floor of view type 4004: a bold full-width title, an optional subtitle and
 * two rounded banner images side by side. onCreateViewHolder inflates the layout, and the holder
 * fills its fields through ButterKnife in its constructor. onBindViewHolder then reads a
 * TemplateBean from the NewFloorItem, fills the views and attaches a click listener to each of
 * them. Each listener converts its OleLinkToBean and opens the linked screen, and does nothing
 * when the title, banner or link is null.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class FloorImageFourAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Used to inflate the layout, to load images through Glide and to start the screen each click
     * opens.
     */
    private Context mContext;

    public FloorImageFourAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This adapter claims only rows of view type 4004.
        return 4004 == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the root are not applied as layout
        // params here; the holder binds its fields in its constructor.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.floor_image_four_layout, null);
        return new HomeImageOneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, NewFloorItem item) {

        HomeImageOneViewHolder homePageOneViewHolder = (HomeImageOneViewHolder) holder;
        // The item's data must be a TemplateBean; any other type throws ClassCastException.
        NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        List<NewHomePageDataResopnse.FlashSaleBannerBean> bannerList = templateBean.getData().getBannerList();

        // An empty list leaves both banners null, so neither image is loaded and both clicks do
        // nothing.
        NewHomePageDataResopnse.FlashSaleBannerBean mFlashSaleBannerBeanFirst = bannerList.isEmpty() ? null : bannerList.get(0);
        // the right banner falls back to the first one when only one banner is given
        NewHomePageDataResopnse.FlashSaleBannerBean mFlashSaleBannerBeanSencond = bannerList.size() > 1 ? bannerList.get(1) : mFlashSaleBannerBeanFirst;

        LinearLayout.LayoutParams layout_params1 = (LinearLayout.LayoutParams) homePageOneViewHolder.tv_title.getLayoutParams();
        // The title width is forced to the full device width, whatever width the layout gives it.
        layout_params1.width = BaseApplication.getDeviceWidth();
        homePageOneViewHolder.tv_title.setLayoutParams(layout_params1);
        homePageOneViewHolder.tv_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        // Fake bold draws thicker glyphs without needing a bold typeface.
        homePageOneViewHolder.tv_title.getPaint().setFakeBoldText(true);
        homePageOneViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read again when the click happens, so a null title or link just
                // ignores the tap.
                if (templateBean.getTitle() == null) return;
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) return;
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext, false);
            }
        });


        // The subtitle is shown only when both the subtitle object and its text exist; otherwise
        // GONE removes the space it takes.
        if (templateBean.getSubTitle() != null && templateBean.getSubTitle().getContent() != null) {
            homePageOneViewHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
            homePageOneViewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            homePageOneViewHolder.tx_subtitle.setVisibility(View.GONE);
        }

        if (mFlashSaleBannerBeanFirst != null) {
            // CenterCrop runs before the rounding, so the corners are cut on the cropped image;
            // the radius is 4 dp converted to pixels.
            Glide.with(mContext).load(mFlashSaleBannerBeanFirst.getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext) ,
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))}).into(homePageOneViewHolder.iv_banner_left);

        }
        // The listener is set even when there is no banner, which replaces any listener left from
        // a recycled row; in that case it returns early.
        homePageOneViewHolder.iv_banner_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlashSaleBannerBeanFirst == null) return;
                OleLinkToBean linkTo = mFlashSaleBannerBeanFirst.getLinkTo();
                if (linkTo == null) return;
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext, false);
            }
        });

        // With a single banner this is the same object as the left one, so both images show the
        // same picture and open the same link.
        if (mFlashSaleBannerBeanSencond != null) {

            Glide.with(mContext).load(mFlashSaleBannerBeanSencond.getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))}).into(homePageOneViewHolder.iv_banner_right);
        }

        homePageOneViewHolder.iv_banner_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlashSaleBannerBeanSencond == null) return;
                OleLinkToBean linkTo = mFlashSaleBannerBeanSencond.getLinkTo();
                if (linkTo == null) return;
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext, false);
            }
        });


    }

    /**
     * The fields are package-visible so that the binding class in the same package can assign
     * them.
     */
    public class HomeImageOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.iv_banner_right)
        ImageView iv_banner_right;
        @BindView(R.id.iv_banner_left)
        ImageView iv_banner_left;

        public HomeImageOneViewHolder(View itemView) {
            super(itemView);
            // Finds the matching binding and fills the four fields; a missing id throws here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
