/*
 * Shows a list of supermarket products as tiles in a `RecyclerView`, each row bound through
 * `FlashSaleGoodsViewHolder`. On each bind, `onBindViewHolder` sizes the tile from the device
 * width and loads the image, name and first promotion rule. It then sets the member price, a
 * struck-through market price, a delivery badge and a sold-out marker. Last, it picks presale or
 * promotion-logo labels. Because views are recycled, every optional view is explicitly shown or
 * hidden on each bind. A tap opens `ProductDetailActivity` with the product id and `tempId`, and
 * reports an event through `UmengEventUtils`.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

/**
 * 超市精选商品
 */

public class MarketFlashSaleGoodsTwoAdapter extends RecyclerView.Adapter<MarketFlashSaleGoodsTwoAdapter.FlashSaleGoodsViewHolder> {
    private Context context;
    /**
     * Rows are read from this list by adapter position on every bind and click, so its contents
     * must stay in step with what the adapter has been told.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    /**
     * Passed unchanged to the product detail intent and to the click event report.
     */
    private String tempId;

    public MarketFlashSaleGoodsTwoAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list ,String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one tile layout per created holder. Its views are bound in the holder
        // constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        // Assumes the parent of `rl_sgjx_good_name` is a `RelativeLayout`, since the params are
        // cast to that type.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        int defaultWidth = 180;//默认显示的宽度
        int defaultHeight = 180;//默认显示的高度
        // The tile is 180/750 of the device width, with integer division. For a 1080 px wide
        // device, 1080*180/750 = 194400/750 = 259 px. The height uses the same formula, so the
        // tile is square.
        int itemWidth = BaseApplication.getDeviceWidth() * defaultWidth / 750;
        int itemHeight = BaseApplication.getDeviceWidth() * defaultHeight / 750;
        //根据设备宽度的百分比，设置商品的宽高相等
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);
        // Centre-crops the image, then rounds its corners with a 4 dp radius converted to pixels
        // for this screen.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context),new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4))).into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams)holder.tv_sgjx_goods_name.getLayoutParams();
        // The name is given the same width as the image tile.
        ly.width=BaseApplication.getDeviceWidth()*defaultWidth/750;
        holder.tv_sgjx_goods_name.setLayoutParams(ly);
        List<String> promotionRuleNameList = list.get(position).getPromotionRuleNameList();
        // Only the first promotion rule name is shown. A null or empty list hides the tag.
        if(promotionRuleNameList!=null&&list.get(position).getPromotionRuleNameList().size()>0){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText((list.get(position).getPromotionRuleNameList().get(0)));
        }else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // The placeholder text "暂无价格" is shown as is. Any other value is formatted by
        // `ToolUtils.disposFloatStr`.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString())?"暂无价格":ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        // The price view is hidden only when the member price string is null.
        if (list.get(position).getMemberPriceString()==null){
            holder.tv_sgjx_price.setVisibility(View.GONE);
        }else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }

        // Reset on every bind so a recycled view does not keep an old price from another product.
        // It is shown again only by the checks below.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);

        // The display text comes from `getMarketPriceString`, but the comparison uses the raw
        // `getMemberPrice` and `getMarketPrice` values. For example, member "8.5" and market "10"
        // show the old price, because 8.5 < 10.
        if(!TextUtils.isEmpty(list.get(position).getMarketPriceString())&&!"暂无价格".equals(list.get(position).getMarketPriceString())){
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            if(!TextUtils.isEmpty(memberPrice)&&!TextUtils.isEmpty(marketPrice)){
                // The struck-through market price appears only when both prices parse as floats
                // and the member price is strictly lower. Equal prices show no old price.
                if(ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)){
                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString()))
                            .setStrikethrough()                                     //设置删除线
                            .into(holder.tv_sgjx_price_old);
                }
            }
        }
        // The listener reads the row by the position captured at bind time.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the product id, plus `tempId` as a second extra.
                context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productId",list.get(position).getId()).putExtra("https://appi.crvole.com.cn",tempId));
                UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_market),tempId,list.get(position).getName(),list.get(position).getId());
            }
        });
       //商品标签图片
        if(list.get(position).getDisProperCheckBoxGroup() != null){
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));//速递
            }  else if(list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));//同城配送
            }else{
                holder.tcp.setVisibility(View.GONE);
            }
        }else{
            holder.tcp.setVisibility(View.GONE);
        }
        // Shows the sold-out marker when the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() <=0 ? View.VISIBLE:View.GONE);
        //商品活动  标签
        if(list.get(position).getPreSaleInfo()!=null&&!TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())){
            holder.tx_article_tag.setVisibility(View.INVISIBLE); //有预售状态时隐藏
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys); //预售标签
            // Presale states are compared as strings.
            switch (list.get(position).getPreSaleInfo().getState()){
                case "0": //预售即将开始
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);//预售即将开始时颜色为  灰色 (9b957f)
                    break;
                case "3"://已结束
                case "4"://已结束
                    // For ended presales the presale labels are hidden first. If a promotion logo
                    // exists, the lines below show again only those labels whose logo, subscript
                    // or activity tag string is non-empty.
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));//黄色（e0be48）
                    if (list.get(position).getPromotionLogo()!=null){
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())?View.GONE:View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag())?View.INVISIBLE:View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())){//当返回字段不为空时，设置标签背景，当为空时，不设置标签，输入框会自动隐藏
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Any other non-empty state, for example "1", shows "预售中".
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));//预售中为黄色（e0be48）
                    break;
            }
        }else if(list.get(position).getPromotionLogo()!=null){
            holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
            holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())?View.GONE:View.VISIBLE);
            holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag())?View.INVISIBLE:View.VISIBLE);
            holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())?View.GONE:View.VISIBLE);
            if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())){//当返回字段不为空时，设置标签背景，当为空时，不设置标签，输入框会自动隐藏
                Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                        .asBitmap().into(holder.tx_tag);
            }
            holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        }else {
            holder.tx_tag.setVisibility(View.GONE);
            holder.tx_product_desc.setVisibility(View.GONE);
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list==null?0 : list.size();
    }

    /**
     * Holds one tile's views. Its fields are assigned by the generated `_ViewBinding` class when
     * `ButterKnife.bind` runs.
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
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.tcp)
        LinearLayout tcp;

        public FlashSaleGoodsViewHolder(View view) {
            super(view);
            // Binding requires the inflated layout to contain every `@BindView` id above, or the
            // lookup fails for the missing field.
            ButterKnife.bind(this, view);
        }
    }
}
