/*
 * Shows a horizontal list of flash-sale products on the home page, one row view per product, sized
 * from the device width. onBindViewHolder fills each row from its ProductBean: image, delivery
 * badge, name, member and struck-through market price, promotion tags, sold-out mark and pre-sale
 * state, and it wires two click handlers. A row tap opens product detail or follows the product's
 * link, depending on isNativity. The cart icon calls addShoppingCart, which sends an add-to-cart
 * request and reacts to the returned code with a toast, a cart refresh event or an address prompt.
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
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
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

public class HomeFlashSaleGoodsFourAdapter extends RecyclerView.Adapter<HomeFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder> {
    /**
     * The adapter reads this list by position and never copies it, so changes made by the caller
     * show up on the next bind.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;
    private Context context;
    /**
     * Chooses the tap target: true opens ProductDetailActivity by product id, false follows the
     * product's own link. The first constructor leaves it true.
     */
    private boolean isNativity = true;

    private String mFloorId;//记录打开app的首页使用，记录哪个闪购精选的商品

    public HomeFlashSaleGoodsFourAdapter(Context mContext, List<NewHomePageDataResopnse.ProductBean> list, String floorId) {
        this.context = mContext;
        this.list = list;
        mFloorId = floorId;
    }

    public HomeFlashSaleGoodsFourAdapter(Context mContext, List<NewHomePageDataResopnse.ProductBean> list, boolean isNativity, String floorId) {
        this.context = mContext;
        this.list = list;
        this.isNativity = isNativity;
        mFloorId = floorId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so no layout params come from a parent here.
        // onBindViewHolder then sets sizes on inner views whose params must be
        // RelativeLayout.LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        FlashSaleGoodsViewHolder holder = new FlashSaleGoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FlashSaleGoodsViewHolder holder, final int position) {
        // The cast needs rl_sgjx_good_name to sit inside a RelativeLayout in
        // flash_sale_good_item_layout; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // The image box is a square 200/750 of the screen width, using integer math; on a 1080 px
        // wide screen that is 1080*200/750 = 288 px per side.
        int pw = BaseApplication.getDeviceWidth() * 200 / 750;//每一个图片占屏幕宽度多大
        int ph = BaseApplication.getDeviceWidth() * 200 / 750;//每一个图片占屏幕宽度多大

        lp.width = pw;
        lp.height = ph;

        holder.rl_sgjx_good_name.setLayoutParams(lp);

        // Center-crops the product image, then rounds its corners by 4dp converted to pixels for
        // this screen.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4.0F))).into(holder.iv_sgjx_goods_image);


        // Only the two known delivery modes show the badge container with their icon. A null or
        // any other value hides it, so a recycled row never keeps an old badge.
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


        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // The name is held to 190/750 of the screen width, just under the image box; 1080 px gives
        // 1080*190/750 = 273 px after truncation.
        llp.width = BaseApplication.getDeviceWidth() * 190 / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(llp);

        // The placeholder text meaning no price is shown as it is; any other value goes through
        // ToolUtils.disposFloatStr for display.
        String memberPrice = "暂无价格".equals(list.get(position).getMemberPriceString()) ? "暂无价格" : ToolUtils.disposFloatStr(list.get(position).getMemberPriceString());
        holder.tv_sgjx_price.setText(memberPrice);

        // A null member price string hides the price view, whatever the line above put into it.
        if (list.get(position).getMemberPriceString() == null) {
            holder.tv_sgjx_price.setVisibility(View.GONE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }

        // The old price starts hidden on every bind, and only the checks below can show it, so a
        // reused row never keeps a strikethrough from an earlier product.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getMarketPriceString()) && !"暂无价格".equals(list.get(position).getMarketPriceString())) {
            String memberPrice2 = list.get(position).getMemberPrice();
            String marketPrice2 = list.get(position).getMarketPrice();
            // The raw getMemberPrice and getMarketPrice values are compared, not the display
            // strings. Both must be non-empty and pass isFloatStr before parseFloat, so parseFloat
            // does not meet bad text here.
            if (!TextUtils.isEmpty(memberPrice2) && !TextUtils.isEmpty(marketPrice2) && ToolUtils.isFloatStr(memberPrice2) && ToolUtils.isFloatStr(marketPrice2)) {
                float memberPrices = Float.parseFloat(memberPrice2);
                float marketPrices = Float.parseFloat(marketPrice2);
                // The market price is shown struck through only when the member price is strictly
                // lower; for example 79 against 99 shows it, and equal prices keep it hidden.
                if (memberPrices < marketPrices) {
                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString())).setStrikethrough().into(holder.tv_sgjx_price_old);

                }
            }
        }

        // Both click handlers read the product with the position captured when this row was bound,
        // not the holder's current adapter position.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {//商品详情
            @Override
            public void onClick(View view) {
                if (isNativity) {
                    context.startActivity(new Intent(context, ProductDetailActivity.class)
                            .putExtra("productId", list.get(position).getId())
                            .putExtra("pageFrom", mFloorId));
                } else {
                    // The non-native path turns the product's linkTo through
                    // OleLinkToBean.convertToLinkToBean and lets that bean start the screen.
                    OleLinkToBean id = list.get(position).getLinkTo();
                    OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(id);
                    bean.LinkToActivity(context, false);
                }
                // The analytics event is sent on either path, after the navigation call, with the
                // floor id, product name and product id.
                UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_home), mFloorId, list.get(position).getName(), list.get(position).getId());
            }
        });
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {//加入购物车
            @Override
            public void onClick(View v) {
                addShoppingCart(list.get(position));
            }
        });


        // Only the first promotion rule name is shown; a null or empty list hides the tag.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The sold-out marker shows when the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);
        // A pre-sale with a non-empty state wins over the promotion logo branch below. Here the
        // activity tag is always hidden first, and the logo image loses its background.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_tag.setBackgroundResource(R.drawable.transparent_bg);
            // State "0" shows the starting-soon label, "3" and "4" hide the labels, and any other
            // state shows the in-progress pre-sale label.
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // This case has no break, so state "3" goes on to run every step of case "4" as
                // well, including the promotion logo handling.
                case "3":
                    //已结束 不展示
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    // Once the pre-sale labels are hidden, a present promotion logo can show its
                    // logo, subscript and activity tag again, each only when its text is
                    // non-empty.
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
                // Any state other than "0", "3" or "4" is treated as a pre-sale in progress.
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        } else if (list.get(position).getPromotionLogo() != null) {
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

        // The extra rule tag shows whenever the rule info and its name are non-null; an empty name
        // still makes it visible, with no text.
        if (list.get(position).getPromotionRulesInfo() != null && list.get(position).getPromotionRulesInfo().getName() != null) {
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());

        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    /*加入购物车*/
    private void addShoppingCart(NewHomePageDataResopnse.ProductBean productBean) {

        // Adds one unit of the product by id through addToCartBatch; the empty strings and false
        // are passed unchanged for the call's other options.
        ServiceManger.getInstance().addToCartBatch("", productBean.getId(), "", "1", false, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSuccess(AddCartResponseData bean) {
                // The code S0A00000 counts as success: it posts the cart-refresh event on EventBus
                // and shows the added-to-cart toast.
                if (bean != null && "S0A00000".equals(bean.getRETURN_CODE())) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    if ("S0A00000".equals(bean.getRETURN_CODE())) {
                        ToastUtil.showToast(R.string.add_car_success);
                    } else {
                        ToastUtil.showToast(bean.getRETURN_DESC());
                    }
                } else if (bean != null && "E1M01016".equals(bean.getRETURN_CODE())) {
                    // The code E1M01016 opens a dialog asking for an address first. Confirm opens
                    // GoodsAddressActivity and cancel does nothing.
                    new WhiteCustomDiaglog(context, "请先填写地址信息,再将商品加入购物车", "取消", "确认")
                            .setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void onCanleClick() {

                                }

                                @Override
                                public void OnConfimClick() {
                                    Intent intent = new Intent(context, GoodsAddressActivity.class);
                                    context.startActivity(intent);
                                }

                            }).show();
                } else {
                    // Any other reply shows the server's description, or a fixed failure text when
                    // the reply is null.
                    ToastUtil.showToast(bean != null ? bean.getRETURN_DESC() : "加入购物车失败");
                }

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Holds one product row's views; the fields are package-private so the generated binding class
     * can assign them.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sgjx_goods_name)
        TextView tv_sgjx_goods_name;

        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.tv_sgjx_price_old)
        TextView tv_sgjx_price_old;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;

        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;

        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills every @BindView field here through the generated binding, so the
            // views are ready before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }


}
