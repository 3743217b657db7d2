/*
 * Shows a list of goods as fixed-size cells, each about a quarter of the screen width, and loads
 * each item's product details on demand. A row is first bound with only its image and name.
 * Binding a row whose product info is still null starts processGetProductDetail, which stores the
 * response on that same item and calls notifyDataSetChanged, so the row binds again with tags,
 * stock state and prices. The item objects in dataList are the shared state: the fetch writes to
 * them, and the click listeners read them at click time to open the detail screen or to call
 * addShoppingCart.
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
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.NewMarketPresaleGoodsDatas;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 热销四连排商品
 */
public class MemberHotGoodsListFourAdapter extends RecyclerView.Adapter<MemberHotGoodsListFourAdapter.ViewHolder> {
    /**
     * Items to show. Null until set, which getItemCount treats as an empty list. Each item is
     * mutated in place once its product info arrives.
     */
    private List<NewMarketPresaleGoodsDatas> dataList = null;
    private Context context;
    private OnItemClickListener<NewMarketPresaleGoodsDatas> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * With this constructor the adapter shows nothing until setData supplies a list.
     */
    public MemberHotGoodsListFourAdapter(Context context) {
        this.context = context;
    }

    public MemberHotGoodsListFourAdapter(Context context, List<NewMarketPresaleGoodsDatas> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Keeps the given list by reference and redraws every row. Passing null empties the adapter.
     */
    public void setData(List<NewMarketPresaleGoodsDatas> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_vertical_layout_four, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each call sizes the cell and starts a detail fetch if the item has none yet. Because the
     * fetch only calls notifyDataSetChanged, a row can bind again several times before its
     * response arrives, and each of those binds starts another request. Every branch sets the
     * visibility of each tag and price view, so a recycled holder does not keep views left over
     * from another item.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NewMarketPresaleGoodsDatas itemData = dataList.get(position);

        ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
        // The cell width is the screen width minus 35dp, split four ways, and the height is that
        // width plus 70dp. For example, on a 1080px screen where 35dp is 105px and 70dp is 210px,
        // the width is 975/4 = 243px (integer division) and the height is 453px.
        lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 35)) / 4 + DisplayUtil.dip2px(context, 70);
        lp.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 35)) / 4;
        holder.content.setLayoutParams(lp);
        // The fetch runs asynchronously, so this bind still takes the branch with no product info
        // below.
        if (itemData.getProductInfo() == null) processGetProductDetail(itemData);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        // The image is square and uses a 30dp margin instead of 35dp. With 30dp equal to 90px on a
        // 1080px screen, it is 990/4 = 247px on each side.
        layoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 4;
        layoutParams.height = layoutParams.width;
        holder.ivClassifyProductItem.setLayoutParams(layoutParams);
        // Only the first image is shown. Clearing the drawable when there are no images stops a
        // recycled holder from showing another item's picture.
        if (itemData.getImages() != null && itemData.getImages().size() > 0) {
            LoadImageUtil.getInstance().loadImage(holder.ivClassifyProductItem, itemData.getImages().get(0));
        } else {
            holder.ivClassifyProductItem.setImageDrawable(null);
        }
        holder.tvClassifyProductItemName.setText(itemData.getName() + "");
        // Until product info arrives, only the image and name are bound here. Tags and prices are
        // set only inside this block; the click listeners below check for product info themselves.
        if (itemData.getProductInfo() != null) {
            NewProductInfoProductData product = itemData.getProductInfo().getProduct();
            NewProductInfoGoodsData goods = itemData.getProductInfo().getGoods();
            if (product.getTagImage() != null) {
                holder.tx_tag.setVisibility(View.VISIBLE);
                Glide.with(context).load(product.getTagImage()).into(holder.tx_tag);
            } else {
                holder.tx_tag.setVisibility(View.GONE);
            }
            // The stock-state overlay appears only when the goods are out of stock. The same flag
            // chooses the cart button image below.
            holder.productState.setVisibility(goods.getStockState() ? View.GONE : View.VISIBLE);
            // Only the two delivery tags show the tcps badge. Any other value, or null, hides it,
            // and the two tag checks below depend on this result.
            if (goods.getAppointTag() != null) {
                if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                    holder.tcps.setVisibility(View.VISIBLE);
                    holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                    holder.tcps.setVisibility(View.VISIBLE);
                    holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    holder.tcps.setVisibility(View.GONE);
                }
            } else {
                holder.tcps.setVisibility(View.GONE);
            }

            // The first promotion tag is shown whenever there is at least one.
            if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 0) {
                holder.cx_tag.setText(goods.getPromotionTags().get(0));
                holder.cx_tag.setVisibility(View.VISIBLE);
            } else {
                holder.cx_tag.setVisibility(View.GONE);
            }

            // The second and third tags appear only when the tcps badge is hidden. This is why
            // tcps must be decided first. For example, with tags [A, B, C] and a CITY_DELIVERY
            // tag, only A is shown, but with no delivery tag all three are shown.
            if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 1 && holder.tcps.getVisibility() != View.VISIBLE) {
                holder.tx_article_tag.setText(goods.getPromotionTags().get(1));
                holder.tx_article_tag.setVisibility(View.VISIBLE);
            } else {
                holder.tx_article_tag.setVisibility(View.GONE);
            }

            if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 2 && holder.tcps.getVisibility() != View.VISIBLE) {
                holder.jf_article_tag.setText(goods.getPromotionTags().get(2));
                holder.jf_article_tag.setVisibility(View.VISIBLE);
            } else {
                holder.jf_article_tag.setVisibility(View.GONE);
            }

            // Set again on every bind, so the button reflects the current item's stock rather than
            // the previous one's.
            holder.ivClassifyProductItemCart.setBackgroundResource(goods.getStockState() ? R.mipmap.bth_jrgwc : R.mipmap.bth_bnjrgwc_w);
            holder.tx_product_desc.setVisibility(View.GONE);
            holder.tvClassifyProductItemPrice.getPaint().setFakeBoldText(true);
            holder.tvPointAmount.getPaint().setFakeBoldText(true);
            holder.tvAdd.getPaint().setFakeBoldText(true);
            // goodsType 3: points goods
            if (itemData.getGoodsType() == 3) {
                holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
                // A non-zero point amount is shown as points. If pointValue is also present, it
                // must be numeric text for parseFloat, and when it is above 0 it is added as a
                // cash price, for example 100 points plus ¥5.00.
                if (goods.getPointAmount() != 0) {
                    holder.tvPointAmount.setVisibility(View.VISIBLE);
                    holder.tvPointAmount.setText(goods.getPointAmount() + "积分");
                    if (!TextUtils.isEmpty(goods.getPointValue()) && Float.parseFloat(goods.getPointValue()) > 0) {
                        holder.llPrice.setVisibility(View.VISIBLE);
                        holder.tvAdd.setVisibility(View.VISIBLE);
                        holder.tvClassifyProductItemPrice.setText("¥" + goods.getPointValue());
                    } else {
                        holder.llPrice.setVisibility(View.GONE);
                        holder.tvAdd.setVisibility(View.GONE);
                    }
                } else {
                    // With no point amount, the points view is reused to show a text message, and
                    // the price row is hidden.
                    holder.tvPointAmount.setVisibility(View.VISIBLE);
                    holder.llPrice.setVisibility(View.GONE);
                    holder.tvAdd.setVisibility(View.GONE);
                    holder.tvPointAmount.setText("暂无价格");
                }
            } else {
                // Other goods types show the sale price. The old price gets a strikethrough and
                // appears only when it differs from the sale price under equals, for example ¥8
                // shown next to ¥10 struck through.
                holder.llPrice.setVisibility(View.VISIBLE);
                holder.tvAdd.setVisibility(View.GONE);
                holder.tvPointAmount.setVisibility(View.GONE);
                holder.tvClassifyProductItemPrice.setText("¥" + goods.getSalePrice());
                // ORing in the flag is harmless when it is already set from an earlier bind of
                // this recycled view.
                holder.tvClassifyProductItemPriceOld.setPaintFlags(holder.tvClassifyProductItemPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (!goods.getSalePrice().equals(goods.getPrice())) {
                    holder.tvClassifyProductItemPriceOld.setVisibility(View.VISIBLE);
                    holder.tvClassifyProductItemPriceOld.setText("¥" + goods.getPrice());
                } else {
                    holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
                }
            }
        } else {
            // While details load, every tag and price view is hidden, so a recycled holder cannot
            // show another item's data.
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
        }
            // The listener reads the item when it is clicked, not when it is bound, so it sees
            // product info that arrived after this bind.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemData.getProductInfo() != null) {
                        // The delivery tag maps to the appoint_type extra. Any other tag leaves it
                        // empty.
                        String appointType = "";
                        if ("CITY_DELIVERY".equals(itemData.getProductInfo().getGoods().getAppointTag())) {
                            appointType = "cityDistribution";
                        } else if ("FAST_DELIVERY".equals(itemData.getProductInfo().getGoods().getAppointTag())) {
                            appointType = "velocity";
                        }
                        String shopCode = itemData.getProductInfo().getProductShop().getShopCode();
                        String spuCode = itemData.getProductInfo().getProduct().getSpuCode();
                        // Only goods types 0 and 3 open the detail screen, and type 3 also passes
                        // goodsType=true. A click on any other type does nothing.
                        switch (itemData.getGoodsType()) {
                            case 0:
                                context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                                        .putExtra("appoint_type", appointType)
                                        .putExtra("productId", spuCode)
                                        .putExtra("shareUserId", shopCode));
                                break;
                            case 3:
                                context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                                        .putExtra("goodsType", true)
                                        .putExtra("appoint_type", appointType)
                                        .putExtra("productId", spuCode)
                                        .putExtra("shareUserId", shopCode));
                                break;
                        }
                    } else {
                        ToastUtil.showToast("正在获取商品信息");
                    }
                }
            });
            // Adding to the cart needs the goods and product ids, so it waits until product info
            // has loaded.
            holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemData.getProductInfo() != null) {
                        addShoppingCart(itemData);
                    } else {
                        ToastUtil.showToast("正在获取商品信息");
                    }

                }
            });
    }

    /**
     * Always adds one unit. When the user is logged out it opens the login screen, and when
     * isBindCard reports false it stops without sending a request.
     */
    private void addShoppingCart(NewMarketPresaleGoodsDatas datas) {
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        // The request body is a JSON map. point_tag is included only for goods type 3 and is left
        // out otherwise.
        Map<String, Object> params = new HashMap<>();
        if (datas.getGoodsType() == 3) {
            params.put("point_tag", true);
        }
        params.put("goods_id", datas.getProductInfo().getGoods().getGoodsId());
        params.put("number", 1);
        params.put("product_id", datas.getProductInfo().getProduct().getProductId());

        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // On a 200 state code, the string event lets subscribers refresh the cart. Any
                // other code shows the server's message, or a fixed text if there is none.
                if (200 == data.getState_code()) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        ToastUtil.showToast(data.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                // Called when the request itself fails, as opposed to the server returning an
                // error code.
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    /**
     * Looks up one item's product details by its spu code and the shop the user entered. The
     * result is written into the item passed in, so the row bound to that item picks it up on the
     * next bind.
     */
    private void processGetProductDetail(final NewMarketPresaleGoodsDatas goodsData) {
        String saleShopId = BaseApplication.getInstance().fetchEnterShopId();
        String productSpuCode = goodsData.getSpu_code();
        CrvHttpParams params = new CrvHttpParams();
        // shopCode repeats the shop id also passed as saleShopId, and appointTag repeats the value
        // sent as appointType.
        params.put("shopCode", BaseApplication.getInstance().fetchEnterShopId());
        params.put("cityId", BaseApplication.getInstance().fetchEnterShopCityId());
        params.put("appointType", BaseApplication.getInstance().fetchEnterShopAppointType());
        params.put("longitude", BaseApplication.getInstance().fetchEnterShopLongitude());
        params.put("latitude", BaseApplication.getInstance().fetchEnterShopLatitude());
        params.put("appointTag", BaseApplication.getInstance().fetchEnterShopAppointType());
        params.put("pointTag", true);
        ServiceManger.getInstance().getProductDetail(params, saleShopId, productSpuCode, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Details are stored only for a 200 response with a data body. In any other case
                // the info stays null, the row keeps showing only image and name, and the next
                // bind of that row tries again.
                if (data != null && data.getState_code() == 200) {
                    if (data.getData() != null) {
                        goodsData.setProductInfo(data.getData());
                        // This redraws every row, not just the changed one, which rebinds each
                        // visible row, and any row still without details starts another fetch.
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Returning 0 for a null list means onBindViewHolder is never called while dataList is null.
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the item views. Its fields are filled by the ViewHolder_ViewBinding class through
     * ButterKnife.bind in the constructor.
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
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_point_amount)
        TextView tvPointAmount;
        @BindView(R.id.content)
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Throws if the inflated layout lacks any of the bound ids, so every field is non-null
            // once construction finishes.
            ButterKnife.bind(this, itemView);
        }
    }

    private void processGetPresaleProductDetail(NewMarketPresaleGoodsDatas datas) {

    }

}
