/*
 * Fills a RecyclerView with flash-sale product cells, one for each ProductBean in the given list.
 * onBindViewHolder does the following for each cell: sizes the image box and the name from the
 * device width, loads the rounded product image and formats the member price and the
 * struck-through market price. It also sets a delivery badge, a promotion tag, a stock marker,
 * pre-sale or promotion-logo badges, and a click handler. A click opens ProductDetailActivity when
 * isNativity is true and otherwise follows the product's link data; in both cases it reports an
 * event with the floor id. FlashSaleGoodsViewHolder fills its view fields through ButterKnife in
 * its constructor.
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

public class HomeFlashSaleGoodsThreeAdapter extends RecyclerView.Adapter<HomeFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder> {

    private Context context;
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * Defaults to true, so the three-argument constructor sends clicks to the product detail
     * screen. Only the four-argument constructor can switch clicks to link-based navigation.
     */
    private boolean isNativity = true;
    /**
     * Holds the floor id, which is sent as the "pageFrom" extra and as the floor argument of the
     * click event.
     */
    private String tempId;

    public HomeFlashSaleGoodsThreeAdapter(Context ctx, List<NewHomePageDataResopnse.ProductBean> lists, String floorId) {
        this.context = ctx;
        this.list = lists;
        this.tempId = floorId;
    }

    public HomeFlashSaleGoodsThreeAdapter(Context ctx, List<NewHomePageDataResopnse.ProductBean> lists, boolean isNative, String floorId) {
        this.context = ctx;
        this.list = lists;
        this.isNativity = isNative;
        this.tempId = floorId;
    }

    @Override
    public HomeFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // The image box is a square whose side is device width * 200 / 750, for example 1080 * 200
        // / 750 = 288 px.
        int width = BaseApplication.getDeviceWidth() * 200 / 750;
        int imageHeight = BaseApplication.getDeviceWidth() * 200 / 750;
        params.width = width;
        params.height = imageHeight;
        holder.rl_sgjx_good_name.setLayoutParams(params);

        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                .into(holder.iv_sgjx_goods_image);

        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // The name width is computed the same way with 190, for example 1080 * 190 / 750 = 273 px
        // (273.6 truncated).
        int width1 = BaseApplication.getDeviceWidth() * 190 / 750;
        params1.width = width1;
        holder.tv_sgjx_goods_name.setLayoutParams(params1);

        // The literal marker string is shown as it is, and any other value goes through
        // ToolUtils.disposFloatStr. A null price string then hides the view just below.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        if(list.get(position).getMemberPriceString()==null){
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }

        // This is reset to hidden on every bind, so a recycled cell never keeps an earlier
        // product's old price. It shows only when the market price string is non-empty and is not
        // the marker. Both raw prices must also parse and member must be less than market. For
        // example, member "89" and market "129" show the struck-through market string.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            // The && short-circuits, so parseFloat runs only on strings that are non-empty and
            // accepted by ToolUtils.isFloatStr.
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) &&
                    ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) &&
                    Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString()))
                        .setStrikethrough()
                        .into(holder.tv_sgjx_price_old);
            }
        }

        /**
         * 配送方式
         */
        if(list.get(position).getDisProperCheckBoxGroup()!=null) {
            // "velocity" and "cityDistribution" each show the tcp row with their own icon in tcps.
            // Any other value, or null, hides the row, which also clears a badge left over from a
            // recycled cell.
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

        // The listener is replaced on every bind and reads the list at the position captured
        // during this bind.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNativity) {
                    context.startActivity(new Intent(context, ProductDetailActivity.class)
                            .putExtra("productId", list.get(position).getId())
                            .putExtra("pageFrom", tempId));
                } else {
                    // The non-native route builds its destination purely from the product's linkTo
                    // data.
                    OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(list.get(position).getLinkTo());
                    bean.LinkToActivity(context, false);
                }
                // The event is sent after navigation in both branches. It carries the home page
                // name, the floor id, and the product's name and id.
                UmengEventUtils.salegiftFloor(context.getString(R.string.event_pagename_home)
                        ,tempId
                        ,list.get(position).getName()
                        ,list.get(position).getId());
            }
        });

        //优惠
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is shown, even when the list holds several.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }


        // The stock marker shows when the sellable count is zero or below, for example 0 shows it
        // and 3 hides it.
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);

        // Pre-sale handling applies only when the pre-sale info exists and its state is non-empty.
        // tx_article_tag becomes INVISIBLE, so it keeps its space, and tx_tag gets the ys
        // background.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            // State "0" and any state other than "3" or "4" show fixed text on their own
            // backgrounds. "3" and "4" hide both badges and then defer to the promotion logo when
            // one exists.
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
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null){
                        // Each badge shows only when its promotion-logo field is non-empty, and
                        // the logo image is loaded into tx_tag only in that case.
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
                        // The subscript replaces the text set above for states "3" and "4".
                        // Without a promotion logo that text stays in a hidden view.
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
            /**
             * 前端标签 角标
             */
            if (list.get(position).getPromotionLogo() != null){
                // Without a pre-sale state, the promotion logo alone decides the three badges,
                // using the same rules as the ended pre-sale case.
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
                // With no logo, all three badges are hidden, so a recycled cell drops the badges
                // of its previous product.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
                holder.tx_article_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return null == list ? 0 : list.size();
    }

    /**
     * Fields are package-private because the binding class in this package assigns them directly.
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
        TextView tvTag;//优惠标签
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // The views must be bound here, before onBindViewHolder reads any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
