/*
 * Shows a floor of home-page products in a RecyclerView, with one row per ProductBean in the list
 * given to the constructor. That list is kept by reference, not copied, so later changes to it
 * need the adapter to be notified. onBindViewHolder sizes the image and name area from the device
 * width and fills in the name and prices. It then sets badges for delivery mode, promotion rule,
 * stock, pre-sale state and promotion logo, in an order where later steps can override earlier
 * visibility. Tapping a row opens the product detail screen tagged with the floor name. Tapping
 * the cart icon sends an add-to-cart request whose result is shown as a toast or an address
 * prompt.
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
 * 首页装修楼层商品适配器 第二版
 */

public class HomeFlashSaleGoodsTwoAdapter extends RecyclerView.Adapter<HomeFlashSaleGoodsTwoAdapter.FlashSaleGoodsViewHolder> {

    /**
     * Used to start activities and show the address dialog, as well as for inflation and
     * resources.
     */
    private Context context;
    private List<NewHomePageDataResopnse.ProductBean> list;
    /**
     * Sent as the pageFrom extra to the detail screen and as the floor name in the click event.
     */
    private String mFloorName;

    public HomeFlashSaleGoodsTwoAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list,String floorName) {
        this.context = context;
        this.list = list;
        this.mFloorName=floorName;
    }


    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, int position) {
        // Forces the image container to a square that is 180/750 of the device width. For example,
        // a 1080 px wide device gives 1080*180/750 = 259 px, because integer division drops the
        // .2. The cast assumes the container sits in a RelativeLayout.
        RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        int width = BaseApplication.getDeviceWidth() * 180 / 750;
        int height = BaseApplication.getDeviceWidth() * 180 / 750;
        marginLayoutParams.width = width;
        marginLayoutParams.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(marginLayoutParams);
        // Center-crop runs first, so the 4 dp rounded-corner transform shapes the already-cropped
        // image.
        Glide.with(context).load(list.get(position).getImgUrl())

                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                .into(holder.iv_sgjx_goods_image);
        holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        // Gives the name the same width as the image square, so the name column lines up with the
        // picture.
        RelativeLayout.LayoutParams marginLayoutParams1 = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        int width1 = BaseApplication.getDeviceWidth() * 180 / 750;
        marginLayoutParams1.width = width1;
        holder.tv_sgjx_goods_name.setLayoutParams(marginLayoutParams1);
        // The placeholder "暂无价格" is shown as it is. Any other member price string is reformatted
        // by ToolUtils.disposFloatStr.
        holder.tv_sgjx_price.setText("暂无价格".equals(list.get(position).getMemberPriceString())?"暂无价格": ToolUtils.disposFloatStr(list.get(position).getMemberPriceString()));

        // A null member price string hides the price view entirely.
        if(list.get(position).getMemberPriceString()==null){
            holder.tv_sgjx_price.setVisibility(View.GONE);
        }else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
        }

       // Reset to hidden on every bind because rows are reused. It is shown again only when the
       // check below passes.
       holder.tv_sgjx_price_old.setVisibility(View.GONE);
        // The struck-through market price appears only when all of these hold: its display string
        // is non-empty and not the placeholder, and the raw member and market prices both parse as
        // floats with member lower. For example, 89 against 120 shows it, while 120 against 120
        // does not.
        if(!TextUtils.isEmpty(list.get(position).getMarketPriceString())&&!"暂无价格".equals(list.get(position).getMarketPriceString())){
            String memberPrice = list.get(position).getMemberPrice();
            String itemPriceString = list.get(position).getMarketPrice();

            if(!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(itemPriceString) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(itemPriceString) && (Float.parseFloat(memberPrice) < Float.parseFloat(itemPriceString))){
                holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                RxTextUtils.getBuilder(ToolUtils.disposFloatStr(list.get(position).getMarketPriceString()))
                        .setStrikethrough()
                        .into(holder.tv_sgjx_price_old);
            }
        }



        // Reads the item at the position captured when this row was bound.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,ProductDetailActivity.class)
                        .putExtra("productId",list.get(position).getId())
                        .putExtra("pageFrom", mFloorName));

                // Logs the tap with the home page name, floor name, product name and product id.
                UmengEventUtils.flashSaleFloor(context.getString(R.string.event_pagename_home),mFloorName,list.get(position).getName(),list.get(position).getId());
            }
        });

        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShoppingCart(list.get(position));
            }
        });
        // Delivery badge: "velocity" shows ic_jsd and "cityDistribution" shows ic_tcps. Any other
        // value, or null, hides the whole badge container.
        if(list.get(position).getDisProperCheckBoxGroup()!=null){
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            }else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else {
                holder.tcp.setVisibility(View.GONE);
            }
        }else {
            holder.tcp.setVisibility(View.GONE);
        }
        // Only the first promotion rule name is shown. A null or empty list hides the tag.
        if(list.get(position).getPromotionRuleNameList()!=null&&list.get(position).getPromotionRuleNameList().size()>0){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        }else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // The state marker is shown when the sellable count is zero or negative.
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);

        // A non-empty pre-sale state takes over tx_tag and tx_product_desc. Otherwise the
        // promotion logo alone decides them.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            // Clears any background left on tx_tag from a previously bound row before the
            // state-specific styling.
            holder.tx_tag.setBackgroundResource(R.drawable.transparent_bg);
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    // 预售未开始
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States "3" and "4" run identical steps. Both views are hidden first, and then,
                // if a promotion logo exists, the logo image, subscript and activity tag are each
                // shown only when non-empty. Without a logo both views stay hidden, so the "已结束"
                // text set here is never seen.
                case "3":
                    //    预售已结束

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
                            // The logo URL is decoded as a bitmap directly into the tx_tag
                            // ImageView.
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                case "4":
                    //    预售已结束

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
                            Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap().into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Any state other than "0", "3" or "4" counts as a running pre-sale.
                default:
                    // 预售中
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }

        } else {
            // No pre-sale state: each part of the promotion logo is shown only when its text is
            // non-empty.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                            .asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // Without a promotion logo, tx_article_tag is left for the check below to decide.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
            }
        }

        // Runs after all the branches above, so it sets the final state of tx_article_tag. The tag
        // is visible whenever the logo's activity tag is non-null, even if it is empty, including
        // in the pre-sale cases that hid it earlier. Otherwise it is hidden.
        if(list.get(position).getPromotionLogo()!=null&&list.get(position).getPromotionLogo().getActivityTag()!=null){
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        }else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }

        // Shows the promotion rules info name only when both the info and its name are non-null.
        if(list.get(position).getPromotionRulesInfo()!=null&&list.get(position).getPromotionRulesInfo().getName()!=null){
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());
        }else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return list == null ? 0 : list.size();
    }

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
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        public FlashSaleGoodsViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field above from view by id, and throws if
            // any id is missing from the item layout.
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Asks the server to add this product to the cart by its id, passing the other arguments as
     * fixed values, and reports the result in the callback.
     */
    private void addShoppingCart(NewHomePageDataResopnse.ProductBean data) {
        //加入购物车
        ServiceManger.getInstance().addToCartBatch("", data.getId(), "", "1", false, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(AddCartResponseData response) {
                // "S0A00000" is the code treated as success. It leads to a String event posted on
                // the default EventBus, so subscribers must accept a String and match this exact
                // text, followed by a success toast.
                if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                    //触发购物车数量更新
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");

                    if ("S0A00000".equals(response.getRETURN_CODE())) {
                        ToastUtil.showToast(R.string.add_car_success);
                    } else {
                        ToastUtil.showToast(response.getRETURN_DESC());
                    }
                } else if(response != null && "E1M01016".equals(response.getRETURN_CODE())){
                    // The code "E1M01016" opens a dialog asking the user to add an address first.
                    // Confirm opens GoodsAddressActivity, and cancel does nothing further.
                    new WhiteCustomDiaglog(context,"请先填写地址信息,再将商品加入购物车","取消","确认").setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            Intent intent=new Intent(context, GoodsAddressActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    }).show();
                }else {
                    // Any other code shows the server's description. A null response falls back to
                    // a generic failure text.
                    ToastUtil.showToast(null != response ? response.getRETURN_DESC() : "加入购物车失败");
                }

            }

        });

    }
}
