/*
 * Draws one flash-sale floor from a TemplateBean: a full-width title bar with an optional
 * subtitle, a banner image sized to its own aspect ratio, and a horizontal product list placed
 * with a top margin. Title and banner taps each open their OleLinkToBean and log the floor event
 * with the page name, template id, a label and the link value. Sizes are given as fractions of the
 * device width over 750, so the layout scales with screen width. The banner loads asynchronously,
 * so the bound bean is stored as a view tag and checked when the image arrives.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 超市闪购，模板四 (template_7): a title bar, a banner and a horizontal row of the floor's products.
 */
public class MarketFlashSaleFourAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * View type checked by isForViewType; public and not final, so it can be changed from outside.
     */
    public static int MARKET_FLASH_SALE_FOUR_ID = 10;

    private Context mContext;

    public MarketFlashSaleFourAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketFlashSaleFourViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_four_layout,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final MarketFlashSaleFourViewHolder viewHolder = (MarketFlashSaleFourViewHolder) holder;

        // Forces the title bar to the full device width regardless of its layout.
        LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        layoutParams0.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(layoutParams0);


        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        // On a 1080 px wide screen each margin is 1080*20/750 = 28 px after integer division.
        layoutParams5.leftMargin = BaseApplication.getDeviceWidth() *20/750;
        layoutParams5.rightMargin = BaseApplication.getDeviceWidth() *20/750;
        layoutParams5.topMargin = BaseApplication.getDeviceWidth() *20/750;
        viewHolder.img_backgroud.setLayoutParams(layoutParams5);

        final MarketIndexDataResopnse.TemplateBean bean = (MarketIndexDataResopnse.TemplateBean) data.getData();
        viewHolder.tx_title.setText(bean.getTitle()!= null?bean.getTitle().getContent():"");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);//字体加粗的

        viewHolder.tx_subTitle.setText(bean.getSubTitle() != null ? bean.getSubTitle().getContent() : "");
        // The subtitle line is hidden both when the subtitle object is missing and when its
        // content is empty, so an empty subtitle takes no space.
        if (bean.getSubTitle() != null && !TextUtils.isEmpty(bean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing without a title or a title link; otherwise the link is
                // converted, opened, and only then logged.
                if (bean.getTitle() == null)
                    return;
                OleLinkToBean oleLinkToBean = bean.getTitle().getLinkTo();
                if (oleLinkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market),
                        bean.getTempId(), bean.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });
        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Offsets the product row 170/750 of the device width from the top of its parent, 244 px
        // on a 1080 px screen.
        layoutParams11.topMargin = BaseApplication.getDeviceWidth() * 170 / 750;
        layoutParams11.leftMargin = BaseApplication.getDeviceWidth() *20/750;
        layoutParams11.rightMargin = BaseApplication.getDeviceWidth() *20/750;
        viewHolder.recycler.setLayoutParams(layoutParams11);

        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getData().getBanner() == null)
                    return;
                OleLinkToBean oleLinkToBean = bean.getData().getBanner().getLinkTo();
                if (oleLinkToBean == null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext,false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), bean.getTempId(), bean.getData().getBanner().getImgUrl(), oleLinkToBean.getValue());
            }
        });
        // Tags the banner with this bind's bean so the asynchronous load below can tell whether
        // the holder has since been rebound to another floor.
        viewHolder.img_backgroud.setTag(R.id.img_backgroud, bean);
        if (bean.getData().getBanner() != null && !TextUtils.isEmpty(bean.getData().getBanner().getImgUrl())) {
            Glide.with(mContext).load(bean.getData().getBanner().getImgUrl()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Drops the result when the tag no longer holds this bean, so a late image
                    // does not resize a holder that now shows a different floor.
                    if (viewHolder.img_backgroud.getTag(R.id.img_backgroud) != bean)
                        return;
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
                    // Height keeps the image's aspect ratio at device width: a 750 x 340 image on
                    // a 1080 px screen gives 1080*340/750 = 489 px.
                    layoutParams5.height = BaseApplication.getDeviceWidth() * height / width;
                    layoutParams5.width = BaseApplication.getDeviceWidth();
                    viewHolder.img_backgroud.setLayoutParams(layoutParams5);

                    // The first load only measures the image; this second request fills the view,
                    // center-cropped and with 4 dp rounded corners.
                    Glide.with(mContext).load(bean.getData().getBanner().getImgUrl()).transform(new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,4.0f))).
                            into(viewHolder.img_backgroud);
                }
            });
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(layoutManager);

        // Each bind removes the one decoration the previous bind added before adding its own, so a
        // reused holder keeps a single offset decoration and gaps do not add up.
        for (int i = 0; i< viewHolder.recycler.getItemDecorationCount();i++){
            viewHolder.recycler.removeItemDecorationAt(i);
        }
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Outer insets of 40/750 frame the row, and inner gaps of 20/750 sit left of every
                // later item; a single product takes this first branch and gets no right inset.
                if (position == 0) {
                    outRect.left = BaseApplication.getDeviceWidth() *40/750;
                    outRect.right = 0;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = BaseApplication.getDeviceWidth() *40/750;
                } else {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = 0;
                }
            }
        });

        // A new product adapter is made on every bind from the floor's product list, with the
        // template id passed along.
        MarketFlashSaleGoodsFourAdapter flashSaleGoodsAdapter = new MarketFlashSaleGoodsFourAdapter(mContext, bean.getData().getProductList(),bean.getTempId());
        viewHolder.recycler.setAdapter(flashSaleGoodsAdapter);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_FLASH_SALE_FOUR_ID == viewType;
    }


    /**
     * Caches the views of the inflated layout; the field names follow the layout's view ids.
     */
    public class MarketFlashSaleFourViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_tite;
        TextView tx_title;
        TextView tx_subTitle;
        ImageView img_backgroud;
        RecyclerView recycler;

        public MarketFlashSaleFourViewHolder(View itemView) {
            super(itemView);
            rl_tite = itemView.findViewById(R.id.rl_tite);
            tx_title = itemView.findViewById(R.id.tx_title);
            tx_subTitle = itemView.findViewById(R.id.tx_subTitle);
            img_backgroud = itemView.findViewById(R.id.img_backgroud);
            recycler = itemView.findViewById(R.id.recycler);
        }
    }

}
