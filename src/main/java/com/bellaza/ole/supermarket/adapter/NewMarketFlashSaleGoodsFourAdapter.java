/*
 * Shows a list of goods as RecyclerView rows, each with image, name, price or points, delivery
 * badge, stock mark and promotion labels, and lets the user open a detail screen or add the item
 * to the cart. onBindViewHolder reads every value from the list entry at its position and sets
 * each view on both sides of most branches, because rows are recycled. The item's type selects the
 * price display, the detail screen and which of two cart requests is sent. The cart methods check
 * login and card binding, send one item as JSON through ServiceManger, and report the outcome by
 * toast and EventBus string events.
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
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The list is stored by reference, so the caller's later changes to it show in rows only after the
 * usual RecyclerView notify calls.
 */
public class NewMarketFlashSaleGoodsFourAdapter extends RecyclerView.Adapter<NewMarketFlashSaleGoodsFourAdapter.FlashSaleGoodsViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<NewFloorListBean.NewGoodsList> list;
    private String tempId;
    private boolean isNativity = true;

    /**
     * Leaves isNativity at its default of true.
     */
    public NewMarketFlashSaleGoodsFourAdapter(Context context, List<NewFloorListBean.NewGoodsList> list) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public NewMarketFlashSaleGoodsFourAdapter(Context context, List<NewFloorListBean.NewGoodsList> list, boolean isNativity, String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's own layout_* attributes are not turned into LayoutParams;
        // the RecyclerView assigns its layout manager's defaults when the row is added.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_point_goods, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    /**
     * position is captured by the two click listeners created below, so they act on the entry that
     * sat at this position when the row was bound.
     */
    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, final int position) {
        //宽*高
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        int m = 200 * BaseApplication.getDeviceWidth() / 750;
        int n = 200 * BaseApplication.getDeviceWidth() / 750;
        mParams.width = m;
        mParams.height = n;
        holder.ivClassifyProductItem.setLayoutParams(mParams);
        // An empty URL skips the load and clears the previous bitmap of a recycled cell.
        if (!StringUtils.isNullOrEmpty(list.get(position).getImgUrl())) {
            Glide.with(context)
                    .load(list.get(position).getImgUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                    .into(holder.ivClassifyProductItem);
        } else {
            Glide.clear(holder.ivClassifyProductItem);
            holder.ivClassifyProductItem.setImageDrawable(null);
        }

        // A null or empty name clears the text, so a recycled row doesn't keep the previous item's
        // name.
        if (!StringUtils.isNullOrEmpty(list.get(position).getName())) {
            holder.tvClassifyProductItemName.setText(list.get(position).getName());
        } else {
            holder.tvClassifyProductItemName.setText("");
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvClassifyProductItemName.getLayoutParams();
        // 190/750 of the device width, truncated by integer division: 1080 gives 205200/750 = 273
        // px, a little narrower than the 288 px image.
        int OneCentWidth = 190 * BaseApplication.getDeviceWidth() / 750;
        layoutParams.width = OneCentWidth;
        holder.tvClassifyProductItemName.setLayoutParams(layoutParams);
        // Delivery badge: "velocity" and "cityDistribution" each show the container and set their
        // own drawable. Any other value, or null, hides both with INVISIBLE, which keeps their
        // space in the layout.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcps.setVisibility(View.VISIBLE);
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.INVISIBLE);
                holder.tcps.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tcp.setVisibility(View.INVISIBLE);
            holder.tcps.setVisibility(View.INVISIBLE);
        }

        // Type 3 shows a points price. The member price and strikethrough are hidden, the points
        // amount gets the 积分 suffix, and the point value shows with its hint unless the formatted
        // value is exactly "0".
        if (list.get(position).getType() == 3) {
            holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_amount())) {
                holder.tv_classify_product_item_point.setVisibility(View.VISIBLE);
                holder.tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(list.get(position).getPoint_amount()) + "积分");
            } else {
                holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_value())) {
                if (ToolUtils.disposFloatStr(list.get(position).getPoint_value()).equals("0")) {
                    holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(
                            PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getPoint_value()))));
                    holder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            // Every other type hides the points views and shows the member price in tv_sgjx_price
            // whenever it is non-null.
            holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
            holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            if (list.get(position).getMemberPrice() == null) {
                holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_sgjx_price.setVisibility(View.VISIBLE);
                // If building the styled price throws, the member price still appears as plain
                // text prefixed with ¥.
                try {
                    holder.tv_sgjx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getMemberPrice()))));
                } catch (Exception e) {
                    holder.tv_sgjx_price.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
                }
            }
            // Before any comparison, the market price must be non-empty and must not be the
            // placeholder text "暂无价格".
            if (!TextUtils.isEmpty(list.get(position).getMarketPrice()) && !"暂无价格".equals(list.get(position).getMarketPrice())) {
                String memberPriceTemp = list.get(position).getMemberPrice();
                String marketPriceTemp = list.get(position).getMarketPrice();
                // The strikethrough price appears only when both prices parse as floats and the
                // member price is strictly lower than the market price. For example, member 8.8 and market 9.9
                // shows "¥9.9" struck through.
                if (!TextUtils.isEmpty(memberPriceTemp) && !TextUtils.isEmpty(marketPriceTemp)
                        && ToolUtils.isFloatStr(memberPriceTemp) && ToolUtils.isFloatStr(marketPriceTemp)
                        && Float.parseFloat(memberPriceTemp) < Float.parseFloat(marketPriceTemp)) {
                    holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice())).setStrikethrough().into(holder.tv_classify_product_item_price_old);
                } else {
                    holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
            }
        }
        // A new listener is set on each bind, replacing the one from the row's previous item. A
        // logged-out user is passed to MemberUtils.pushLoginVc, and a user without a bound card
        // stops with only a log line. Types 0 and 3 go to addShoppingCart; every other type goes
        // to addCar.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("点击加入购物车");
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(context);
                } else {
                    if (!MemberUtils.isBindCard(context)) {
                        Log.i("用户没绑卡");
                        return;
                    }
                    if (list.get(position).getType() == 0
                            || list.get(position).getType() == 3) {
                        addShoppingCart(list.get(position));
                    } else {
                        addCar(list.get(position));
                    }
                }
            }
        });
        // Types 0 and 3 open the same detail screen with the spu code as productId and the shop
        // code as shareUserId, and type 3 also sets goodsType to true. Any other type opens the
        // pre-sale screen keyed only by activityId.
        holder.rl_classify_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getType() == 0) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                            .putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup())
                            .putExtra("productId", list.get(position).getSpuCode())
                            .putExtra("shareUserId", list.get(position).getShopCode()));
                } else if (list.get(position).getType() == 3) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                            .putExtra("goodsType", true)
                            .putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup())
                            .putExtra("productId", list.get(position).getSpuCode())
                            .putExtra("shareUserId", list.get(position).getShopCode()));
                } else {
                    //预售
                    context.startActivity(new Intent(context, NewPreProductDetailActivity.class)
                            .putExtra("activityId", list.get(position).getActivityId()));
                }
            }
        });
        // Only the first promotion rule name is shown; GONE frees the tag's space when the list is
        // null or empty.
        if (list.get(position).getPromotionRuleNameList() != null &&
                list.get(position).getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        //库存状态
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);
        // A non-empty pre-sale state takes over tx_tag and tx_product_desc. "0" and any unlisted
        // state show fixed text, while "3" and "4" hide both and then let the promotion logo, if
        // present, set them the same way the else branch does.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    // State "0" uses a shape drawable as background, while the other states use a
                    // plain color.
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                case "3":
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        //脚标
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
            // Without pre-sale data, each promotion-logo view is shown only when its own field is
            // non-empty, and the logo image is loaded only when its URL is non-empty.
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
        }
        //营销标签
        if (list.get(position).getPromotionLogo() != null && list.get(position).getPromotionLogo().getActivityTag() != null) {
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        } else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }
        //积分营销标签
        if (list.get(position).getPromotionRulesInfo() != null && list.get(position).getPromotionRulesInfo().getName() != null) {
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());
        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }
        // Also runs last for tx_tag: a non-null tag loads that image into tx_tag after any
        // promotion logo requested above, and a null tag hides tx_tag even if a logo was loaded.
        if (list.get(position).getTag() != null) {
            Glide.with(context).load(list.get(position).getTag()).into(holder.tx_tag);
            holder.tx_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tx_tag.setVisibility(View.GONE);
        }
    }

    /**
     * 通过 preAddGoods 加入购物车
     */
    public void addCar(NewFloorListBean.NewGoodsList bean) {
        // Checks login and card itself, so the checks also hold for callers other than the row's
        // click handler. A logged-out user here goes straight to LoginActivity.
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        // preAddGoods receives a JSON array holding one map: the goods id, quantity 1, the
        // activity id and settlement 0.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", bean.getGoodsId());
        map.put("number", 1);
        map.put("activityId", bean.getActivityId());
        map.put("settlement", 0);
        list.add(map);
        ServiceManger.getInstance().preAddGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // Success means a non-null response with state code 0. On failure the toast text
                // falls back from msg to err_msg to a fixed server-error text.
                if (data != null && 0 == data.getStateCode()) {
                    ToastUtil.showToast(R.string.add_car_success);
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
                // Posted after every response that reaches onSuccess, whether the add succeeded or
                // not; onFailed only shows a toast and posts no event.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFailed(String s) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * 添加购物车
     */
    private void addShoppingCart(NewFloorListBean.NewGoodsList bean) {
        // Same login and card checks as addCar, with a logged-out user sent directly to
        // LoginActivity.
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        // newAddGoods receives one JSON object, not an array: goods_id, quantity 1, product_id,
        // and point_tag, which is true only for type 3 goods.
        Map<String, Object> mpams = new HashMap<>();
        mpams.put("goods_id", bean.getGoodsId());
        mpams.put("number", 1);
        if (bean.getType() == 3) {
            mpams.put("point_tag", true);
        } else {
            mpams.put("point_tag", false);
        }
        mpams.put("product_id", bean.getProductId());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(mpams), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Unlike addCar, success here is state code 200, and only the recommend-refresh
                // event is posted.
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
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFailed(String s) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Inner, non-static class; its package-private fields are written by the generated
     * _ViewBinding class in the same package.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.cx_tag)
        TextView cx_tag;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // Finds the matching _ViewBinding class for this holder and runs its constructor,
            // which fills every field above from itemView or throws if an id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
