/*
 * Feeds a RecyclerView with product cards built from NewHomePageDataResopnse.ProductBean items.
 * onCreateViewHolder inflates item_product_two_layout and wraps it in a ProductOneHolder, whose
 * fields ButterKnife fills. onBindViewHolder then sizes the image and title from the device width
 * and fills the price, the struck-through old price, the delivery badge, the promotion tag, the
 * stock icon and the presale or promotion labels, then wires the card click. The isNativity flag
 * chosen at construction decides whether a click opens ProductDetailActivity or follows the item's
 * link bean. Each shown-or-hidden view gets its visibility set on every bind, because holders are
 * reused across positions.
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
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

public class ProductTwoAdapter extends RecyclerView.Adapter<ProductTwoAdapter.ProductOneHolder> {
    private Context context;
    /**
     * Page id given by the caller. It is sent as the pageFrom extra on the native path and as an
     * argument to the UmengEventUtils call on the link path.
     */
    private String  tempId;
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * Defaults to true, so the three-argument constructor always opens ProductDetailActivity on
     * click.
     */
    private boolean isNativity = true; //是否需要进原生

    /**
     * The list is stored by reference, so later changes to it show up only after the caller
     * notifies the adapter.
     */
    public ProductTwoAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> data, String id) {
       this.context = context;
       this.list    = data;
       tempId       = id;
    }
    public ProductTwoAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> data, boolean isNativity, String id) {
        this.context = context;
        this.list = data;
        this.isNativity = isNativity;
        tempId = id;
    }

    @Override
    public ProductOneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's own layout_ attributes are not applied
        // as parent params. The sizes set in onBindViewHolder govern the image area.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_two_layout, null);
        ProductOneHolder productOneHolder = new ProductOneHolder(view);
        return productOneHolder;
    }

    @Override
    public void onBindViewHolder(ProductOneHolder holder, int position) {
        // The casts assume both the logo container and product_logo sit inside a RelativeLayout.
        // Any other parent throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_product_logo_container.getLayoutParams();
        // Multiplying before dividing keeps integer precision. On a 1080-pixel-wide device the box
        // is 1080*326/750 = 469 wide (truncated from 469.44) and 1080*350/750 = 504 high.
        int rl_product_logo_container_width = BaseApplication.getDeviceWidth() * 326 / 750;
        int rl_product_logo_container_height = BaseApplication.getDeviceWidth() * 350 / 750;
        lp.width = rl_product_logo_container_width;
        lp.height = rl_product_logo_container_height;
        holder.rl_product_logo_container.setLayoutParams(lp);
        // The image gets the same width and height as its container, so the center crop below
        // fills the box exactly.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) holder.product_logo.getLayoutParams();
        lp1.width = rl_product_logo_container_width;
        lp1.height = rl_product_logo_container_height;
        holder.product_logo.setLayoutParams(lp1);
        Glide.with(context).load(list.get(position).getImgUrl()) .transform(new CenterCrop(context)).into(holder.product_logo);
        holder.product_title.setText(list.get(position).getName());
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) holder.product_title.getLayoutParams();
        // The title is narrowed to the same proportion, for example 1080*210/750 = 302 pixels.
        lp2.width = BaseApplication.getDeviceWidth() * 210 / 750;
        holder.product_title.setLayoutParams(lp2);
        // The delivery badge appears only for the two known values, each with its own icon. Null
        // or any other value hides the whole tcp row.
        if (list.get(position).getDisProperCheckBoxGroup()!=null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.GONE);
            }
        }else{
            holder.tcp.setVisibility(View.GONE);
        }
        //判断当前商品是否为积分商品
        holder.tv_product_price.setVisibility(View.VISIBLE);
        // A non-empty integral string takes priority over both member prices. Only when it is null
        // or empty does the member price string decide: null hides the price, the "暂无价格"
        // placeholder is shown verbatim, and anything else goes through ToolUtils.disposFloatStr.
        if (list.get(position).getIntegralStr() != null && !"".equals(list.get(position).getIntegralStr())) {
            holder.tv_product_price.setText(list.get(position).getIntegralStr());
        }else {
            //判断会员价格是否为空，为空不显示
            if (list.get(position).getMemberPriceString() != null) {
                //判断会员价格为暂无价格时直接显示（暂无价格）
                if ("暂无价格".equals(list.get(position).getMemberPriceString())) {
                    holder.tv_product_price.setText("暂无价格");
                } else {
                    holder.tv_product_price.setText(ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
                }
            } else {
                holder.tv_product_price.setVisibility(View.GONE);
            }
        }
        //暂无价格不显示市场价，积分商品不显示商品原价
        holder.tv_product_price_old.setVisibility(View.GONE);
        // The old price is shown only when every check passes. The market price string must be
        // non-empty and not the placeholder, the integral string must be empty, and the raw member
        // and market prices must both pass ToolUtils.isFloatStr.
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString())) {
            //判断市场价格不为暂无价格市场价显示
            if (!"暂无价格".equals(list.get(position).getMarketPriceString())) {
                if (TextUtils.isEmpty(list.get(position).getIntegralStr())) {
                    String memberPrice = list.get(position).getMemberPrice();
                    String marketPrice = list.get(position).getMarketPrice();
                    if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice)) {
                        //判断为会员价和市场价都是数字
                        if (ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                            //若会员价比市场价格少显示市场价
                            if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                                // Example: member "88" and market "100" give 88 < 100, so the
                                // formatted market price string appears struck through. Equal
                                // prices, or member above market, leave it hidden.
                                holder.tv_product_price_old.setVisibility(View.VISIBLE);
                                RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString())).setStrikethrough().into(holder.tv_product_price_old);
                            }
                        }
                    }
                }
            }
        }
        // The listener captures this bind's position and reads list at that index when the card is
        // clicked.
        holder.rl_product_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNativity) {
                    // The product id and tempId travel as the productId and pageFrom extras.
                    context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productId", list.get(position).getId()).putExtra("pageFrom", tempId));
                } else {

                    OleLinkToBean OleLinkToBeanDto = list.get(position).getLinkTo();
                    // With no link bean the click does nothing, and no analytics event is sent
                    // either.
                    if (OleLinkToBeanDto == null) {
                        return;
                    }
                    // The link bean passes through OleLinkToBean.convertToLinkToBean before
                    // LinkToActivity is called with false. The Umeng event is recorded only after
                    // that call returns.
                    OleLinkToBean.convertToLinkToBean(OleLinkToBeanDto).LinkToActivity(context, false);

                    UmengEventUtils.commodityFloor(context.getString(R.string.event_pagename_home), tempId, list.get(position).getId(), list.get(position).getName());

                }
            }
        });
        // Only the first promotion rule name is shown. An empty or null list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        //无库存时显示状态图标
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);
        /**
         * 预售状态：0为即将开始，3、4为已结束（改为显示活动标签），其余为预售中
         */
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            // INVISIBLE keeps the article tag's space in the layout, unlike the GONE used in the
            // other branches.
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            // The switch compares strings, so a state such as "7" falls to default and reads the
            // same as "1" or "2".
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                case "1":
                case "2":
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
                // Ended presales drop the presale text and badge, then fall back to the same
                // promotion-logo handling as a product with no presale info. Without a promotion
                // logo, the presale tag and text stay hidden and the article tag stays INVISIBLE.
                case "3":
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                        holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                        holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            // The logo URL loads as a bitmap into the tx_tag ImageView, replacing
                            // the presale background image set earlier.
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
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
            // Each label is shown only if its own promotion field is non-empty. Its text is still
            // set when hidden, so an empty subscript or tag leaves blank, invisible text.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // With neither presale info nor a promotion logo, all three label views are
                // hidden.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return list == null ? 0 : list.size();
    }
    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them directly.
     */
    public class ProductOneHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_product_container)
        RelativeLayout rl_product_container;
        @BindView(R.id.rl_product_logo_container)
        RelativeLayout rl_product_logo_container;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.product_logo)
        ImageView product_logo;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.product_title)
        TextView product_title;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_product_price_old)
        TextView tv_product_price_old;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        public ProductOneHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. A missing id fails here, at holder
            // creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
