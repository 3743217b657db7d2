/*
 * Fills a RecyclerView grid of product cards, three per row by the size math, from a list of
 * NewMarketPresaleGoodsDatas. Rows can also open a product detail screen or add an item to the
 * cart. onBindViewHolder sizes each card from the device width and loads the first image. It then
 * sets the tags, stock state and price layout, choosing between point goods (goodsType 3) and
 * normal goods. All of that depends on the item's nested product info. Click handlers read the
 * item at tap time, either starting NewOtherProductDetailActivity with extras or calling
 * addShoppingCart. addShoppingCart gates on login and card binding, posts a JSON body through
 * ServiceManger, and on success broadcasts a cart-refresh event over EventBus.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.NewMarketPresaleGoodsDatas;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberHotGoodsListAdapter extends RecyclerView.Adapter<MemberHotGoodsListAdapter.ViewHolder> {

    /**
     * Stays null until a list is supplied through a constructor or setData; getItemCount treats
     * null as an empty list.
     */
    private List<NewMarketPresaleGoodsDatas> dataList = null;
    private Context context;
    private OnItemClickListener<NewMarketPresaleGoodsDatas> itemClickListener;

    public MemberHotGoodsListAdapter(Context context) {
        this.context = context;
    }

    public MemberHotGoodsListAdapter(Context context, List<NewMarketPresaleGoodsDatas> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * only after another notify call; this always triggers a full rebind.
     */
    public void setData(List<NewMarketPresaleGoodsDatas> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_vertical_layout_three, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie within dataList; the adapter never binds when getItemCount returns 0,
        // so a null list is not reached here.
        final NewMarketPresaleGoodsDatas itemData = dataList.get(position);

        ViewGroup.LayoutParams layoutParams = holder.content.getLayoutParams();
        // Card height is one third of the screen width less 30dp, plus 81dp for the text below the
        // image; e.g. width 1080 px with dip2px(30)=90 and dip2px(81)=243 gives (1080-90)/3+243 =
        // 330+243 = 573 px.
        layoutParams.height = (BaseApplication.getDeviceWidth() - (DisplayUtil.dip2px(context, 30))) / 3 + DisplayUtil.dip2px(context, 81);

        holder.content.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        // The image is a square with the same third-width side as the card, 330 px in the example
        // above, so three cards plus the 30dp of spacing span the screen.
        relativeLayoutParams.width = (BaseApplication.getDeviceWidth() - (DisplayUtil.dip2px(context, 30))) / 3;
        relativeLayoutParams.height = relativeLayoutParams.width;
        holder.ivClassifyProductItem.setLayoutParams(relativeLayoutParams);

        // Only the first image is shown, and only when the list exists and is non-empty.
        if ((itemData.getImages() != null) && itemData.getImages().size() > 0) {
            LoadImageUtil.getInstance().loadImage(holder.ivClassifyProductItem, itemData.getImages().get(0));
        }
        holder.tvClassifyProductItemName.setText("" + itemData.getName());

        // Everything below needs productInfo; getProduct and getGoods are dereferenced without
        // checks, so both must be present whenever productInfo is.
        if ((itemData.getProductInfo() != null)) {
            NewProductInfoProductData productInfoProductData = itemData.getProductInfo().getProduct();
            NewProductInfoGoodsData productInfoGoodsData = itemData.getProductInfo().getGoods();
            if (productInfoProductData.getTagImage() != null) {
                holder.tx_tag.setVisibility(View.VISIBLE);
                Glide.with(context).load(productInfoProductData.getTagImage()).into(holder.tx_tag);
            } else {
                holder.tx_tag.setVisibility(View.GONE);
            }
            // The out-of-stock marker is shown when getStockState is false and hidden when the
            // goods are in stock.
            holder.productState.setVisibility(productInfoGoodsData.getStockState() ? View.GONE : View.VISIBLE);
            // Only the two delivery tags get a badge, each with its own drawable; any other or
            // null tag hides the badge so a recycled row drops the previous item's badge.
            if (productInfoGoodsData.getAppointTag() != null) {
                if (productInfoGoodsData.getAppointTag().equals("FAST_DELIVERY")) {
                    holder.tcps.setVisibility(View.VISIBLE);
                    holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));

                } else if (productInfoGoodsData.getAppointTag().equals("CITY_DELIVERY")) {
                    holder.tcps.setVisibility(View.VISIBLE);
                    holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    holder.tcps.setVisibility(View.GONE);
                }
            } else {
                holder.tcps.setVisibility(View.GONE);
            }

            // Up to three promotion tags are shown: the first always, the second and third only
            // when no delivery badge is visible.
            if ((productInfoGoodsData.getPromotionTags() != null) && productInfoGoodsData.getPromotionTags().size() > 0) {
                holder.cx_tag.setText(productInfoGoodsData.getPromotionTags().get(0));
                holder.cx_tag.setVisibility(View.VISIBLE);
            } else {
                holder.cx_tag.setVisibility(View.GONE);
            }

            // This relies on tcps visibility having been set for this item above, so the
            // delivery-tag block must stay before these checks or a recycled row's old visibility
            // would be read; e.g. tags [A,B,C] with FAST_DELIVERY show only A.
            if ((productInfoGoodsData.getPromotionTags() != null) && (productInfoGoodsData.getPromotionTags().size() > 1) && (holder.tcps.getVisibility() != View.VISIBLE)) {
                holder.tx_article_tag.setText(productInfoGoodsData.getPromotionTags().get(1));
                holder.tx_article_tag.setVisibility(View.VISIBLE);
            } else {
                holder.tx_article_tag.setVisibility(View.GONE);
            }
            if ((productInfoGoodsData.getPromotionTags() != null) && (productInfoGoodsData.getPromotionTags().size() > 2) && (holder.tcps.getVisibility() != View.VISIBLE)) {
                holder.jf_article_tag.setText(productInfoGoodsData.getPromotionTags().get(2));
                holder.jf_article_tag.setVisibility(View.VISIBLE);
            } else {
                holder.jf_article_tag.setVisibility(View.GONE);
            }

            // The cart button's drawable switches with stock state; its click handler below does
            // not look at stock.
            holder.ivClassifyProductItemCart.setBackgroundResource(productInfoGoodsData.getStockState() ? R.mipmap.bth_jrgwc : R.mipmap.bth_bnjrgwc_w);

            holder.tx_product_desc.setVisibility(View.GONE);

            holder.tvPointAmount.getPaint().setFakeBoldText(true);
            holder.tvAdd.getPaint().setFakeBoldText(true);

            // goodsType 3 marks point goods: no struck-through old price, points text in
            // tvPointAmount, and a cash part in the price row only when pointValue is above zero.
            // For example, pointAmount 500 with pointValue "0" shows the points text and hides
            // llPrice and tvAdd.
            if (itemData.getGoodsType() == 3) {
                //积分商品
                holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
                if (productInfoGoodsData.getPointAmount() != 0) {
                    holder.tvPointAmount.setVisibility(View.VISIBLE);
                    holder.tvPointAmount.setText(productInfoGoodsData.getPointAmount() + "积分");

                    // pointValue must be empty or parseable by Float.parseFloat; only a value
                    // above zero shows the cash part alongside the points.
                    if (!TextUtils.isEmpty(productInfoGoodsData.getPointValue()) && Float.parseFloat(productInfoGoodsData.getPointValue()) > 0) {
                        holder.llPrice.setVisibility(View.VISIBLE);
                        holder.tvAdd.setVisibility(View.VISIBLE);
                        holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(productInfoGoodsData.getPointValue()))));
                    } else {
                        holder.llPrice.setVisibility(View.GONE);
                        holder.tvAdd.setVisibility(View.GONE);
                    }
                } else {
                    // A zero point amount shows a placeholder text in tvPointAmount and hides the
                    // whole price row.
                    holder.tvPointAmount.setVisibility(View.VISIBLE);
                    holder.llPrice.setVisibility(View.GONE);
                    holder.tvAdd.setVisibility(View.GONE);
                    holder.tvPointAmount.setText("暂无价格");
                }
            } else {
                //正常商品
                holder.llPrice.setVisibility(View.VISIBLE);
                holder.tvAdd.setVisibility(View.GONE);
                holder.tvPointAmount.setVisibility(View.GONE);
                // Normal goods always show the sale price row; the point views are hidden so a
                // recycled point-goods row does not leak into this one.
                holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(productInfoGoodsData.getSalePrice()))));
                // OR-ing the flag keeps the other paint flags and is harmless when a recycled view
                // already has strike-through set.
                holder.tvClassifyProductItemPriceOld.setPaintFlags(holder.tvClassifyProductItemPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-through original price appears only when it differs from the sale
                // price, e.g. sale 89 and price 99 shows "¥99"; getSalePrice must be non-null
                // here.
                if (!productInfoGoodsData.getSalePrice().equals(productInfoGoodsData.getPrice())) {
                    holder.tvClassifyProductItemPriceOld.setVisibility(View.VISIBLE);
                    holder.tvClassifyProductItemPriceOld.setText("¥" + productInfoGoodsData.getPrice());
                } else {
                    holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
                }
            }

            // Listeners are reassigned on every bind so a recycled holder acts on its current
            // item; itemData is final so the anonymous class can capture it.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // productInfo is checked again at tap time, since the listener runs later and
                    // reads the captured item then.
                    if ((itemData.getProductInfo() != null)) {
                        // The delivery tag maps to the appoint_type extra: CITY_DELIVERY to
                        // "cityDistribution", FAST_DELIVERY to "velocity", and anything else to an
                        // empty string.
                        String appoint_type = "";
                        if ("CITY_DELIVERY".equals(itemData.getProductInfo().getGoods().getAppointTag())) {
                            appoint_type = "cityDistribution";
                        } else if ("FAST_DELIVERY".equals(itemData.getProductInfo().getGoods().getAppointTag())) {
                            appoint_type = "velocity";
                        }

                        // The shop code is passed as shareUserId; getProductShop must be non-null.
                        String shareUserId = itemData.getProductInfo().getProductShop().getShopCode();
                        String productId = itemData.getProductInfo().getProduct().getSpuCode();
                        int goodsType = itemData.getGoodsType();
                        // Only goodsType 0 and 3 open the detail screen, with type 3 adding
                        // goodsType=true; any other type makes the tap do nothing.
                        if (goodsType == 0) {
                            context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("appoint_type", appoint_type).putExtra("productId", productId).putExtra("shareUserId", shareUserId));

                        } else if (goodsType == 3) {
                            context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("goodsType", true).putExtra("appoint_type", appoint_type).putExtra("productId", productId).putExtra("shareUserId", shareUserId));

                        }
                    } else {
                        ToastUtil.showToast("正在获取商品信息");
                    }
                }
            });
            holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((itemData.getProductInfo() != null)) {
                        addShoppingCart(itemData);
                    } else {
                        ToastUtil.showToast("正在获取商品信息");
                    }
                }
            });

        } else {
            // Without product info every tag and price view is hidden and both listeners are
            // removed, so a recycled holder neither shows nor acts on a previous item's data.
            holder.tx_tag.setVisibility(View.GONE);
            holder.productState.setVisibility(View.GONE);
            holder.tcps.setVisibility(View.GONE);
            holder.cx_tag.setVisibility(View.GONE);
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.jf_article_tag.setVisibility(View.GONE);
            holder.llPrice.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.GONE);
            holder.tvPointAmount.setVisibility(View.GONE);
            holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
            holder.content.setOnClickListener(null);
            holder.ivClassifyProductItemCart.setOnClickListener(null);
        }

    }

    /**
     * Not logged in opens LoginActivity and stops. A false isBindCard stops with nothing further
     * here. Otherwise one unit is posted: goods_id, number 1, product_id, and point_tag true only
     * for goodsType 3 items.
     */
    private void addShoppingCart(NewMarketPresaleGoodsDatas itemData) {
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", itemData.getProductInfo().getGoods().getGoodsId());
        map.put("number", 1);
        if (itemData.getGoodsType() == 3) {
            map.put("point_tag", true);
        }
        map.put("product_id", itemData.getProductInfo().getProduct().getProductId());
        // The map is serialized with Gson into the JSON body; HashMap gives no key order, so the
        // server must not depend on field order.
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Only a state_code of 200 counts as added; it posts a string event for cart
                // screens to refresh, then shows the success text.
                if (200 == data.getState_code()) {
                    //添加到购物车，通知购物车刷新
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    // A non-200 reply shows the server's message when it has one, else a generic
                    // server-error text.
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        ToastUtil.showToast(data.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }

                }
            }

            @Override
            public void onFailed(String msg) {
                // Transport failure shows a fixed failure text; msg is not shown.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return dataList == null ? 0 : dataList.size();

    }

    /**
     * Card view holder; the fields are package-private so the binding class in the same package
     * can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.product_state)
        ImageView productState;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.cx_tag)
        TextView cx_tag;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tvClassifyProductItemPriceOld;
        @BindView(R.id.content)
        View content;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_point_amount)
        TextView tvPointAmount;

        /**
         * Binding in the constructor fills every field once per inflated row; onBindViewHolder
         * depends on all of them being non-null.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
