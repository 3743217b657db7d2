/*
 * Fills a RecyclerView with flash-sale product cells, one per bean in the given list.
 * onCreateViewHolder inflates the item layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder sizes the image box and name from the device width and loads the picture with
 * rounded corners. It then fills the member price, a struck-through market price, the sold-out
 * mark, a promotion tag, and the presale or promotion badges. A tap opens either the product
 * detail screen or the bean's link, depending on the mode flag, and records an analytics event
 * carrying the floor id.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

public class HomeFlashSaleGoodsFiveAdapter extends RecyclerView.Adapter<HomeFlashSaleGoodsFiveAdapter.FlashSaleGoodsViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; every bind and the click handler read items from it by
     * position.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;

    /**
     * true代表商品，false代表链接
     */
    private boolean isNativity = true;
    /**
     * Floor identifier, passed on as the pageFrom extra and in the analytics event.
     */
    private String mFloorId;

    /**
     * Leaves the mode flag at its default, so taps open the product detail screen.
     */
    public HomeFlashSaleGoodsFiveAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, String floorId) {
        this.context = context;
        this.list = list;
        mFloorId = floorId;
    }

    /**
     * Lets the caller choose link mode by passing false.
     */
    public HomeFlashSaleGoodsFiveAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, boolean isNativity, String floorId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        mFloorId = floorId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        RelativeLayout.LayoutParams imageIvs = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // Scales a 210-unit size against a 750-unit-wide design to the real screen width, with
        // integer truncation. On a 1080 px wide device, 210 * 1080 / 750 = 302 px. The same value
        // is used for both sides, so the box stays square.
        int width = (210 * BaseApplication.getDeviceWidth()) / 750;
        int height = (210 * BaseApplication.getDeviceWidth()) / 750;

        imageIvs.width = width;
        imageIvs.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(imageIvs);

        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4.0F)))
                .into(holder.iv_sgjx_goods_image);

        holder.tv_sgjx_goods_name.setText(list.get(position).getName());

        RelativeLayout.LayoutParams imageLl_imgIcon = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // Same scaling at 193 units: 193 * 1080 / 750 = 277 px on a 1080 px screen.
        imageLl_imgIcon.width = (193 * BaseApplication.getDeviceWidth()) / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(imageLl_imgIcon);

        // The placeholder literal is shown as is; any other string is formatted by
        // ToolUtils.disposFloatStr first.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        if (list.get(position).getMemberPriceString() == null) {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }
        // Hidden first on every bind because holders are recycled; only the check below may show
        // it again.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            // The old price is struck through only when both raw prices parse as floats and the
            // member price is strictly lower. For example, member 99.0 with market 129.0 shows it,
            // while equal values keep it hidden.
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString()))
                        .setStrikethrough()
                        .into(holder.tv_sgjx_price_old);
            }
        }

        // When tapped, the listener reads the bean at the bind-time position. The analytics event
        // fires in both modes, after navigation starts.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNativity) {
                    context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productId", list.get(position).getId()).putExtra("pageFrom",mFloorId));
                } else {
                    // Link mode: the bean's link data is converted to a link object, which
                    // performs the navigation itself.
                    OleLinkToBean.convertToLinkToBean(list.get(position).getLinkTo()).LinkToActivity(context,false);
                }

                UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_home),mFloorId,list.get(position).getName(),list.get(position).getId());
            }
        });

        // Only the first promotion rule name is shown; a null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() == null || list.get(position).getPromotionRuleNameList().size() <= 0) {
            holder.tvTag.setVisibility(View.GONE);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        }

        // The sold-out mark shows whenever the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);

        // A presale with a non-empty state takes priority over the plain promotion-logo display in
        // the else branch.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())){
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            // The presale badge background is set for every state, including the ended ones that
            // then hide or replace it.
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            switch (list.get(position).getPreSaleInfo().getState()){
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States 3 and 4 drop the presale badges. When a promotion logo object exists,
                // they fall back to the same per-field display as the non-presale branch. Without
                // one, all three badges stay hidden, except that the article tag stays invisible
                // from above and still takes up space.
                case "3":
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        // The logo is loaded as a bitmap only when its string is non-empty;
                        // otherwise the view is already hidden.
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Any state other than 0, 3 or 4, including unknown values, is treated as an
                // ongoing presale.
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        }else {
            // Each badge is shown only when its own promotion-logo string is non-empty, so a logo
            // object with just a subscript shows only the description text.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // With no promotion logo, all three badges are hidden so a recycled holder does
                // not keep a previous item's badges.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than an exception.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are left non-private so the generated ButterKnife binding can assign them.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;

        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tv_sgjx_goods_name)
        TextView tv_sgjx_goods_name;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.tv_sgjx_price_old)
        TextView tv_sgjx_price_old;

        @BindView(R.id.tv_tag)
        TextView tvTag;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // Binds every @BindView field at construction; an id missing from the item layout
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
