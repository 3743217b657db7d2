/*
 * Shows a list of product beans as RecyclerView rows, each inflated from one layout whose views
 * the nested holder binds through ButterKnife. onBindViewHolder sizes the image box and the name
 * from the device width. It then fills the image, name, prices, promotion tag, sold-out mark,
 * delivery badge and presale or promotion tags from the bean at that position, and installs a
 * click handler. The isNativity flag, fixed at construction, decides whether a click opens the
 * product detail screen or follows the bean's own link. tempId is passed on as the page source and
 * to the click analytics event.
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

public class ProductOneAdapter extends RecyclerView.Adapter<ProductOneAdapter.ProductOneHolder> {
    private Context context;

    /**
     * The backing data, used as given. A null list gives zero rows.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * True unless the four-argument constructor sets it to false. It chooses the click target in
     * onBindViewHolder.
     */
    private boolean isNativity = true;
    /**
     * Sent as pageFrom to the detail screen and passed to the click analytics event.
     */
    private String tempId;

    /**
     * Keeps the default isNativity of true, so clicking a row opens the product detail screen.
     */
    public ProductOneAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list,String tempId) {

        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public ProductOneAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, boolean isNativity, String tempId) {

        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    @Override
    public ProductOneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's own width and height attributes are not
        // applied as layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new ProductOneHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductOneHolder holder, final int position) {
        // The cast needs rl_sgjx_good_name's parent to be a RelativeLayout. The box is sized
        // against a 750-unit design width: on a 1080 px device, 1080 * 200 / 750 gives a 288 px
        // square. Multiplying before dividing keeps integer precision.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        int w=200;
        int h=200;
        int width = BaseApplication.getDeviceWidth() * w / 750;
        int height = BaseApplication.getDeviceWidth() * h / 750;
        layoutParams.width = width;
        layoutParams.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);
        // The image is center-cropped first and then rounded with a 4 dp radius converted to
        // pixels.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();

        // The name width uses the same 750-unit scale: 1080 * 190 / 750 = 273 after integer
        // division.
        layoutParams1.width=BaseApplication.getDeviceWidth()*190/750;

        holder.tv_sgjx_goods_name.setLayoutParams(layoutParams1);

        // Shows the formatted member price unless the string is empty or already equals the
        // placeholder string; in those cases the placeholder itself is shown.
        holder.tv_sgjx_price.setText(!"暂无价格".equals(list.get(position).getMemberPriceString()) && !TextUtils.isEmpty(list.get(position).getMemberPriceString()) ?
                ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()) : "暂无价格");
        // A null member price string still receives the placeholder text above, but the view is
        // hidden. Both branches set visibility because a recycled row keeps the previous item's
        // state.
        if(list.get(position).getMemberPriceString()==null){
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }
        // The old price starts hidden. It is shown only when a market price string exists, both
        // raw prices pass isFloatStr and parse, and the member price is lower. For example, member
        // 89 with market 99 shows the market price struck through, while 99 with 99 leaves it
        // hidden.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString())).setStrikethrough().into(holder.tv_sgjx_price_old);
            }
        }
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Native mode opens the product detail screen with the product id and tempId as
                // the page source. Otherwise the bean's link target is converted and followed.
                if (isNativity) {
                    context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productId", list.get(position).getId()).putExtra("pageFrom",tempId));
                } else {
                    OleLinkToBean linkToBean = list.get(position).getLinkTo();
                    // With no link target the click does nothing, and the analytics event below is
                    // skipped too.
                    if(linkToBean == null) return;
                    OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                    oleLinkToBean.LinkToActivity(context ,false);
                }
                // Logged after navigation starts, with the home page name, tempId, and the
                // product's id and name.
                UmengEventUtils.commodityFloor  (context.getString(R.string.event_pagename_home),tempId , list.get(position).getId(),list.get(position).getName());
            }
        });
        // Only the first promotion rule name is shown. A null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        //售罄标记
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);
        // The value velocity or cityDistribution shows the badge container, with the matching icon
        // set as the background of tcps. Any other value, or null, hides the container.
        if(list.get(position).getDisProperCheckBoxGroup()!=null){
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground( context.getResources().getDrawable(R.mipmap.ic_jsd));

            }else if(list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground( context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else {
                holder.tcp.setVisibility(View.GONE);
            }
        }else {
            holder.tcp.setVisibility(View.GONE);
        }
        // A non-empty presale state takes over the three tag views. Otherwise the promotion logo,
        // if present, drives them.
        if(list.get(position).getPreSaleInfo()!=null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())){
                //预售标签
                holder.tx_article_tag.setVisibility(View.INVISIBLE);
                // Presale layout: the presale icon goes on tx_tag and status text on
                // tx_product_desc. The article tag is made invisible rather than gone, so it keeps
                // its space.
                holder.tx_tag.setVisibility(View.VISIBLE);
                holder.tx_product_desc.setVisibility(View.VISIBLE);
                holder.tx_tag.setBackgroundResource(R.mipmap.ys);
                // States are compared as strings. State 0 and the default case keep the presale
                // views with their own text and background, while 3 and 4 hide them and fall back
                // to the promotion logo.
                switch (list.get(position).getPreSaleInfo().getState()){
                    case "0":
                        holder.tx_product_desc.setText("预售即将开始");
                        holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;
                    case "3":
                        // The presale icon and text are hidden first. If a promotion logo exists,
                        // each tag view is shown only when its field is non-empty, as in the
                        // non-presale branch, and the logo URL is loaded as a bitmap into tx_tag.
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (list.get(position).getPromotionLogo() != null) {
                            holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                            holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                            holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                            holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                            if(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                        }
                        break;
                    case "4":
                        // State 4 runs the same steps as state 3.
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (list.get(position).getPromotionLogo() != null) {
                            holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                            holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                            holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                            holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                            if(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                        }
                        break;
                    default:
                        // Any other non-empty state value gets this text, with the same background
                        // color as states 3 and 4.
                        holder.tx_product_desc.setText("预售中");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;
                }
        }else {
            // Without presale data, each tag view is visible only when its promotion logo field is
            // non-empty. The logo is loaded only when its URL is non-empty.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                holder.tx_product_desc.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.VISIBLE : View.GONE);
                holder.tx_article_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                holder.tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                if(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // With no logo data, all three tag views are hidden, so a recycled row shows none
                // of the previous item's tags.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one row's views. The fields are not private because ButterKnife assigns them directly
     * from outside the class.
     */
    public class ProductOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.tv_sgjx_goods_name)
        TextView tv_sgjx_goods_name;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.tv_sgjx_price_old)
        TextView tv_sgjx_price_old;
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        public ProductOneHolder(View itemView) {
            super(itemView);
            // Fills the fields above from itemView. Every bound id must exist in the row layout,
            // or this call throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
