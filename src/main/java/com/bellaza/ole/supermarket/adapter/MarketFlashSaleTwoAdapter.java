/*
 * Renders a flash-sale floor made of a title bar, a rounded banner image behind the content, and a
 * three-column product grid in a nested RecyclerView. isForViewType claims rows of view type 8. On
 * each bind, onBindViewHolder sizes the views as fractions of the device width over 750, loads the
 * banner with Glide, and gives the product list and template ID to a
 * MarketFlashSaleGoodsTwoAdapter. Taps on the title or the banner run that element's link through
 * OleLinkToBean and log a click event through UmengEventUtils.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 超值特惠风格2
 */
public class MarketFlashSaleTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Rows whose view type equals this value are routed to this delegate by isForViewType.
     */
    public static int MARKET_FLASH_SALE_TWO_ID = 8;
    private Context mContext;

    public MarketFlashSaleTwoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_FLASH_SALE_TWO_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketFlashSaleTwoViewHolder marketFlashSaleTwoViewHolder = new MarketFlashSaleTwoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_two_layout, null));
        return marketFlashSaleTwoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        MarketFlashSaleTwoViewHolder viewHolder = (MarketFlashSaleTwoViewHolder) holder;
        // The row's payload must be a TemplateBean, or this cast throws ClassCastException.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) data.getData();

        //标题栏布局
        LinearLayout.LayoutParams title = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        title.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(title);

        //背景布局
        RelativeLayout.LayoutParams bg = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        // For a width of 1080 this gives 964 by 1425 pixels, with 57 pixels on each side.
        bg.width = BaseApplication.getDeviceWidth() * 670 / 750;
        bg.height = BaseApplication.getDeviceWidth() * 990 / 750;
        bg.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        bg.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        viewHolder.img_backgroud.setLayoutParams(bg);
        //轮播背景
        RelativeLayout.LayoutParams cycler = (RelativeLayout.LayoutParams) viewHolder.rl_cycler.getLayoutParams();
        // For a width of 1080 the grid area is 907 by 1065 pixels, placed 331 from the top, with
        // margins of 86 on the left and 28 on the right and bottom.
        cycler.width = BaseApplication.getDeviceWidth() * 630 / 750;
        cycler.height = BaseApplication.getDeviceWidth() * 740 / 750;
        cycler.topMargin = BaseApplication.getDeviceWidth() * 230 / 750;
        cycler.leftMargin = BaseApplication.getDeviceWidth() * 60 / 750;
        cycler.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        cycler.bottomMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        viewHolder.rl_cycler.setLayoutParams(cycler);

        // An image load starts only when the banner and its URL are both present.
        if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())) {
            // CenterCrop is applied first, then GlideRoundTransformation with 4 dp converted to
            // pixels by DisplayUtil.
            Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(viewHolder.img_backgroud);
        }

        // A new three-column layout manager replaces the old one on each bind.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        viewHolder.recycler.setLayoutManager(manager);

        // Removing the previous decoration before adding one keeps at most one decoration per
        // bind; without this, offsets would add up on recycled holders.
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }

        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With three single-span columns, pos % 3 gives the column. At a width of 1080,
                // column 0 gets 28 on the left, column 1 gets 36 on the left, and column 2 gets 36
                // on the left and 28 on the right. Every item gets 28 on top. If the position is
                // -1, the remainder is -1, so only the top offset is set.
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = BaseApplication.getDeviceWidth() * 20 / 750;
                if (pos % 3 == 0) {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = 0;
                } else if (pos % 3 == 1) {
                    outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;
                    outRect.right = 0;
                } else if (pos % 3 == 2) {
                    outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;
                    outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;
                }

            }
        });
        // A new adapter is built for the product list and template ID on each bind.
        MarketFlashSaleGoodsTwoAdapter marketFlashSaleGoodsTwoAdapter = new MarketFlashSaleGoodsTwoAdapter(mContext, templateBean.getData().getProductList(), templateBean.getTempId());
        viewHolder.recycler.setAdapter(marketFlashSaleGoodsTwoAdapter);
        // A null title shows as empty text, and the text is drawn in simulated bold.
        viewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");
        // Visibility is set in both branches because a recycled holder keeps its previous state.
        if (templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }
        // Does nothing when the title or its link is null. Otherwise it converts and opens the
        // link, then logs the page name, template ID, title text and link value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), linkToBean.getValue());
            }
        });
        // Does nothing when the banner or its link is null. Otherwise it opens the link and logs
        // the banner's image URL in the place where the title tap logs its text.
        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getData().getBanner() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getData().getBanner().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getData().getBanner().getImgUrl(), linkToBean.getValue());
            }
        });
    }

    /**
     * ButterKnife fills these package-private fields from the item view when the constructor runs.
     */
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
