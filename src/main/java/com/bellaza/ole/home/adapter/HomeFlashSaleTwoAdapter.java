/*
 * Renders a home-page flash-sale floor with a title bar, a banner image and a three-column product
 * grid, as the delegate for view type 5. onBindViewHolder sizes the title bar, banner and grid
 * container from the device width and loads the banner with Glide. It then gives the grid a
 * GridLayoutManager, a column-spacing decoration and a HomeFlashSaleGoodsTwoAdapter over the
 * product list. Title and banner taps open their links through OleLinkToBean and report an event
 * through UmengEventUtils. All state lives in the recycled holder, so each bind replaces the
 * layout manager, decoration, adapter and listeners.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

public class HomeFlashSaleTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeFlashSaleTwoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketFlashSaleTwoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_new_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        MarketFlashSaleTwoViewHolder viewHolder = (MarketFlashSaleTwoViewHolder) holder;
        // data.getData() must hold a TemplateBean, or the cast throws.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        LinearLayout.LayoutParams params_rl_tite = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        params_rl_tite.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(params_rl_tite);

        // The banner is 710/750 of the width and 900/750 high, with 20/750 side margins, so it
        // spans the width. At 1080 px this gives 1022 x 1296 with 28 px margins. img_backgroud
        // must sit in a RelativeLayout for this cast.
        RelativeLayout.LayoutParams params_img_backgroud = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        params_img_backgroud.width = 710 * BaseApplication.getDeviceWidth() / 750;
        params_img_backgroud.height = 900 * BaseApplication.getDeviceWidth() / 750;
        params_img_backgroud.leftMargin = 20 * BaseApplication.getDeviceWidth() / 750;
        params_img_backgroud.rightMargin = 20 * BaseApplication.getDeviceWidth() / 750;
        viewHolder.img_backgroud.setLayoutParams(params_img_backgroud);

        // The grid container is 670 x 700 units, with margins of top 140, left 40, right 10 and
        // bottom 20, all scaled by width/750. At 1080 px that gives 964 x 1008, top 201, left 57,
        // right 14 and bottom 28.
        RelativeLayout.LayoutParams params_rl_cycler = (RelativeLayout.LayoutParams) viewHolder.rl_cycler.getLayoutParams();
        params_rl_cycler.width = 670 * BaseApplication.getDeviceWidth() / 750;
        params_rl_cycler.height = 700 * BaseApplication.getDeviceWidth() / 750;
        params_rl_cycler.topMargin = 140 * BaseApplication.getDeviceWidth() / 750;
        params_rl_cycler.leftMargin = 40 * BaseApplication.getDeviceWidth() / 750;
        params_rl_cycler.rightMargin = 10 * BaseApplication.getDeviceWidth() / 750;
        params_rl_cycler.bottomMargin = 20 * BaseApplication.getDeviceWidth() / 750;
        viewHolder.rl_cycler.setLayoutParams(params_rl_cycler);


        // getData().getBanner() must be non-null. The image is center-cropped first and then
        // passed to GlideRoundTransformation with 4 dp converted to pixels.
        Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl()).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))}).into(viewHolder.img_backgroud);


        // The decoration below assumes this same three-column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        viewHolder.recycler.setLayoutManager(gridLayoutManager);
        // Old decorations are removed before one is added, so offsets do not stack across binds of
        // a recycled holder.
        for (int y = 0; y < viewHolder.recycler.getItemDecorationCount(); y++) {
            viewHolder.recycler.removeItemDecorationAt(y);
        }
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column is the adapter position mod 3, and every item gets a top gap of 20
                // units. The columns get left gaps of 20, 25 and 25, and the last column also gets
                // a right gap of 20, so a row uses 90 of 750 units as gaps. A position of -1 gives
                // -1 % 3 = -1 in Java, so only the top gap is set.
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.top = 20 * BaseApplication.getDeviceWidth() / 750;
                int position = itemPosition % 3;
                if (position == 0) {
                    outRect.left = 20 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 0;
                } else if (position == 1) {
                    outRect.left = 25 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 0;
                } else if (position == 2) {
                    outRect.left = 25 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 20 * BaseApplication.getDeviceWidth() / 750;
                }
            }
        });
        final HomeFlashSaleGoodsTwoAdapter flashSaleGoodsStyleTwoAdapter = new HomeFlashSaleGoodsTwoAdapter(mContext, templateBean.getData().getProductList(), templateBean.getTempId());
        viewHolder.recycler.setAdapter(flashSaleGoodsStyleTwoAdapter);
        viewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");
        // The subtitle is hidden when it is missing or its text is empty.
        if (templateBean.getSubTitle() == null || TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        }
        // A tap needs both the title and its link. The event reports the page name, template id,
        // title text and link value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) return;
                OleLinkToBean beanTitle = templateBean.getTitle().getLinkTo();
                if (beanTitle == null)
                    return;
                OleLinkToBean.convertToLinkToBean(beanTitle);
                beanTitle.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getTitle().getContent(),beanTitle.getValue());
            }
        });
        // A tap needs a link on the banner. The event reports the banner's image URL where the
        // title tap reports the title text.
        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleLinkToBean beanTitle = templateBean.getData().getBanner().getLinkTo();
                if (beanTitle == null)
                    return;
                OleLinkToBean.convertToLinkToBean(beanTitle);
                beanTitle.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getData().getBanner().getImgUrl(),beanTitle.getValue());
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Returns true only for view type 5.
        return 5 == viewType;
    }

    public class MarketFlashSaleTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.rl_cycler)
        RelativeLayout rl_cycler;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public MarketFlashSaleTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
