/*
 * Fills RecyclerView rows with goods cards, one NewGoodsList entry per row, and turns taps into
 * cart requests or detail-page launches. onBindViewHolder reads the entry at the bound position
 * and sets, in order, image and name sizes, delivery icons, price or points, the stock overlay and
 * several promotion tags. The order matters because later blocks override visibility that earlier
 * ones set. A cart tap passes login and card checks, then sends addShoppingCart or addCar
 * depending on the goods type, and reports results by toast and EventBus string events. The list
 * field is the shared state: the item methods mutate it in place and then notify the whole data
 * set.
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
 * Uses one view type. Every row is inflated from item_market_point_goods and filled by
 * onBindViewHolder, which reads all of its data from list by adapter position.
 */
public class NewHomeGoodsAdapter extends RecyclerView.Adapter<NewHomeGoodsAdapter.PointGoodsViewHolder> {
    /**
     * Used for inflation, Glide loads, resource lookups, login and card checks, and every
     * startActivity call in the adapter.
     */
    private Context context;
    /**
     * Backing data for all methods. clearAllItem, addAllItem and setAllItem change it in place.
     * Each entry's type decides the price display, the click target and which cart request is
     * sent.
     */
    private List<NewFloorListBean.NewGoodsList> list;

    /**
     * Accepts a raw List and substitutes an empty ArrayList for null, so the mutating methods have
     * a list to work on. The elements are read as NewGoodsList in onBindViewHolder.
     */
    public NewHomeGoodsAdapter(List allItem, Context context) {
        this.list = allItem == null ? new ArrayList<NewFloorListBean.NewGoodsList>() : allItem;
        this.context = context;
    }
    /**
     * Keeps the caller's list reference itself, so the adapter and the caller see the same list.
     * The product id is not stored.
     */
    public NewHomeGoodsAdapter(Context context, List<NewFloorListBean.NewGoodsList> pointGoodsList,String productId) {
        this.context = context;
        this.list = pointGoodsList;
    }

    /**
     * Like the constructor above, keeps the given list reference as is. Neither the flag nor the
     * share user id is stored.
     */
    public NewHomeGoodsAdapter(Context context, List<NewFloorListBean.NewGoodsList> pointGoodsList, boolean is, String shareUserId) {
        this.context = context;
        this.list = pointGoodsList;
    }


    /**
     * Empties the backing list and redraws every row. Because the list may be the caller's own,
     * the caller's list is emptied as well.
     */
    public void clearAllItem(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the entries and refreshes the whole list with notifyDataSetChanged rather than a
     * ranged insert notification.
     */
    public void addAllItem(List allItem){
        this.list.addAll(allItem);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents by clearing first and then calling addAllItem. addAllItem issues the
     * single data-set-changed notification for both steps.
     */
    public void setAllItem(List allItem){
        this.list.clear();
        addAllItem(allItem);
    }

    @Override
    public PointGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_market_point_goods, null);
        return new PointGoodsViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final PointGoodsViewHolder holder, final int position) {

        // The image's existing params are resized in place. The same params object is later given
        // to tx_tag, so both views share this size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.ivClassifyProductItem.getLayoutParams();

        // The image is square at 200/750 of the device width, and integer division truncates. For
        // example, a 1080 px screen gives 1080*200/750 = 288 px and a 720 px screen gives 192 px.
        int width = BaseApplication.getDeviceWidth()*200/750;
        int height = BaseApplication.getDeviceWidth()*200/750;

        params.width = width;
        params.height = height;
        holder.ivClassifyProductItem.setLayoutParams(params);

        //商品主图
        if (!StringUtils.isNullOrEmpty(list.get(position).getImgUrl())) {
            // Loads the main image center-cropped, then rounds it with a 4 dp corner radius
            // converted to pixels.
            Glide.with(context)
                    .load(list.get(position).getImgUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4.0F)))
                    .into(holder.ivClassifyProductItem);
        } else {
            // Clearing the Glide target cancels any load still pending from this holder's previous
            // row before the drawable is removed. This keeps a recycled row without an image
            // blank.
            Glide.clear(holder.ivClassifyProductItem);
            holder.ivClassifyProductItem.setImageDrawable(null);
        }
        //商品名称
        if (!StringUtils.isNullOrEmpty(list.get(position).getName())) {
            holder.tvClassifyProductItemName.setText(list.get(position).getName());
        } else {
            // An empty string replaces the name a recycled holder kept from its previous row.
            holder.tvClassifyProductItemName.setText("");
        }

        //商品tag
        holder.tx_tag.setLayoutParams(params);
        // Only a null tag hides the view. Any non-null value, even an empty one, goes to Glide.
        // The pre-sale and promotion-logo blocks below can still change this visibility.
        if(null != list.get(position).getTag()){
            Glide.with(context)
                    .load(list.get(position).getTag())
                    .into(holder.tx_tag);
            holder.tx_tag.setVisibility(View.VISIBLE);
        }else{
            holder.tx_tag.setVisibility(View.GONE);
        }



        RelativeLayout.LayoutParams params_name = (RelativeLayout.LayoutParams)holder.tvClassifyProductItemName.getLayoutParams();
        // The name is 190/750 of the device width, slightly narrower than the image. For a 1080 px
        // screen that is 205200/750, truncated to 273 px.
        params_name.width = BaseApplication.getDeviceWidth()*190/750;
        holder.tvClassifyProductItemName.setLayoutParams(params_name);

        // Both recognised delivery group values show tcp and tcps and differ only in the drawable
        // used. A null or any other value hides both views.
        if(list.get(position).getDisProperCheckBoxGroup() != null){
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcps.setVisibility(View.VISIBLE);
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            }else if(list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else{
                holder.tcp.setVisibility(View.GONE);
                holder.tcps.setVisibility(View.GONE);
            }
        }else{

            holder.tcp.setVisibility(View.GONE);
            holder.tcps.setVisibility(View.GONE);
        }
        //售价
        if (list.get(position).getType() == 3) {
            // Type 3 entries show points and an optional cash part instead of member and market
            // prices. Those two are hidden with INVISIBLE, which keeps their space in the layout.
            holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_amount())) {
                holder.tv_classify_product_item_point.setVisibility(View.VISIBLE);
                // The points amount is formatted by disposFloatStr, followed by a fixed suffix. A
                // null or empty amount hides the view.
                holder.tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(list.get(position).getPoint_amount()) + "积分");
            } else {
                holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            }

            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_value())) {
                // A point value that formats to exactly "0" means there is no cash part, so both
                // the cash price and its hint are hidden.
                if (ToolUtils.disposFloatStr(list.get(position).getPoint_value()).equals("0")) {
                    holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);

                } else {
                    // PriceUtil splits the formatted value into parts, and RichTextUtil joins them
                    // into one spannable for the cash price.
                    holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getPoint_value()))));
                    holder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            }
        } else {

            // For non-point goods, the three point-related views are always hidden first. Member
            // and market prices are then decided below.
            holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
            holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);

            // A null member price hides the view. Any non-null one is shown, even if empty.
            if (list.get(position).getMemberPrice() == null) {
                holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_sgjx_price.setVisibility(View.VISIBLE);
                // If building the spannable throws, a plain yen-prefixed formatted string is shown
                // instead, so the row still has a price.
                try{
                    holder.tv_sgjx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getMemberPrice()))));
                }catch (Exception e){
                    holder.tv_sgjx_price.setText("¥"+ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
                }
            }

            //商品价格
            if (!TextUtils.isEmpty(list.get(position).getMarketPrice()) && !"暂无价格".equals(list.get(position).getMarketPrice())) {
                // Both raw strings are needed to compare the member price with the market price
                // before the old price is shown.
                String price = list.get(position).getMemberPrice();
                //设置价格
                String marketPri = list.get(position).getMarketPrice();
                // Hidden by default so that a recycled row drops an old price its previous entry
                // showed. It becomes visible only when the comparison below succeeds.
                holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(marketPri)) {
                    // The market price is struck through only when both prices parse as floats
                    // and the member price is strictly lower. Equal or higher prices show no old price.
                    if (ToolUtils.isFloatStr(price) && ToolUtils.isFloatStr(marketPri) && Float.parseFloat(price) < Float.parseFloat(marketPri)) {
                        holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                        RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice()))
                                .setStrikethrough()
                                .into(holder.tv_classify_product_item_price_old);
                    }
                }
            } else {
                holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
            }
        }



        // A new listener replaces the previous one on each bind. Each tap re-reads the entry at
        // the position this row was bound with.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("点击加入购物车");

                // When the user is not logged in, MemberUtils opens the login screen and the tap
                // stops there, with no card check and no request.
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(context);
                    return;
                }

                //用户未绑卡则返回
                if (!MemberUtils.isBindCard(context)) {
                    Log.i("用户没绑卡");
                    return;
                }

                // Types 0 and 3 go through addShoppingCart, which flags points goods. Every other
                // type goes through addCar, which is keyed by activity id. Both methods repeat the
                // login and card checks.
                if (list.get(position).getType() == 0 ||list.get(position).getType() == 3) {
                    addShoppingCart(list.get(position));
                }else{
                    addCar(list.get(position));
                }
            }
        });

        //商品选项
        holder.rl_classify_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 3 open the same detail activity, passing the delivery group, the SPU
                // code as productId and the shop code as shareUserId. Type 3 also passes goodsType
                // true. Any other type opens the pre-sale detail page with only the activity id.
                if(list.get(position).getType() == 0){
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup()).putExtra("productId",list.get(position).getSpuCode()).putExtra("shareUserId", list.get(position).getShopCode()));

                }else if (list.get(position).getType() == 3) {
                    //积分商品
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("goodsType", true).putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup()).putExtra("productId",list.get(position).getSpuCode()).putExtra("shareUserId", list.get(position).getShopCode()));
                }else{
                    context.startActivity(new Intent(context, NewPreProductDetailActivity.class).putExtra("activityId",list.get(position).getActivityId()));
                }
            }
        });

        //商品描述
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is shown. A null or empty list hides the tag.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }


        // The state overlay appears when the sellable count is zero or negative and is hidden for
        // any positive count.
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);

        //判断预售秒杀标签
        if(list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())){
            // A non-empty pre-sale state takes priority over the plain promotion-logo handling in
            // the else branch. The article tag is hidden first, and tx_tag and the description are
            // shown before the state decides the rest.
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);

            String state = list.get(position).getPreSaleInfo().getState();

            // State "0" and any unlisted value keep the description visible with fixed text and a
            // background. States "3" and "4" run identical steps.
            switch (state) {
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // The fixed text and color go onto a description that is hidden at first. If a
                // promotion logo exists, each of the three views is then shown only when its field
                // is non-empty, and the description text becomes the subscript.
                case "3":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if(list.get(position).getPromotionLogo() != null){
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())? View.GONE: View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())? View.GONE: View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag())? View.GONE: View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())? View.GONE: View.VISIBLE);
                        if(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())){
                            // The logo is loaded as a bitmap into tx_tag only for a non-empty URL.
                            // This replaces any image loaded from getTag above.
                            Glide.with(context)
                                    .load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap()
                                    .into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Handled exactly like state "3".
                case "4":
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if(list.get(position).getPromotionLogo() != null){
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())? View.GONE: View.VISIBLE);
                        holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())? View.GONE: View.VISIBLE);
                        holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag())? View.GONE: View.VISIBLE);
                        holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())? View.GONE: View.VISIBLE);
                        if(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())){
                            Glide.with(context)
                                    .load(list.get(position).getPromotionLogo().getLogo())
                                    .asBitmap()
                                    .into(holder.tx_tag);
                        }
                        holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                    }
                    break;
                // Any state other than "0", "3" or "4" shows the description with the on-sale text
                // and color.
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }
        }else{
            // Without pre-sale info, the promotion logo alone decides tx_tag, the description and
            // the article tag. Each view is shown only when its field is non-empty.
            if(list.get(position).getPromotionLogo() != null){
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())? View.GONE: View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())? View.GONE: View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag())? View.GONE: View.VISIBLE);
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())? View.GONE: View.VISIBLE);
                if(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())){
                    Glide.with(context)
                            .load(list.get(position).getPromotionLogo().getLogo())
                            .asBitmap()
                            .into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // With neither pre-sale info nor a promotion logo, both views are hidden,
                // including a tx_tag that getTag made visible above.
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
            }
        }

        // Runs after every branch above and sets the article tag's final visibility. The tag is
        // shown whenever the activity tag is non-null, even if empty, which can override the
        // emptiness checks made earlier.
        if(list.get(position).getPromotionLogo() != null && list.get(position).getPromotionLogo().getActivityTag() != null){
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        }else{
            holder.tx_article_tag.setVisibility(View.GONE);
        }

        //积分活动tag
        if(list.get(position).getPromotionRulesInfo() != null && list.get(position).getPromotionRulesInfo().getName()!= null){
            // The rules-info name is shown when non-null; otherwise the tag is hidden.
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());
        }else{
            holder.jf_article_tag.setVisibility(View.GONE);
        }
    }

    //按活动加购物车
    public void addCar(NewFloorListBean.NewGoodsList goods) {
        //未登录则跳转到登录页面
        if (!MemberUtils.isLogin()) {
            // Unlike the cart icon's own check, this opens LoginActivity directly.
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        //用户未绑卡则返回
        if (!MemberUtils.isBindCard(context)) {
            return;
        }

        // The request body is a JSON array holding one map, serialised with Gson. The map holds
        // the goods id, quantity 1, the activity id and settlement 0.
        List<Map<String, Object>> info = new ArrayList<>();
        Map<String, Object> select = new HashMap<>();
        select.put("goodsId", goods.getGoodsId());
        select.put("number", 1);
        select.put("activityId", goods.getActivityId());
        select.put("settlement", 0);
        info.add(select);
        // Results arrive through BaseRequestCallback. onSubscribe receives the Disposable but does
        // not keep it.
        ServiceManger.getInstance(). preAddGoods(new Gson().toJson(info), new BaseRequestCallback<CrvBaseResponseData>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // Success here means state code 0. Only then is the recommend-cart refresh event
                // posted, after the success toast.
                if (data != null && data.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                } else {
                    // The error toast prefers msg, then err_msg, then a generic server error text.
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }

                // Posted on every onSuccess, whether or not the server accepted the item, but
                // never from onFailed.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                // A request failure shows a fixed toast and posts no event.
                ToastUtil.showToast("加入购物车失败！");
            }
        });

    }

    //普通商品及积分商品加购物车
    private void addShoppingCart(NewFloorListBean.NewGoodsList goodsList) {
        // Same login and card-binding gate as addCar.
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));

            return;
        }

        //用户未绑卡则返回
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        // This request sends a single JSON object rather than an array, with snake_case keys:
        // goods_id, point_tag, number 1 and product_id.
        Map<String, Object> goods = new HashMap<>();
        goods.put("goods_id", goodsList.getGoodsId());
        // point_tag is true only for type 3 goods.
        if(goodsList.getType() == 3){
            goods.put("point_tag", true);
        }else{

            goods.put("point_tag", false);
        }
        goods.put("number", 1);
        goods.put("product_id", goodsList.getProductId());

        ServiceManger.getInstance().newAddGoods(new Gson().toJson(goods), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // This endpoint signals success with state code 200, unlike addCar, which expects
                // 0. On success only the recommend refresh event is posted.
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
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows. The three- and four-argument constructors store
        // whatever list they are given.
        return list == null ? 0 : list.size();
    }

    public class PointGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;//现金
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;//原价
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.cx_tag)
        TextView cx_tag;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;


        public PointGoodsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView here, so the fields are
            // set before onBindViewHolder first runs.
            ButterKnife.bind(this, itemView);
        }
    }


}
