/*
 * Renders a market floor of view type 3: a bold section title with an optional arrow, and a
 * horizontal banner of recommended goods built from the floor's GoodCommend list. isForViewType
 * selects this delegate, and onCreateViewHolder inflates the row and lets ButterKnife bind its
 * views. onBindViewHolder then sizes the banner from the device width, fills each banner page
 * through an inline MZViewHolder, and wires the clicks. Both a banner page click and a title click
 * open the target's OleLinkToBean and record a recommendFloor event with the template id.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MarketGoodCommondOneAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * This is the view type claimed in isForViewType; it is a mutable static, so changing it
     * changes which floors this adapter handles.
     */
    public static int MARKET_GOOD_COMMOND_ONE_ID = 3;
    /**
     * Used for inflation, Glide loads, string lookups and opening link targets, and held for the
     * adapter's lifetime.
     */
    private Context mContext;


    public MarketGoodCommondOneAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_GOOD_COMMOND_ONE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so layout_ attributes on the layout's root
        // are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_one_layout,null);
        GoodCommendOneViewHolder viewHolder = new GoodCommendOneViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        GoodCommendOneViewHolder viewHolder = (GoodCommendOneViewHolder)holder;

        // The item data must be a TemplateBean whose data holds the goodCommends list; any other
        // type fails the cast. The list and template are final so the listeners and page holders
        // below read the values from this bind.
        MarketIndexDataResopnse.TemplateBean templateDataBean = (MarketIndexDataResopnse.TemplateBean)item.getData();
        final List<MarketIndexDataResopnse.GoodCommend> list = templateDataBean.getData().getGoodCommends();
        final MarketIndexDataResopnse.TemplateBean templateBean = templateDataBean;
        // This cast requires the banner's parent in the row layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) viewHolder.hw_layout.getLayoutParams();

        // 图片高度 + 66dp 文字区域
        layoutParams.height = ( BaseApplication.getDeviceWidth() * 382 / 750 +
                (int)(66 * BaseApplication.getInstance().getResources().getDisplayMetrics().density));

        // On a 1080 px wide screen with density 3, the height is 1080*382/750 = 550 (integer
        // division) plus 66*3 = 198, giving 748 px. The 382/750 share matches the image height set
        // in each page.
        viewHolder.hw_layout.setLayoutParams(layoutParams);

        //   设置当前页面view的左右间距

        int devicewidth = BaseApplication.getDeviceWidth();

        // 20  间距
        int marginwidth = devicewidth * 20 / 750;
        // Each side gets twice the 20/750 margin: on a 1080 px screen 1080*20/750 = 28, so 56 px
        // left and right.
        viewHolder.hw_layout.setViewMargin(marginwidth*2,0,marginwidth*2,0);

        // The gap between neighbouring pages is 30/750 of the width, which is 43 px on a 1080 px
        // screen.
        viewHolder.hw_layout.setPagerSpaceMargin(devicewidth * 30 / 750);

        viewHolder.hw_layout.setIndicatorVisible(false);

        // The listener captures this bind's list and template. Its position is used directly as an
        // index into the same list given to setPages, and a page without a linkTo does nothing.
        viewHolder.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                MarketIndexDataResopnse.GoodCommend goodCommend = list.get(position);

                OleLinkToBean LinkToBean = goodCommend.getLinkTo();

                if (LinkToBean == null){
                    return;
                }

                LinkToBean.convertToLinkToBean(LinkToBean);

                // The event below reads getValue() after convertToLinkToBean and LinkToActivity
                // have run on the same bean.
                LinkToBean.LinkToActivity(mContext, false);


                // The event is logged under the home page-name string, with the template id and
                // the clicked item's title.
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),list.get(position).getTitle(),LinkToBean.getValue());

            }
        });


        viewHolder.hw_layout.setIndicatorVisible(false);

        // Each banner page gets its own anonymous holder. onBind relies on createView having run
        // first to fill the holder's view fields.
        viewHolder.hw_layout.setPages(list, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MarketIndexDataResopnse.GoodCommend>() {

                    private ImageView iv_market_home_hw_image_bg, ivMarketHomeHwImage;
                    private TextView tvMarketHomeHwTitle, tvMarketHomeHwQzsj, tvMarketHomeHwLlcs, tvMarketHomeHwScs;
                    private ImageView im_logo;

                    @Override
                    public View createView(Context context) {
                        View inflate = LayoutInflater.from(context).inflate(R.layout.market_adapter_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = (ImageView) inflate.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = (ImageView) inflate.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = (TextView) inflate.findViewById(R.id.tv_market_home_hw_title);
                        tvMarketHomeHwQzsj = (TextView) inflate.findViewById(R.id.tv_market_home_hw_qzsj);
                        tvMarketHomeHwLlcs = (TextView) inflate.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = (TextView) inflate.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = (ImageView) inflate.findViewById(R.id.im_logo);
                        return inflate;
                    }

                    @Override
                    public void onBind(final Context context,final int postion, final MarketIndexDataResopnse.GoodCommend Obj) {

                        // The card background is 700/750 wide and 428/750 high, which is 1008 x
                        // 616 px on a 1080 px screen.
                        RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                        layoutParams.height = BaseApplication.getDeviceWidth() * 428 / 750;
                        layoutParams.width = BaseApplication.getDeviceWidth() * 700 / 750;
                        iv_market_home_hw_image_bg.setLayoutParams(layoutParams);

                        // The image is 670/750 by 382/750 of the width (964 x 550 px at 1080 px)
                        // and is pushed 15 dp down inside the background.
                        RelativeLayout.LayoutParams layoutParams_image=  (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                        layoutParams_image.height = BaseApplication.getDeviceWidth() * 382 / 750;
                        layoutParams_image.width = BaseApplication.getDeviceWidth() * 670 / 750;
                        layoutParams_image.topMargin = (int)(15 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        ivMarketHomeHwImage.setLayoutParams(layoutParams_image);
                        // The mipmap background shows behind the image until Glide's load
                        // finishes. The loaded picture is drawn with its corners rounded by 4 dp.
                        ivMarketHomeHwImage.setBackgroundResource(R.mipmap.bg);

                        Glide.with(mContext)
                                .load(Obj.getImgUrl())
                                .transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                                .into(ivMarketHomeHwImage);
                        tvMarketHomeHwTitle.setText(Obj.getTitle());
                        // A goodThingPage item shows its time on this line; every other typename,
                        // null included, shows the description.
                        if ("goodThingPage".equals(Obj.getTypename())) {
                            tvMarketHomeHwQzsj.setText(Obj.getTime());
                        } else {
                            tvMarketHomeHwQzsj.setText(Obj.getDescription());
                        }
                        // Concatenating with an empty string passes a String; an int passed
                        // straight to setText would be read as a resource id.
                        tvMarketHomeHwLlcs.setText("" + Obj.getViewcount());
                        tvMarketHomeHwScs.setText("" + Obj.getLikecount());

                        // The column logo shows only for articlePage and goodThingPage items and
                        // is set to GONE otherwise, so a reused page does not keep an earlier
                        // logo.
                        if ("articlePage".equals(Obj.getTypename()) || "goodThingPage".equals(Obj.getTypename())) {
                            im_logo.setVisibility(View.VISIBLE);
                            // The logo is first fetched as a bitmap. Only when that fetch is ready
                            // are the logo's size set and the same URL loaded into the view, so
                            // the view keeps its earlier size if the fetch never succeeds.
                            Glide.with(context).load(Obj.getColumnLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The logo box is 126/750 wide and 136/750 high, which is 181
                                    // x 195 px on a 1080 px screen.
                                    int height = BaseApplication.getDeviceWidth() * 136 / 750;
                                    int width = BaseApplication.getDeviceWidth() * 126 / 750;
                                    RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                                    layoutParams.height = height;
                                    layoutParams.width = width;
                                    im_logo.setLayoutParams(layoutParams);
                                    Glide.with(context).load(Obj.getColumnLogo()).asBitmap().into(im_logo);
                                }
                            });
                        } else {
                            im_logo.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });

        // A missing title shows an empty string.
        String title = templateBean.getTitle() != null ?
                templateBean.getTitle().getContent() : "";
        viewHolder.tv_hwtj_title.setText(title);

        // Bold text comes from the paint's fake-bold flag rather than from a bold typeface.
        viewHolder.tv_hwtj_title.getPaint().setFakeBoldText(true);

        // The arrow is hidden only when pageType is exactly the empty string. A null title, linkTo
        // or pageType shows it.
        if (templateBean.getTitle() != null && templateBean.getTitle().getLinkTo() != null
                && ("").equals(templateBean.getTitle().getLinkTo().getPageType())){
            viewHolder.rl_tite_img.setVisibility(View.GONE);
        } else {
            viewHolder.rl_tite_img.setVisibility(View.VISIBLE);
        }

        // setOnClickListener replaces any listener from an earlier bind. A click does nothing
        // without a title or linkTo, and the event is logged under the market page-name string
        // with the title content.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (templateBean.getTitle() == null){
                    return;
                }

                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null){
                    return;
                }

                linkToBean.convertToLinkToBean(linkToBean);

                linkToBean.LinkToActivity(mContext, false);


                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_market),templateBean.getTempId(),templateBean.getTitle().getContent(),linkToBean.getValue());


            }
        });
    }

    /**
     * Holds one floor row. Its four fields are filled by ButterKnife.bind in the constructor from
     * the ids in the annotations.
     */
    public static class GoodCommendOneViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;

        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        /**
         * Bound from tv_hwtj_title_img; this is the arrow that onBindViewHolder shows or hides.
         */
        @BindView(R.id.tv_hwtj_title_img)
        ImageView rl_tite_img;


        public GoodCommendOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
