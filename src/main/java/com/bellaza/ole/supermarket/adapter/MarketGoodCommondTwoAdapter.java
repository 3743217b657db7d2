/*
 * Builds the RecyclerView section that shows a title row above a horizontally paging MZBannerView3
 * of GoodCommend cards. It claims view type 4 through isForViewType and inflates one holder whose
 * views ButterKnife binds. On each bind it takes the section's TemplateBean from the NewFloorItem
 * and sizes the banner from the device width. It then gives the banner an anonymous page holder
 * that lays out and fills each card, and wires clicks on pages and on the title row. Both click
 * handlers run convertToLinkToBean, then LinkToActivity, then UmengEventUtils.recommendFloor.
 */
package com.bellaza.ole.supermarket.adapter;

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

/**
 * Desc : “好物推荐”图片轮播
 */
public class MarketGoodCommondTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * The delegating host compares this against a row's view type in isForViewType. The field is
     * public, static and not final, so any code can change which view type this adapter claims.
     */
    public static int MARKET_GOOD_COMMOND_TWO_ID = 4;


    private Context mContext;

    public MarketGoodCommondTwoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_GOOD_COMMOND_TWO_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the root's XML layout_* attributes are not
        // applied. The bind code later reads the banner's params as LinearLayout.LayoutParams.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_two_layout, null);
        GoodCommendTwoViewHolder holder = new GoodCommendTwoViewHolder(view);
        return holder;
    }

    public static class GoodCommendTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;//标题
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;//副标题
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;//图片轮播
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;//主标题布局

        public GoodCommendTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, NewFloorItem newFloorItem) {
        final GoodCommendTwoViewHolder goodCommendTwoViewHolder = (GoodCommendTwoViewHolder) holder;
        // The item data must be a MarketIndexDataResopnse.TemplateBean, or this cast throws. Its
        // goodCommends list feeds both the pages and the page-click lookup below.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) newFloorItem.getData();
        final List<MarketIndexDataResopnse.GoodCommend> list = templateBean.getData().getGoodCommends();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodCommendTwoViewHolder.hw_layout.getLayoutParams();
        // The banner is as tall as each card's image (width*326/750) plus 66dp. For example, a
        // 1080px-wide device at density 3 gives 469 + 198 = 667px.
        params.height = (int) (BaseApplication.getDeviceWidth() * 326 / 750) + (int) (66 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        goodCommendTwoViewHolder.hw_layout.setLayoutParams(params);

        // On a 1080px width, p20 = 28, so each side margin is 56px. p35 = 100, and the pages are
        // pulled 100px closer together so neighbouring cards peek in.
        int p20 = (int) (BaseApplication.getDeviceWidth() * 20 / 750);
        goodCommendTwoViewHolder.hw_layout.setViewMargin(p20 * 2, 0, p20 * 2, 0);
        int p35 = (int) (BaseApplication.getDeviceWidth() * 70 / 750);
        goodCommendTwoViewHolder.hw_layout.setPagerSpaceMargin(p35 * (-1));
        goodCommendTwoViewHolder.hw_layout.setIndicatorVisible(false);
        goodCommendTwoViewHolder.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {


            @Override
            public void onPageClick(View view, int position) {
                // position indexes the list captured in this bind. A page click does nothing when
                // that item has no link target.
                OleLinkToBean linkToBean = list.get(position).getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(),
                        list.get(position).getTitle(), linkToBean.getValue());
            }

        });
        goodCommendTwoViewHolder.hw_layout.setIndicatorVisible(false);
        // The holder creator is called by the banner for each page it builds. The anonymous holder
        // keeps its views in fields between createView and onBind.
        goodCommendTwoViewHolder.hw_layout.setPages(list, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<MarketIndexDataResopnse.GoodCommend>() {
                    private TextView tvMarketHomeHwTitle;//标题
                    private TextView tvMarketHomeHwQzsj;//花钱的时间 或者简介
                    private TextView tvMarketHomeHwLlcs;//浏览次数
                    private TextView tvMarketHomeHwScs;//收藏次数
                    private ImageView ivMarketHomeHwImage;//图片
                    private ImageView iv_market_home_hw_image_bg;//背景图
                    private ImageView im_logo;//logo


                    // createView inflates one card layout and caches its seven child views. onBind
                    // then only sets sizes and content on those cached views.
                    @Override
                    public View createView(Context context) {
                        // 返回页面布局文件
                        View view = LayoutInflater.from(context).inflate(R.layout.market_adapter_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = (ImageView) view.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = (ImageView) view.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = (TextView) view.findViewById(R.id.tv_market_home_hw_title);
                        tvMarketHomeHwQzsj = (TextView) view.findViewById(R.id.tv_market_home_hw_qzsj);
                        tvMarketHomeHwLlcs = (TextView) view.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = (TextView) view.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = (ImageView) view.findViewById(R.id.im_logo);
                        return view;
                    }

                    @Override
                    public void onBind(final Context context, int position, final MarketIndexDataResopnse.GoodCommend goodCommend) {
                        {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                            // All sizes scale from a 750-unit-wide design. On a 1080px device the
                            // background is 529x835px, and the image below it is 469x820px with a
                            // 15dp top margin.
                            params.height = (int) (BaseApplication.getDeviceWidth() * 368 / 750);
                            params.width = (int) (BaseApplication.getDeviceWidth() * 580 / 750);
                            iv_market_home_hw_image_bg.setLayoutParams(params);
                        }
                        {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                            params.height = (int) (BaseApplication.getDeviceWidth() * 326 / 750);
                            params.width = (int) (BaseApplication.getDeviceWidth() * 570 / 750);
                            params.topMargin = (int) (15 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                            ivMarketHomeHwImage.setLayoutParams(params);
                        }
                        {
                            ivMarketHomeHwImage.setBackgroundResource(R.mipmap.bg);
                            // Glide loads the image URL with rounded 4dp corners. The mipmap
                            // background stays visible behind the image until the load completes.
                            Glide.with(mContext).load(goodCommend.getImgUrl()).transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivMarketHomeHwImage);
                        }
                        {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMarketHomeHwTitle.getLayoutParams();
                            params.rightMargin = DisplayUtil.dip2px(mContext, 45);
                            tvMarketHomeHwTitle.setLayoutParams(params);
                            tvMarketHomeHwTitle.setText(goodCommend.getTitle());
                        }
                        {
                            // "goodThingPage" items show their time in this text view, and every
                            // other type shows its description.
                            if ("goodThingPage".equals(goodCommend.getTypename())) {
                                tvMarketHomeHwQzsj.setText(goodCommend.getTime());
                            } else {
                                tvMarketHomeHwQzsj.setText(goodCommend.getDescription());
                            }
                        }
                        {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMarketHomeHwLlcs.getLayoutParams();
                            params.rightMargin = DisplayUtil.dip2px(mContext, 35);
                            tvMarketHomeHwLlcs.setLayoutParams(params);
                            // The count is turned into text by concatenating it with an empty
                            // string. Calling setText with a bare int would be read as a string
                            // resource id instead.
                            tvMarketHomeHwLlcs.setText(goodCommend.getViewcount() + "");
                        }
                        tvMarketHomeHwScs.setText(goodCommend.getLikecount() + "");
                        {
                            // Both counters are made visible on every bind, so a reused card
                            // always shows them, whatever its earlier state was.
                            tvMarketHomeHwLlcs.setVisibility(View.VISIBLE);
                            tvMarketHomeHwScs.setVisibility(View.VISIBLE);
                        }
                        {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                            params.rightMargin = DisplayUtil.dip2px(mContext, 70);
                            params.topMargin = DisplayUtil.dip2px(mContext, 110);
                            im_logo.setLayoutParams(params);
                        }
                        // The logo is shown only for "articlePage" and "goodThingPage" items.
                        // Every other type hides it with GONE, so a reused card does not keep the
                        // previous item's logo.
                        if ("articlePage".equals(goodCommend.getTypename()) || "goodThingPage".equals(goodCommend.getTypename())) {
                            im_logo.setVisibility(View.VISIBLE);
                            // The first load goes into a SimpleTarget, so the bitmap itself is not
                            // drawn. It only waits until the logo is ready, then fixes the view's
                            // size before the real load.
                            Glide.with(context).load(goodCommend.getColumnLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    //将Bitmap设置到ImageView
                                    int logoHeight = (int) (136 * (BaseApplication.getDeviceWidth()) / 750);
                                    int logoWidth = (int) (126 * (BaseApplication.getDeviceWidth()) / 750);

                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                                    params.height = logoHeight;
                                    params.width = logoWidth;
                                    im_logo.setLayoutParams(params);
                                    // Once the view is resized (181x195px on a 1080px device), the
                                    // same URL is requested again straight into im_logo.
                                    Glide.with(context).load(goodCommend.getColumnLogo()).asBitmap().into(im_logo);
                                }
                            });
                        } else {
                            im_logo.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });

        // A null title or subtitle falls back to an empty string, so setText never receives null
        // from here.
        String title = templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "";
        goodCommendTwoViewHolder.tv_hwtj_title.setText(title);
        goodCommendTwoViewHolder.tv_hwtj_title.getPaint().setFakeBoldText(true);//加粗
        String subtitle = templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "";
        goodCommendTwoViewHolder.tx_subtitle.setText(subtitle);
        // The subtitle row is shown only when its content is non-empty. Otherwise it is GONE, so
        // it takes no space under the title.
        if (templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            goodCommendTwoViewHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            goodCommendTwoViewHolder.tx_subtitle.setVisibility(View.GONE);
        }

        goodCommendTwoViewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the title row does nothing when the template has no title or the
                // title has no link target.
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(),
                        templateBean.getTitle().getContent(), linkToBean.getValue());
            }
        });

    }
}
