/*
 * Shows a list of products as RecyclerView rows, each with an image, name, price, optional
 * struck-through old price, delivery badge, promotion tag and pre-sale or promotion labels. The
 * adapter holds a context, the product list and a template id from the caller. onBindViewHolder
 * reads the product at the row's position, sets sizes, text and visibility, and wires two click
 * handlers. The cart icon calls addShoppingCart, which posts an add-to-cart request with quantity
 * "1" and reacts to the returned code. Tapping the row opens a detail screen or follows the
 * product's link, then logs an analytics event chosen by the template id.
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
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪购精选
 */
public class MarketFlashSaleGoodsFourAdapter extends RecyclerView.Adapter<MarketFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder> {
    private Context context;
    /**
     * Read by position on every bind and on every click. A null list gives zero rows in
     * getItemCount.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    /**
     * Selects what a row tap does. True, the default kept by the three-argument constructor, opens
     * ProductDetailActivity by product id. False follows the product's link bean instead.
     */
    private boolean isNativity = true;
    /**
     * Sent as the pageFrom extra to the detail screen and as the template argument of both
     * analytics events. The value "template_10" selects the salegift event over the flash-sale
     * one.
     */
    private String tempId;

    public MarketFlashSaleGoodsFourAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list,String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    /**
     * Same as the three-argument constructor, but the caller chooses the tap path through
     * isNative.
     */
    public MarketFlashSaleGoodsFourAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, boolean isNative,String tempId) {
        this.context = context;
        this.list = list;
        isNativity = isNative;
        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        int width, height;
        // The cast assumes rl_sgjx_good_name sits inside a RelativeLayout in the item layout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // The image container is a square whose side is 200/750 of the device width, so it scales
        // with the screen. For example, a 1080-pixel-wide device gives 1080*200/750 = 288 pixels.
        // Multiplying before dividing keeps integer truncation from zeroing the ratio.
        width = BaseApplication.getDeviceWidth() * 200 / 750;
        height = BaseApplication.getDeviceWidth() * 200 / 750;
        lp.width = width;
        lp.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(lp);
        // The image is cropped to fill the view and then given corners rounded by 4 dp, converted
        // to pixels for this device.
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                .into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        //适配
        RelativeLayout.LayoutParams linearLp = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // The name is 190/750 of the device width wide, slightly narrower than the image. For
        // example, 1080*190/750 = 205200/750 = 273.6, which is truncated to 273.
        linearLp.width = BaseApplication.getDeviceWidth() * 190 / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(linearLp);

        // The badge row tcp is shown only when the group is exactly "velocity" or
        // "cityDistribution", each with its own icon in tcps. A null value or any other value
        // hides it. Every branch sets visibility, so a reused holder never keeps the previous
        // product's badge.
        if(list.get(position).getDisProperCheckBoxGroup() != null){
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            }else if(list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else{
                holder.tcp.setVisibility(View.GONE);
            }
        }else{
            holder.tcp.setVisibility(View.GONE);
        }

        // The placeholder string is shown unchanged. Any other value is formatted by
        // ToolUtils.disposFloatStr. The next check hides the price view entirely when the member
        // price string is null.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));
        if (list.get(position).getMemberPriceString() == null) {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }
        // The old price is hidden at the start of every bind so a reused row does not keep a
        // struck price from another product. It is shown again only when the market price string
        // is non-empty, is not the placeholder, and passes the numeric check below.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            // The struck-through price needs both raw prices present and parseable,
            // and member < market. For example, member 8.5 and market 10 shows it; equal prices do
            // not.
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    // The struck-through text uses the formatted market price string, while the
                    // comparison above uses the raw getMemberPrice and getMarketPrice values.
                    RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString())).setStrikethrough().into(holder.tv_sgjx_price_old);
                }
            }
        }
        // The listener is replaced on every bind. The position is the one captured at bind time,
        // and list.get(position) runs only when the click happens.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShoppingCart(list.get(position));
            }
        });

        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNativity) {
                    context.startActivity(new Intent(context, ProductDetailActivity.class)
                            .putExtra("productId", list.get(position).getId()).putExtra("pageFrom", tempId));
                } else {
                    OleLinkToBean oleLinkToBean = list.get(position).getLinkTo();
                    // A null link bean ends the tap early, before any analytics event is logged.
                    if (oleLinkToBean == null) return;
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean).LinkToActivity(context, false);
                }
                // On both tap paths the event is logged after navigation starts, with the page
                // name from resources plus the template id, product name and product id.
                if ("template_10".equals(tempId)) {
                    UmengEventUtils.salegiftFloor(context.getString(R.string.event_pagename_market), tempId, list.get(position).getName(), list.get(position).getId());
                } else {
                    UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_market), tempId, list.get(position).getName(), list.get(position).getId());
                }
            }
        });

        // Only the first promotion rule name is shown. A null or empty list hides tvTag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The product_state image shows whenever the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);
        // The pre-sale branch runs only when pre-sale info exists and its state is non-empty. It
        // first keeps the article tag's space but hides it (INVISIBLE), and shows the ys icon in
        // tx_tag along with the description.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.INVISIBLE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.mipmap.ys);
            // State "0" shows its fixed text on a shape background. Any state other than "3" or
            // "4" falls to default and shows its own fixed text on the c_e0be48 color.
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States "3" and "4" run identical steps: hide the description and tag and set the
                // ended text. If a promotion logo exists, its logo, subscript and activity tag
                // then decide which of the three views show. Setting the subscript replaces the
                // ended text.
                case "3":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        // Each label view is visible only when its string is non-empty. The logo
                        // image is loaded into tx_tag only in that case.
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Same steps as state "3".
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
                        if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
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
            // Without pre-sale info, the promotion logo alone drives the three label views. Each
            // view is shown only when its string is non-empty, and the logo image is loaded only
            // when it has a URL. A null logo object hides all three views.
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

    /**
     * Sends the product id with quantity "1", passing the other empty strings and false as they
     * stand. The callback runs the outcome handling in onSuccess; onSubscribe takes no action.
     */
    private void addShoppingCart(final MarketIndexDataResopnse.ProductBean productBean) {
        ServiceManger.getInstance().addToCartBatch("", productBean.getId(), "", "1", false, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                // When RETURN_CODE is S0A00000, a plain string event is posted on the default
                // EventBus for any subscriber listening for it, and a toast follows.
                if ((data != null && "S0A00000".equals(data.getRETURN_CODE()))) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast("S0A00000".equals(data.getRETURN_CODE()) ? "加入购物车成功" : data.getRETURN_DESC());
                } else if (data != null && "E1M01016".equals(data.getRETURN_CODE())) {
                    new WhiteCustomDiaglog(context, "请先填写地址信息,再将商品加入购物车", "取消", "确认").setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            Intent intent = new Intent(context, GoodsAddressActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCanleClick() {
                        }
                    }).show();
                }
                else {
                    // Any other code toasts the server's RETURN_DESC. Null data shows a fixed
                    // failure text instead.
                    ToastUtil.showToast(data != null ? data.getRETURN_DESC() : "加入购物车失败");
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so RecyclerView sees an empty adapter rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor through the matching _ViewBinding
     * class. Every field below must therefore have its id in flash_sale_good_item_layout. The
     * fields are package-visible so that class can assign them.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;

        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;

        @BindView(R.id.product_state)
        ImageView product_state;

        /**
         * Despite its name, tx_tag is an ImageView. It shows either the ys pre-sale icon or a
         * promotion logo image loaded by Glide.
         */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
