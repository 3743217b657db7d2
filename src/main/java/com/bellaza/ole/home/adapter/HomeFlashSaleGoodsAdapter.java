/*
 * Feeds a RecyclerView with one row per product bean, showing image, name, member price, a
 * struck-through market price when it is higher, a delivery badge, a promotion tag, a sold-out
 * mark and presale or promotion corner labels. onCreateViewHolder inflates the row, and the holder
 * binds its child views through ButterKnife. onBindViewHolder then sizes parts of the row from the
 * device width and fills every view from the bean at that position. A tap opens the product screen
 * or follows the product's link, then logs an event through UmengEventUtils that depends on the
 * floor id.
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
import android.widget.LinearLayout;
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

/**
 * 闪购
 */

public class HomeFlashSaleGoodsAdapter extends RecyclerView.Adapter<HomeFlashSaleGoodsAdapter.FlashSaleGoodsViewHolder> {

    /**
     * Used to inflate rows, load images, read resources and start activities.
     */
    private Context context;
    /**
     * Held by reference and read again on every bind and click; a null list makes the adapter
     * report no rows.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * Stays true with the three-argument constructor; true opens ProductDetailActivity by product
     * id, false follows the product's linkTo value.
     */
    private boolean isNativity = true;
    /**
     * Sent as the pageFrom extra and to the event calls; the value "template_8" selects the
     * sale-gift event instead of the flash-sale one.
     */
    private String mFloorId;

    public HomeFlashSaleGoodsAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, String floorId) {
        this.context = context;
        this.list = list;
        this.mFloorId = floorId;

    }

    public HomeFlashSaleGoodsAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, boolean isNativity, String floorId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.mFloorId = floorId;

    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder constructor binds the new view's children right after this inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        // Makes the image box square at 201/750 of the device width; multiplying before dividing
        // keeps integer precision, e.g. a 1080 px screen gives 1080*201/750 = 289 px per side.
        RelativeLayout.LayoutParams goodName = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        int goodsImageWidth = BaseApplication.getDeviceWidth() * 201/750;
        int goodsImageHeight =  BaseApplication.getDeviceWidth() *201 / 750;
        goodName.width = goodsImageWidth;
        goodName.height = goodsImageHeight;
        holder.rl_sgjx_good_name.setLayoutParams(goodName);

        // The image is center-cropped first and then given corners whose 4 dp radius is converted
        // to pixels.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context),
                new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4f)))
                .into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        RelativeLayout.LayoutParams tvlayoutParams = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // The name is 190/750 of the device width, e.g. 1080*190/750 = 273 px on a 1080 px screen.
        tvlayoutParams.width = BaseApplication.getDeviceWidth() * 190 / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(tvlayoutParams);
        // The placeholder string is shown unchanged; any other member price string is formatted by
        // ToolUtils.disposFloatStr.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));

        // Only a null member price string hides the price; an empty string still leaves it
        // visible.
        if (list.get(position).getMemberPriceString() == null) {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }
        // Hidden first so a reused holder does not keep an old price from an earlier row. It is
        // shown only when the market price string is non-empty and not the placeholder, and both
        // raw prices parse as floats with member strictly lower: member "89" and market "120" show
        // it struck through, while equal prices keep it hidden.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder((ToolUtils.disposFloatStr(list.get(position).getMarketPriceString()))).setStrikethrough().into(holder.tv_sgjx_price_old);
                }
            }
        }

        // "velocity" and "cityDistribution" each show the badge with their own icon; null or any
        // other value hides it.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.GONE);
            }
        } else {
            holder.tcp.setVisibility(View.GONE);
        }

        // The listener captures the position given to this bind call and reads the list at that
        // index when tapped.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNativity) {
                    context.startActivity(
                            new Intent(context, ProductDetailActivity.class)
                                    .putExtra("productId", list.get(position).getId())
                                    .putExtra("pageFrom", mFloorId)

                    );
                } else {
                    // The product's linkTo value is converted into a link bean, which then starts
                    // its own target screen.
                    OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(list.get(position).getLinkTo());
                    linkToBean.LinkToActivity(context, false);

                }

                // Both event calls receive the home page name, the floor id, and the product's
                // name and id.
                if ("template_8".equals(mFloorId)) {
                    UmengEventUtils.salegiftFloor(context.getString(R.string.event_pagename_home), mFloorId, list.get(position).getName(), list.get(position).getId());
                }else{
                    UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_home), mFloorId, list.get(position).getName(), list.get(position).getId());
                }

            }
        });

        // Only the first promotion rule name is shown; a null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The sold-out mark appears when the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);
        // The presale branch runs only when presale info exists with a non-empty state; INVISIBLE
        // keeps the article tag's space, and the presale badge image is set.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);

            // Any state other than "0", "3" and "4" falls to the default case and gets the ongoing
            // presale label.
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0"://预售即将开始
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                case "3"://预售结束
                case "4":
                    // Ended presales hide the presale labels; when a promotion logo exists, the
                    // row falls back to the promotion labels and the ended text set here is
                    // overwritten by the subscript.
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null){
                        // Each of the three labels is visible only when its own field in the
                        // promotion logo is non-empty.
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                        holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);

                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        // The logo image is loaded only when its URL is non-empty; otherwise the
                        // line above has already hidden the view.
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        } else {
            // Without presale info, the corner labels come from the promotion logo, following the
            // same visibility rules as the ended-presale case.
            if (list.get(position).getPromotionLogo() != null){
                //角标查看
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);

                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // Hiding all three explicitly clears the labels a reused holder may still show
                // from an earlier row.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return null == list ? 0 : list.size();
    }

    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.tv_sgjx_goods_name)
        TextView tv_sgjx_goods_name;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.tv_sgjx_price_old)
        TextView tv_sgjx_price_old;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // bind finds the matching _ViewBinding class, whose constructor fills every field; the
            // returned Unbinder is not kept, so these bindings are never cleared here.
            ButterKnife.bind(this, itemView);
        }


    }

}
