/*
 * Turns a list of product search items into rows of a points-redemption grid. Each row has a
 * square image, name, tag icon, stock marker, delivery badge, up to three promotion labels, and
 * either a points price or a no-price text. setData swaps the backing list and redraws all rows.
 * onBindViewHolder resets every view from the item's product and goods parts, since rows are
 * recycled. Tapping a row opens the product detail screen. Tapping the cart icon runs
 * addShoppingCart, which checks login and card binding before sending a one-unit add request and
 * reporting the outcome by toast and event.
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
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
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

public class IntegralConsumeListAdapter extends RecyclerView.Adapter<IntegralConsumeListAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener<NewSearchProductItemData> itemClickListener;

    /**
     * Backing list; it is null until set, and getItemCount reports that as zero rows.
     */
    private List<NewSearchProductItemData> dataList = null;

    public IntegralConsumeListAdapter(Context context) {
        this.context = context;
    }


    public IntegralConsumeListAdapter(Context context, List<NewSearchProductItemData> dataList) {
        this.context = context;
        // The caller's list is held, not copied, so later changes to it show only after a notify
        // call.
        this.dataList = dataList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setData(List<NewSearchProductItemData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params the row is measured with.
        View v = LayoutInflater.from(context).inflate(R.layout.item_product_vertical_layout_three, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Expects position inside dataList and non-null product and goods on the item; nothing
        // here checks them.
        NewSearchProductItemData itemData = dataList.get(position);
        final NewProductInfoProductData product = itemData.getProduct();
        final NewProductInfoGoodsData goods = itemData.getGoods();

        ViewGroup.LayoutParams params = holder.content.getLayoutParams();
        // Row height is one image side plus 81 dp. For example, with a device width of 1080 px and
        // dip2px giving 120 for 40 and 243 for 81, the height is (1080 - 120) / 3 + 243 = 563 px.
        params.height = (int) ((BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 40)) / 3) + DisplayUtil.dip2px(context, 81);
        holder.content.setLayoutParams(params);

        // The cast requires the image's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        // The square side is a third of the width left after 40 dp, which is 320 px with the
        // numbers above. Integer division drops any remainder, so 1000 - 120 = 880 gives 293.
        lp.width = (int) (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 40)) / 3;
        lp.height = lp.width;
        holder.ivClassifyProductItem.setLayoutParams(lp);

        // Only the first image is shown; with no images the drawable is cleared so a recycled row
        // does not keep the previous item's picture.
        if (product.getImages() != null && product.getImages().size() > 0) {
            LoadImageUtil.getInstance().loadRoundImage(holder.ivClassifyProductItem, product.getImages().get(0), DisplayUtil.dip2px(context, 8));
        } else {
            holder.ivClassifyProductItem.setImageDrawable(null);
        }
        holder.tvClassifyProductItemName.setText(product.getName() + "");
        //图标
        if (product.getTagImage() != null) {
            // Both branches set visibility because a recycled holder may carry the previous row's
            // state; the same pattern holds for each view below.
            holder.tx_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(product.getTagImage()).into(holder.tx_tag);
        } else {
            holder.tx_tag.setVisibility(View.GONE);
        }
        //商品状态
        holder.productState.setVisibility(goods.getStockState() ? View.GONE : View.VISIBLE);
        //活动标签
        if (goods.getAppointTag() != null) {
            // Only the two delivery values show the badge, each with its own image; a null or any
            // other value hides it.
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

        //促销标签
        if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 0) {
            // Labels fill in order: the first tag goes here, the second to tx_article_tag and the
            // third to jf_article_tag.
            holder.cx_tag.setText(goods.getPromotionTags().get(0));
            holder.cx_tag.setVisibility(View.VISIBLE);
        } else {
            holder.cx_tag.setVisibility(View.GONE);
        }
        if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 1) {
            holder.tx_article_tag.setText(goods.getPromotionTags().get(1));
            holder.tx_article_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }

        // The third label appears only when the delivery badge is hidden, so this check must run
        // after the badge block above sets tcps. A goods with four tags and a badge shows two
        // labels.
        if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 2 && holder.tcps.getVisibility() != View.VISIBLE) {
            holder.jf_article_tag.setText(goods.getPromotionTags().get(2));
            holder.jf_article_tag.setVisibility(View.VISIBLE);
        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

        // The cart icon's look follows stock state, but its click listener below is set either
        // way.
        holder.ivClassifyProductItemCart.setBackgroundResource(goods.getStockState() ? R.mipmap.bth_jrgwc : R.mipmap.bth_bnjrgwc_w);

        //副标题 描述
        holder.tx_product_desc.setVisibility(View.GONE);
        holder.tvPointAmount.getPaint().setFakeBoldText(true);
        holder.tvAdd.getPaint().setFakeBoldText(true);
        // A nonzero point amount selects the points layout. For example, 500 points with a point
        // value of 12.5 shows 500 followed by the suffix, plus tvAdd and the price row. A value of
        // 0, or an empty one, hides the price row. A non-empty value must parse as a float, or
        // parseFloat throws.
        if (goods.getPointAmount() != 0) {
            holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
            holder.tvPointAmount.setVisibility(View.VISIBLE);
            holder.tvPointAmount.setText(goods.getPointAmount() + "积分");
            if (!TextUtils.isEmpty(goods.getPointValue()) && Float.parseFloat(goods.getPointValue()) > 0) {
                holder.llPrice.setVisibility(View.VISIBLE);
                holder.tvAdd.setVisibility(View.VISIBLE);
                holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(goods.getPointValue()))));
            } else {
                holder.llPrice.setVisibility(View.GONE);
                holder.tvAdd.setVisibility(View.GONE);
            }
        } else {
            // Zero points falls back to a fixed placeholder text with the price row and tvAdd
            // hidden.
            holder.tvPointAmount.setVisibility(View.VISIBLE);
            holder.llPrice.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.GONE);
            holder.tvPointAmount.setText("暂无价格");
            holder.tvClassifyProductItemPriceOld.setPaintFlags(holder.tvClassifyProductItemPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The old price appears with a yuan sign only when sale price and price differ;
            // getSalePrice must not return null.
            if (!goods.getSalePrice().equals(goods.getPrice())) {
                holder.tvClassifyProductItemPriceOld.setVisibility(View.VISIBLE);
                holder.tvClassifyProductItemPriceOld.setText("¥" + goods.getPrice());
            } else {
                holder.tvClassifyProductItemPriceOld.setVisibility(View.GONE);
            }
        }
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant-first equals lets a null tag fall through to the empty appoint type;
                // CITY_DELIVERY maps to cityDistribution and FAST_DELIVERY to velocity.
                String appointType = "";
                if ("CITY_DELIVERY".equals(itemData.getGoods().getAppointTag())) {
                    appointType = "cityDistribution";
                } else if ("FAST_DELIVERY".equals(itemData.getGoods().getAppointTag())) {
                    appointType = "velocity";
                }
                // The shop code is sent under the shareUserId key and the getSpuCode value under
                // productId, and goodsType is always true here; getProductShop must not return
                // null.
                String shopeCode = itemData.getProductShop().getShopCode();
                String productCode = itemData.getProduct().getSpuCode();
                context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                        .putExtra("goodsType", true)
                        .putExtra("appoint_type", appointType)
                        .putExtra("productId", productCode)
                        .putExtra("shareUserId", shopeCode));
            }
        });
        //加入购物车
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShoppingCart(itemData);
            }
        });
    }

    /**
     * Adds one unit of the item to the cart as point goods. A logged-out user is sent to the login
     * screen. An unbound card stops the method with nothing further done here. Only after both
     * checks pass is a request sent.
     */
    private void addShoppingCart(NewSearchProductItemData bean) {

        //判断是否登录
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        //判断是否绑卡
        if (!MemberUtils.isBindCard(context)) {
            return;
        }

        // Gson serialises this map into the request body with goods_id, point_tag true, number 1
        // and product_id; HashMap gives no fixed key order.
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", bean.getGoods().getGoodsId());
        map.put("point_tag", true);   //是否是积分商品
        map.put("number", 1);
        map.put("product_id", bean.getProduct().getProductId());

        ServiceManger.getInstance().newAddGoods(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData data) {

                // Only state code 200 counts as success; other codes show the server message, or a
                // fixed fallback when that message is empty.
                if (200 == data.getState_code()) {
                    // Posts a plain String event to EventBus, which reaches subscribers that
                    // accept String events.
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.showToast(data.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }

            }

            @Override
            public void onFailed(String msg) {
                // A request failure shows a fixed message; msg itself is not displayed.
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (dataList != null) {
            result = dataList.size();
        }
        return result;
    }

    /**
     * ButterKnife.bind in the constructor finds the matching binding class, which assigns these
     * package-private fields by id.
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
        /**
         * Whole-row tap target whose height onBindViewHolder sets.
         */
        @BindView(R.id.content)
        View content;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_point_amount)
        TextView tvPointAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
