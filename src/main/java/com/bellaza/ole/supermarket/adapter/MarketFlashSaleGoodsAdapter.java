/*
 * Binds a list of flash-sale products to RecyclerView rows, each inflated from one item layout and
 * filled through a ButterKnife view holder. A bind sizes the image box and name from the device
 * width, then sets the image, delivery badge, member price and struck-through market price, first
 * promotion rule, and sold-out marker. The sold-out marker shows when the sellable count is zero
 * or less. It then sets either presale labels or promotion-logo labels. A tap opens product detail
 * for native templates or follows the product's link otherwise, then records a click event keyed
 * by the template id.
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
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

/**
 * Description ：闪购商品列表
 */
public class MarketFlashSaleGoodsAdapter extends RecyclerView.Adapter<MarketFlashSaleGoodsAdapter.FlashSaleGoodsViewHolder>{

    private Context context;
    /**
     * Products by position. A null list gives an adapter with no rows.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    /**
     * Template id. It is sent to product detail as pageFrom and to every click event, where
     * template_8 selects the sale-gift event.
     */
    private String tempId;
    /**
     * True sends taps to product detail, false follows the product's link. The three-argument
     * constructor leaves this at true.
     */
    private boolean isNativity = true; //是否是native模板

    public MarketFlashSaleGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public MarketFlashSaleGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, boolean isNativity, String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout,null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        // The image box is resized on every bind as a fraction of the device width. For a width of
        // 1080, the box width is 1080*200/750 = 288 and its height is 1080*210/750 = 302 after
        // integer division. The cast requires the box's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
         int witdh = BaseApplication.getDeviceWidth() * 200 / 750;
         int height = BaseApplication.getDeviceWidth() * 210 / 750;
        layoutParams.width = witdh;
        layoutParams.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);


        // The image is center-cropped first, then its corners are rounded with a 4 dp radius
        // converted to pixels for this display.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context),
                new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.iv_sgjx_goods_image);
        // Delivery badge: velocity and cityDistribution each show the badge row with their own
        // icon. A null value or any other value hides the row and leaves the icon unchanged.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) { //急速达
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) { //同城配送
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.GONE);
            }
        } else {
            holder.tcp.setVisibility(View.GONE);
        }
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        // The name width uses the same scaling: 1080*193/750 = 277 for a 1080 device width,
        // slightly narrower than the 288 box.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        int width2 = BaseApplication.getDeviceWidth() * 193 / 750;
        layoutParams1.width = width2;
        holder.tv_sgjx_goods_name.setLayoutParams(layoutParams1);
        // The no-price placeholder is shown as it is. Any other member price string goes through
        // disposFloatStr for display.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        //会员价如果为null，则不显示
        if (list.get(position).getMemberPriceString() == null) {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }
        // The old price is hidden first, so a recycled row only shows it when every check below
        // passes for the current product.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        // The struck-through original price needs all of these: a non-empty market price string
        // that is not the placeholder, both raw prices non-empty, both raw prices parsing as
        // floats, and a member price strictly lower than the market price. Equal prices show no old
        // price.
        if (!TextUtils.isEmpty(list.get((position)).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) { //原价
            String memberPrice = list.get(position).getMemberPrice();//会员价
            String marketPrice = list.get(position).getMarketPrice();//市场价
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice)) {
                if (ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                    // Raw prices are compared as floats. For example, member 79.9 and market 99
                    // show the formatted market price string struck through, while 99 and 99 leave
                    // it hidden.
                    if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                        holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                        String strPrice = ToolUtils.disposFloatStr(list.get((position)).getMarketPriceString());
                        RxTextUtils.getBuilder(strPrice).setStrikethrough().into(holder.tv_sgjx_price_old);
                    }

                }

            }
        }

        // The listener is replaced on every bind and captures the position passed to this bind. It
        // uses that position to read the product's id, name and link when tapped.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNativity) {
                    //跳转商品详情
                    context.startActivity(new Intent(context, ProductDetailActivity.class)
                            .putExtra("productId", list.get(position).getId())
                            .putExtra("pageFrom", tempId));
                } else {
                    OleLinkToBean oleLinkToBean = list.get(position).getLinkTo();
                    // When the product has no link, the tap does nothing, and the early return
                    // also skips the click event below.
                    if(oleLinkToBean == null){
                        return;
                    }
                    OleLinkToBean dealLinkTo = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    dealLinkTo.LinkToActivity(context, false);
                }

                // 点击事件统计
                if ("template_8".equals(tempId)) {
                    // template_8 sends salegiftFloor. Every other template id, null included,
                    // sends flashSaleFloor. Both calls carry the market page name, the template
                    // id, and the product name and id.
                    UmengEventUtils.salegiftFloor(context.getString(R.string.event_pagename_market)
                            , tempId, list.get(position).getName(), list.get(position).getId());
                } else
                    UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_market)
                            , tempId, list.get(position).getName(), list.get(position).getId());

            }
        });

        // Only the first promotion rule name is shown. A null or empty rule list hides the tag.
        if(list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else{
            holder.tvTag.setVisibility(View.GONE);
        }

        // 显示售罄
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);
        //预售标签显示
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            // State 0 shows the not-yet-started text. States 3 and 4 hide the presale icon and
            // description, then fall back to the promotion logo when there is one. Any other
            // non-empty state shows the in-presale text on the c_e0be48 color.
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                case "3":
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));//c_e0be48
                    // The ended-presale fallback handles the logo the same way as the non-presale
                    // branch. Icon, description and article tag each show only when their logo
                    // field is non-empty. The description text becomes the subscript, replacing
                    // the ended text set above.
                    if (list.get(position).getPromotionLogo() != null){
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);

                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            // The logo is loaded as a bitmap into the tag icon, and only when the
                            // logo value is non-empty.
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));//c_e0be48
                    break;
            }

        } else {
            // Without presale, each label view follows its own promotion-logo field. A missing
            // logo hides all three label views.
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
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
