/*
 * Delegate adapter that draws one home-page floor for view type 4006: a bold title, an optional
 * subtitle and a single rounded banner image. onCreateViewHolder inflates the layout and the
 * holder binds its views. onBindViewHolder then reads the floor's TemplateBean, sizes the title
 * and banner from the device width, fills in the text and loads the first banner with Glide.
 * Clicks on the title or banner take a link bean and open it through mContext, which also serves
 * as the inflater and Glide context.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

public class FloorImageSixAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;
    public FloorImageSixAdapter(Context mContext){
        this.mContext =mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so it is not attached here; the RecyclerView
        // attaches it later.
        View view =  LayoutInflater.from(mContext).inflate(R.layout.floor_image_six_layout,null);
        return new FloorImageSixViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {

        FloorImageSixViewHolder homeCategoryViewHolder = (FloorImageSixViewHolder) holder;
        // The item's data must be a TemplateBean, or this cast throws.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean)item.getData();
        // Only the first banner is used. An empty banner list leaves the banner null.
        final NewHomePageDataResopnse.FlashSaleBannerBean banner = templateBean.getData().getBannerList().isEmpty() ? null : (NewHomePageDataResopnse.FlashSaleBannerBean)templateBean.getData().getBannerList().get(0);


        // This cast needs tv_title's parent in the layout to be a LinearLayout; the title is then
        // stretched to the full device width.
        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) homeCategoryViewHolder.tv_title.getLayoutParams();
        paramsBottom.width =  BaseApplication.getDeviceWidth() ;
        homeCategoryViewHolder.tv_title.setLayoutParams(paramsBottom);

        // 限时秒杀图片
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) homeCategoryViewHolder.iv_banner.getLayoutParams();
        // Banner height is the device width minus 40dp, scaled by 100/335 in integer math. For
        // example, width 1080 px at density 3 gives (1080 - 120) * 100 / 335 = 286 px.
        int ivHeight =(BaseApplication.getDeviceWidth() - (int) (40 * BaseApplication.getInstance().getResources().getDisplayMetrics().density)) *100/335;
        imgParams.height = ivHeight;
        homeCategoryViewHolder.iv_banner.setLayoutParams(imgParams);

        homeCategoryViewHolder.tv_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        homeCategoryViewHolder. tv_title.getPaint().setFakeBoldText(true);

        // Listeners are set again on every bind, so a recycled holder always navigates with the
        // template from its latest bind.
        homeCategoryViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();

                if(linkToBean == null){
                    return;
                }

                // The bean goes through convertToLinkToBean before LinkToActivity is called on it;
                // the banner handler keeps the same order.
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext,false);
            }
        });


        // When either the subtitle or its content is null, the subtitle is hidden with GONE rather
        // than just emptied, so it takes no space.
        if(templateBean.getSubTitle() != null && templateBean.getSubTitle().getContent() != null){
            homeCategoryViewHolder.tx_subtitle.setText(templateBean.getSubTitle().getContent());
            homeCategoryViewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        }else{
            homeCategoryViewHolder.tx_subtitle.setVisibility(View.GONE);
        }


        // Glide center-crops the image and then rounds its corners by 4dp converted to pixels.
        if (banner != null) {
            Glide.with(mContext)
                    .load(banner.getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(homeCategoryViewHolder.iv_banner);
        }


        homeCategoryViewHolder.iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A floor with no banner still gets this listener, which then does nothing.
                if(banner == null){
                    return;
                }

                OleLinkToBean linkToBean = banner.getLinkTo();

                if(linkToBean == null){
                    return;
                }

                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext,false);
            }
        });



    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only view type 4006 is routed to this delegate.
        return 4006 == viewType;
    }

    public class FloorImageSixViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_banner)
        ImageView iv_banner;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;


        public FloorImageSixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
