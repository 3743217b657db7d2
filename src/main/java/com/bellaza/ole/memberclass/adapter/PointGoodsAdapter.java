/*
 * Shows a list of products as cards in a RecyclerView and handles taps on them. For each position,
 * onBindViewHolder sizes the image and name from the device width, loads the picture and chooses
 * the price display by product type: type 3 shows points, other types show a member price and a
 * struck-through market price. It then chooses the delivery badge and the presale and promotion
 * tags. Tapping the cart icon adds the item through one of two service calls chosen by type;
 * tapping the row opens a detail screen. Both add-to-cart paths report their result with toasts
 * and broadcast string events over EventBus.
 */
package com.bellaza.ole.memberclass.adapter;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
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
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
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

public class PointGoodsAdapter extends RecyclerView.Adapter<PointGoodsAdapter.PointGoodsViewHolder> {

    private Context context;
    /**
     * Rows read this list by adapter position. The reference passed by the caller is kept as is,
     * so the caller and the adapter share one list, and the mutating methods below change the
     * caller's list too.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;

    /**
     * Takes a raw List. A null list is replaced with an empty ArrayList, so the clear and add
     * methods work on an adapter built this way.
     */
    public PointGoodsAdapter(List list, Context context) {

        if(list == null){

            list = new ArrayList();
        }
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the list as given, without the null check of the first constructor; getItemCount
     * still reports 0 for a null list.
     */
    public PointGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list,String class_goods) {
        this.context = context;
        this.list = list;

    }

    public PointGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, boolean type, String class_goods) {
        this.context = context;
        this.list = list;

    }

    /**
     * Empties the shared list in place, so the caller's list is emptied as well, then redraws
     * every row.
     */
    public void clearAllItem() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes a raw List, so its elements are only cast to ProductBean when a row is bound; an
     * element of another type fails with a ClassCastException at that point.
     */
    public void addAllItem(List list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears first and then delegates to addAllItem, so the rows are refreshed once, after the new
     * items are in place.
     */
    public void setAllItem(List list) {
        this.list.clear();
        addAllItem(list);
    }
    @Override
    public PointGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes of the item layout's root are
        // not applied; the sizes that matter are set in code in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_point_goods, null);
        return new PointGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointGoodsViewHolder holder, int position) {

        // The image is made square, with each side 200/750 of the device width in integer
        // arithmetic; on a 1080 px wide device that is 1080 * 200 / 750 = 288 px.
        RelativeLayout.LayoutParams headLayout = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        int headImageSize = BaseApplication.getDeviceWidth() * 200 / 750;
        int headImageSize1 = BaseApplication.getDeviceWidth() * 200 / 750;

        headLayout.width = headImageSize;
        headLayout.height = headImageSize1;
        holder.ivClassifyProductItem.setLayoutParams(headLayout);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvClassifyProductItemName.getLayoutParams();
        // The name is given 190/750 of the device width; on 1080 px this is 205200 / 750 = 273 px
        // after integer division.
        int w480 = BaseApplication.getDeviceWidth() * 190 / 750;

        layoutParams.width = w480;
        holder.tvClassifyProductItemName.setLayoutParams(layoutParams);
        // The image is loaded only for a non-empty URL, center-cropped and then given 4 dp rounded
        // corners. With no URL, the view keeps whatever it showed before.
        if (!StringUtils.isNullOrEmpty(list.get(position).getImgUrl())) {
            Glide.with(context)
                    .load(list.get(position).getImgUrl())

                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4.0F))
                    })
                    .into(holder.ivClassifyProductItem);
        }
        // The sold-out overlay shows when the sellable count is zero or below, for example 0 or
        // -1, and is hidden for 1 or more.
        if (list.get(position).getSellableCount() <= 0) {
            holder.product_state.setVisibility(View.VISIBLE);
        } else {
            holder.product_state.setVisibility(View.GONE);
        }
        if (!StringUtils.isNullOrEmpty(list.get(position).getName())) {
            holder.tvClassifyProductItemName.setText(list.get(position).getName());
        } else {
            holder.tvClassifyProductItemName.setText("");
        }
        // The delivery badge container and its icon are shown together for "velocity" or
        // "cityDistribution", each with its own drawable. Any other value, or null, hides both.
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
                holder.tcp.setVisibility(View.GONE);
                holder.tcps.setVisibility(View.GONE);
            }
        } else {
            holder.tcp.setVisibility(View.GONE);
            holder.tcps.setVisibility(View.GONE);
        }
        // Type 3 is the points branch. The member price and the market price are hidden, and the
        // points amount is formatted by disposFloatStr with "积分" appended. INVISIBLE, rather than
        // GONE, keeps the row's space when a value is absent.
        if (list.get(position).getType() == 3) {
            holder.tv_sgjx_price.setVisibility(View.GONE);

            holder.tv_classify_product_item_price_old.setVisibility(View.GONE);


            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_amount())) {
                holder.tv_classify_product_item_point.setVisibility(View.VISIBLE);
                holder.tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(list.get(position).getPoint_amount()) + "积分");
            } else {
                holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            }

            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_value())) {
                // The point value and its hint are hidden only when the formatted string equals
                // "0" exactly; any other formatted value is shown.
                if (ToolUtils.disposFloatStr(list.get(position).getPoint_value()).equals("0")) {
                    holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(list.get(position).getPoint_value()))));
                    holder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            // In the non-points branch the three points views are made invisible first, so a
            // recycled row never keeps points text.
            holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
            holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            // Only a null member price hides the view; an empty string is not null and still goes
            // on to formatting.
            if (list.get(position).getMemberPrice() == null) {
                holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_sgjx_price.setVisibility(View.VISIBLE);

                // If building the rich-text price throws, the price falls back to plain text: "¥"
                // followed by the formatted member price.
                try {
                    holder.tv_sgjx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getMemberPrice()))));
                } catch (Exception e) {
                    holder.tv_sgjx_price.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
                }

            }
            // The struck-through market price is skipped when it is empty or the "no price" text.
            // It is shown only when both prices are numeric and the member price is the lower.
            // It is hidden first and shown again only when the member price is lower.
            if (TextUtils.isEmpty(list.get(position).getMarketPrice()) || "暂无价格".equals(list.get(position).getMarketPrice())) {
                holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
            } else {
                // 只有会员价小于市场价才显示原价
                holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
                // For example, member "89" and market "99" show a struck-through "¥" followed by
                // the formatted 99. Equal prices such as "99" and "99" keep it hidden, since the
                // member price must be strictly lower. A value that isn't numeric also keeps it
                // hidden, before any parse is tried.
                String memberPrice = list.get(position).getMemberPrice();
                String marketPrice = list.get(position).getMarketPrice();
                if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice)) {
                    if (ToolUtils.isFloatStr(memberPrice)&&ToolUtils.isFloatStr(marketPrice)&&Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                        holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                        RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice())).setStrikethrough().into(holder.tv_classify_product_item_price_old);
                    }
                }

            }
        }


        // A new listener is attached on each bind and captures this bind's position. A user who
        // isn't logged in is sent to the login screen through MemberUtils.pushLoginVc; without a
        // bound card it only logs and stops. Types 0 and 3 go to addShoppingCart and every other
        // type goes to addCar, each of which checks login and card again.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("点击加入购物车");
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(context);
                    return;
                }
                if (!MemberUtils.isBindCard(context)) {
                    Log.i("用户没绑卡");
                    return;
                }
                if (list.get(position).getType() == 0 || list.get(position).getType() == 3) {
                    addShoppingCart(list.get(position));
                } else {
                    addCar(list.get(position));
                }
            }
        });
        // Routing by type: 0 opens NewOtherProductDetailActivity with the delivery value, the SPU
        // code as productId and the shop code as shareUserId. Type 3 opens the same screen with
        // goodsType set to true. Every other type opens NewPreProductDetailActivity with only the
        // activity id.
        holder.rl_classify_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getType() == 0) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup()).putExtra("productId", list.get(position).getSpuCode()).putExtra("shareUserId", list.get(position).getShopCode()));
                } else if (list.get(position).getType() == 3) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("goodsType", true).putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup()).putExtra("productId", list.get(position).getSpuCode()).putExtra("shareUserId", list.get(position).getShopCode()));
                } else {
                    context.startActivity(new Intent(context, NewPreProductDetailActivity.class).putExtra("activityId", list.get(position).getActivityId()));
                }
            }
        });

        // 标签显示逻辑
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is shown; a null or empty list hides the tag but
            // keeps its space.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else holder.tvTag.setVisibility(View.INVISIBLE);


        // 商品预售
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            // With a presale state set, the article tag is hidden and the image tag and
            // description are shown before the switch picks the text.
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0"://预售未开始
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States "3" and "4" run identical code. They hide the tag and description and set
                // the ended text. When a promotion logo exists, the tag and the texts then follow
                // its logo, subscript and activity tag, and the subscript replaces the ended text.
                case "3":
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
                // Any other non-empty state, such as "1", is shown as an ongoing presale.
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        } else {
            // Without presale info, the promotion logo alone drives the three tag views, each
            // shown only when its string is non-empty. When there is no logo object, the views
            // keep whatever state they had.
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

        // This runs after the branches above and overrides tx_article_tag. It checks only for
        // null, so an empty activity tag that was hidden above becomes visible here with empty
        // text.
        if (list.get(position).getPromotionLogo() != null && list.get(position).getPromotionLogo().getActivityTag() != null) {
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        } else holder.tx_article_tag.setVisibility(View.GONE);


        // The points-rule tag is shown whenever the rules info and its name are non-null, and is
        // removed from the layout otherwise.
        if (list.get(position).getPromotionRulesInfo() != null && list.get(position).getPromotionRulesInfo().getName() != null) {
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());
        } else holder.jf_article_tag.setVisibility(View.GONE);


        // 修改标签大小
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.tx_tag.getLayoutParams();
        // The tag image is resized to the same square as the product image, for example 288 by 288
        // px on a 1080 px wide device.
        int headImageS = BaseApplication.getDeviceWidth() * 200 / 750;
        int headImageS1 = BaseApplication.getDeviceWidth() * 200 / 750;
        layoutParams2.width = headImageS;
        layoutParams2.height = headImageS1;
        holder.tx_tag.setLayoutParams(layoutParams2);


        // This is the last step, so tx_tag visibility depends only on getTag. When it is null the
        // view is hidden, even if a promotion logo was loaded into it above.
        if (list.get(position).getTag() != null) {
            Glide.with(context).load(list.get(position).getTag()).into(holder.tx_tag);
            holder.tx_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tx_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one unit of a presale item, identified by goods id and activity id. Without login it
     * starts LoginActivity directly; without a bound card it returns without any message.
     */
    public void addCar(MarketIndexDataResopnse.ProductBean productBean) {
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if (!MemberUtils.isBindCard(context)) {
            return;
        } else {
            // The bare braces only limit the scope of the map; the request body is a list holding
            // exactly one item map.
            List<Map<String, Object>> map_list = new ArrayList<>();
            {
                Map<String, Object> map = new HashMap<>();
                {
                    map.put("goodsId", productBean.getGoodsId());
                    map.put("number", 1);
                    map.put("activityId", productBean.getActivityId());
                    map.put("settlement", 0);
                }
                map_list.add(map);
            }
            // Gson turns the list into a JSON array holding one object. Because the map is a
            // HashMap, the order of its keys in the JSON is not fixed.
            ServiceManger.getInstance().preAddGoods(new Gson().toJson(map_list), new BaseRequestCallback<CrvBaseResponseData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(CrvBaseResponseData data) {


                    // This endpoint counts stateCode 0 as success, unlike newAddGoods below, which
                    // expects 200.
                    if (data != null && data.getStateCode() == 0) {
                        ToastUtil.showToast(R.string.add_car_success);
                        EventBus.getDefault().post("addCarSuccess");
                        EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    } else {
                        // The error text falls back in order: the response's msg, then its
                        // err_msg, then a generic server-error toast.
                        if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            ToastUtil.showToast(data.getMsg());
                        } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                            ToastUtil.showToast(data.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                    // The cart refresh event is posted after every response that reaches
                    // onSuccess, whether the add succeeded or not; it is not posted from onFailed.
                    EventBus.getDefault().post("event_refresh_cart");
                }

                @Override
                public void onFailed(String msg) {
                    // The failure message from the service is ignored, and a fixed toast is shown
                    // instead.
                    ToastUtil.showToast("加入购物车失败！");
                }
            });
        }
    }

    /**
     * Adds one unit of a regular (type 0) or points (type 3) item. The body is a single JSON
     * object, not an array. point_tag is true only for type 3, and product_id carries the item's
     * product id.
     */
    private void addShoppingCart(MarketIndexDataResopnse.ProductBean productInfoBean) {

        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));

        } else if (!MemberUtils.isBindCard(context)) {
            return;
        } else {
            Map<String, Object> map = new HashMap<>();


            {
                //商品id
                map.put("goods_id", productInfoBean.getGoodsId());
                //是否积分商品
                if (productInfoBean.getType() == 3) {
                    map.put("point_tag", true);
                } else {
                    map.put("point_tag", false);
                }
                //数量
                map.put("number", 1);
                //商品货品id，商品规格id
                map.put("product_id", productInfoBean.getProductId());
            }
            ServiceManger.getInstance().newAddGoods(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(NewProductInfoResponseData data) {
                    // Success here is state code 200; any other code shows the response message,
                    // or a generic server-error toast when it is empty.
                    if (200 == data.getState_code()) {
                        EventBus.getDefault().post("addCarSuccess");

                        EventBus.getDefault().post("event_refresh_cart_by_recommend");
                        ToastUtil.showToast(R.string.add_car_success);
                    } else {
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ToastUtil.showToast(data.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                    // As in addCar, the cart refresh event follows every onSuccess, including
                    // rejected adds.
                    EventBus.getDefault().post("event_refresh_cart");
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtil.showToast("加入购物车失败！");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list, which the second and third constructors allow, gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only ever reused for the same
        // position and every row inflates its own view.
        return position;
    }


    /**
     * Its fields are filled in the constructor through ButterKnife and left package-private, so
     * the binding class can assign them directly.
     */
    public class PointGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;//商品实际价格

        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;//积分


        /**
         * Shown and hidden together with tvClassifyProductItemPrice in the points branch.
         */
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;//商品图片
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;//商品名称
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;//积分价格
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;//原价
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;// 添加购物车

        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;

        @BindView(R.id.product_state)
        ImageView product_state;//商品售罄状态（库存小于1）
        @BindView(R.id.tx_tag)
        ImageView tx_tag;//商品活动类型图
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;

        @BindView(R.id.tv_tag)
        TextView tvTag;//商品活动类型

        /**
         * tcp holds the delivery badge and tcps is its icon; onBindViewHolder always toggles the
         * two together.
         */
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        /**
         * Shows the promotion rules name and is removed from the layout when there is no name.
         */
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;

        @BindView(R.id.cx_tag)
        TextView cx_tag;


        public PointGoodsViewHolder(View itemView) {
            super(itemView);
            // This binds every @BindView field above, and fails at once if the inflated row lacks
            // any of those ids.
            ButterKnife.bind(this, itemView);

        }
    }
}
