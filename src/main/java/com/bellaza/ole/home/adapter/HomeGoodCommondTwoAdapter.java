/*
 * Renders home-page floors of view type 2 as an MZBannerView3 carousel of recommended goods,
 * topped by a bold title and an optional subtitle. onBindViewHolder casts the floor payload to a
 * TemplateBean, sizes the banner from the device width, and sets margins, page spacing and a
 * page-click handler before handing the goods list to setPages. The holder creator passed there
 * inflates one card layout per page holder. Each card is then filled in onBind: it sizes its
 * views, loads a rounded image with Glide, and picks its text and logo by the item's typename.
 * Page clicks and title-row clicks both resolve an OleLinkToBean, open it, and log an analytics
 * event.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class HomeGoodCommondTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeGoodCommondTwoAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class.
     */
    public static class GoodCommendTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public GoodCommendTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //构造与列表初始化相关的 实体 或者View
        View v = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_two_layout, null);
        return new GoodCommendTwoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        GoodCommendTwoViewHolder viewHolder = (GoodCommendTwoViewHolder) holder;
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        // Both listeners and the page holders below close over these two finals, so a click
        // indexes the list that was bound, not one from a later bind.
        final List<NewHomePageDataResopnse.GoodCommend> goodCommends = templateBean.getData().getGoodCommends();
        //左右边距按屏幕宽度另算
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewHolder.hw_layout.getLayoutParams();
        // Banner height is the 326/750 image height plus 66 dp for the text under it. For example,
        // 1080 px wide at density 3 gives 469 + 198 = 667 px.
        layoutParams1.height = (BaseApplication.getDeviceWidth() * 326) / 750 + (int) (66.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        viewHolder.hw_layout.setLayoutParams(layoutParams1);
        int margin = (BaseApplication.getDeviceWidth() * 20) / 750;

        // margin is 20/750 of the width, 28 px on a 1080 px screen, and it is doubled, so 56 px is
        // set on the left and on the right.
        viewHolder.hw_layout.setViewMargin(margin * 2, 0, margin * 2, 0);
        // The value passed is negative 70/750 of the width, -100 px on a 1080 px screen, so
        // neighbouring pages are pulled closer than their own widths would place them.
        viewHolder.hw_layout.setPagerSpaceMargin(-1 * ((BaseApplication.getDeviceWidth() * 70) / 750));
        viewHolder.hw_layout.setIndicatorVisible(false);
        viewHolder.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The banner's position indexes goodCommends directly, so the pages passed to
                // setPages must be this same list in the same order.
                OleLinkToBean linkTo = goodCommends.get(position).getLinkTo();
                if (linkTo == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext, false);
                // The event uses the clicked item's own title, while the title-row listener below
                // logs the floor title instead.
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), goodCommends.get(position).getTitle(), linkTo.getValue());
            }
        });
        viewHolder.hw_layout.setIndicatorVisible(false);
        // The creator makes a new anonymous MZViewHolder whose fields are filled once in
        // createView and reused on every onBind of that page.
        viewHolder.hw_layout.setPages(goodCommends, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<NewHomePageDataResopnse.GoodCommend>() {

                    ImageView iv_market_home_hw_image_bg;
                    ImageView ivMarketHomeHwImage;
                    TextView tvMarketHomeHwTitle;
                    TextView tvMarketHomeHwQzsj;
                    TextView tvMarketHomeHwLlcs;
                    TextView tvMarketHomeHwScs;
                    ImageView im_logo;
                    RelativeLayout rl_node;

                    @Override
                    public View createView(Context context) {
                        // findViewById results are cached in the holder's fields, so onBind needs
                        // no lookups. Each cast assumes the view type used in the card layout.
                        View inflate = LayoutInflater.from(context).inflate(R.layout.market_adapter_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = (ImageView) inflate.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = (ImageView) inflate.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = (TextView) inflate.findViewById(R.id.tv_market_home_hw_title);
                        tvMarketHomeHwQzsj = (TextView) inflate.findViewById(R.id.tv_market_home_hw_qzsj);
                        tvMarketHomeHwLlcs = (TextView) inflate.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = (TextView) inflate.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = (ImageView) inflate.findViewById(R.id.im_logo);
                        rl_node =  (RelativeLayout) inflate.findViewById(R.id.rl_node);
                        return inflate;
                    }

                    @Override
                    public void onBind(final Context context, int position, final NewHomePageDataResopnse.GoodCommend data) {
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                        // The background is 580x368 design units, 835x529 px on a 1080 px screen,
                        // a little wider than the 570x326 image (820x469 px) placed inside it.
                        layoutParams1.height = 368 * BaseApplication.getDeviceWidth() / 750;
                        layoutParams1.width = 580 * BaseApplication.getDeviceWidth() / 750;
                        iv_market_home_hw_image_bg.setLayoutParams(layoutParams1);
                        // The text block and the title both get 560 design units (806 px on a 1080
                        // px screen), narrower than the image.
                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) rl_node.getLayoutParams();
                        llp.width =  560* BaseApplication.getDeviceWidth() / 750;
                        rl_node.setLayoutParams(llp);
                        LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) tvMarketHomeHwTitle.getLayoutParams();
                        llparams.width =  560* BaseApplication.getDeviceWidth() / 750;
                        tvMarketHomeHwTitle.setLayoutParams(llparams);
                        RelativeLayout.LayoutParams ivparams = (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                        ivparams.height =  BaseApplication.getDeviceWidth() * 326/750;
                        ivparams.width =  BaseApplication.getDeviceWidth() * 570/750;
                        // The 15 dp top margin is density-scaled, 45 px at density 3, and sits the
                        // image below the top edge of the background.
                        ivparams.topMargin = (int)(15.0*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivMarketHomeHwImage.setLayoutParams(ivparams);
                        // Center-crop runs before the rounding transform, so corners are rounded
                        // on the already-cropped bitmap, with a 4 dp radius converted by
                        // DisplayUtil.
                        Glide.with(mContext).load(data.getImgUrl()).transform(new CenterCrop(mContext),
                                new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F)))
                                .into(ivMarketHomeHwImage);
                        tvMarketHomeHwTitle.setText(data.getTitle());
                        // For the "goodThingPage" typename the second line shows the item's time;
                        // every other typename shows its description there.
                        if ("goodThingPage".equals(data.getTypename())) {
                            tvMarketHomeHwQzsj.setText(data.getTime());
                        } else {
                            tvMarketHomeHwQzsj.setText(data.getDescription());
                        }
                        tvMarketHomeHwLlcs.setVisibility(View.VISIBLE);
                        tvMarketHomeHwScs.setVisibility(View.VISIBLE);
                        // The logo margins are set on each bind in dp (70 right, 110 top), so they
                        // stay the same whichever branch below runs.
                        RelativeLayout.LayoutParams imlogo = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                        imlogo.rightMargin = DisplayUtil.dip2px(mContext, 70.0F);
                        imlogo.topMargin = DisplayUtil.dip2px(mContext, 110.0F);
                        im_logo.setLayoutParams(imlogo);
                        // A column logo appears only for "articlePage" and "goodThingPage" items;
                        // all other typenames hide it with GONE so that it takes up no space.
                        if ("articlePage".equals(data.getTypename()) || "goodThingPage".equals(data.getTypename())) {
                            im_logo.setVisibility(View.VISIBLE);
                            // The first request only signals that the logo bitmap is ready, and
                            // the view is sized and filled inside its callback, so an image that
                            // fails to load leaves im_logo at its earlier size and content.
                            Glide.with(context).load(data.getColumnLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The logo box is 126x136 design units, 181x195 px on a 1080
                                    // px screen.
                                    int height = (BaseApplication.getDeviceWidth() * 136)/750 ;
                                    int width = (BaseApplication.getDeviceWidth() * 126)/750 ;
                                    RelativeLayout.LayoutParams imlogo = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                                    imlogo.height = height;
                                    imlogo.width = width;
                                    im_logo.setLayoutParams(imlogo);
                                    // A second Glide request loads the same URL straight into
                                    // im_logo after its size is fixed.
                                    Glide.with(context).load(data.getColumnLogo()).asBitmap().into(im_logo);
                                }
                            });
                        }  else {
                            im_logo.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });


        // As in the three-item adapter, a null title shows an empty string so recycled holders
        // don't keep old text.
        viewHolder.tv_hwtj_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        viewHolder.tv_hwtj_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subtitle.setText(templateBean.getSubTitle()!=null?templateBean.getSubTitle().getContent():"");
        // The subtitle is visible only when a subtitle object exists and its content is non-empty;
        // otherwise GONE removes its space.
        if(templateBean.getSubTitle()!=null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())){
            viewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tx_subtitle.setVisibility(View.GONE);
        }

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and link are checked when the row is clicked, so a floor without a title
                // link ignores the tap.
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if (oleLinkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), templateBean.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Claims only view type 2.
        return 2 == viewType;
    }
}
