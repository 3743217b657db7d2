/*
 * Binds a list of goods to RecyclerView rows built from one item layout, and sends cart requests
 * for those goods. onBindViewHolder sizes the image from the device width and loads images through
 * Glide. It then picks the price display by goods type (type 3 shows point prices, the rest show
 * member and market prices), and sets the delivery, presale, promotion and sold-out markers. The
 * cart icon checks login and card binding, then sends type 0 and 3 to addShoppingCart
 * (newAddGoods) and other types to addCar (preAddGoods). Both post EventBus string events so cart
 * screens refresh. A row tap opens a detail screen chosen by type.
 */
package com.bellaza.ole.supermarket.adapter;

import android.annotation.SuppressLint;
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
 * Holds the caller's context and list by reference, and every bind reads list.get(position) again,
 * so the list must not be null or shorter than getItemCount when rows bind.
 */
public class NewMarketFlashSaleGoodsThreeAdapter extends RecyclerView.Adapter<NewMarketFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder> {

    private Context context;
    private List<NewFloorListBean.NewGoodsList> list;
    private boolean isNativity = true;
    private String tempId;


    /**
     * Leaves isNativity at true and tempId at null. The four-argument form sets both.
     */
    public NewMarketFlashSaleGoodsThreeAdapter(Context context, List<NewFloorListBean.NewGoodsList> list) {
        this.context = context;
        this.list = list;
    }

    public NewMarketFlashSaleGoodsThreeAdapter(Context context, List<NewFloorListBean.NewGoodsList> list, boolean isNativity, String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    //创建ViewHolder
    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_point_goods, null);
        FlashSaleGoodsViewHolder holder = new FlashSaleGoodsViewHolder(view);

        return holder;
    }

    /**
     * 通过 preAddGoods 加入购物车
     *
     * @param goodsList
     */
    public void addCar(final NewFloorListBean.NewGoodsList goodsList) {
        //查看用户是否登录
        if (!MemberUtils.isLogin()) {
            // A logged-out user is sent to the login screen, and no request is made.
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        //查看是否绑卡
        if (!MemberUtils.isBindCard(context)) {
            // Stops silently when isBindCard is false. Whatever prompt the user sees comes from
            // isBindCard.
            return;
        }

        // Builds a JSON array with one object, e.g.
        // [{"goodsId":…,"number":1,"activityId":…,"settlement":0}]. The quantity is always 1.
        List<Map<String, Object>> goodsLists = new ArrayList<>();
        Map<String, Object> goodsTemp = new HashMap<>();
        goodsTemp.put("goodsId", goodsList.getGoodsId());
        goodsTemp.put("number", 1);
        goodsTemp.put("activityId", goodsList.getActivityId());
        goodsTemp.put("settlement", 0);
        goodsLists.add(goodsTemp);

        ServiceManger.getInstance().preAddGoods(new Gson().toJson(goodsLists), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData crvBaseResponseData) {

                // Here a stateCode of 0 means success. For any other code the toast shows msg if
                // it has text, otherwise err_msg, otherwise a fixed server-error text.
                if (crvBaseResponseData != null && crvBaseResponseData.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                } else if (crvBaseResponseData != null && !TextUtils.isEmpty(crvBaseResponseData.getMsg())) {
                    ToastUtil.showToast(crvBaseResponseData.getMsg());
                } else if (crvBaseResponseData != null && !TextUtils.isEmpty(crvBaseResponseData.getErr_msg())) {
                    ToastUtil.showToast(crvBaseResponseData.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // Posted after every response that reaches onSuccess, whether or not it succeeded.
                // The failure path below posts nothing.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                // The failure text from the callback is not shown; the toast is always the same
                // fixed message.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * 商品加入购物车
     *
     * @param goodsList
     */
    private void addShoppingCart(final NewFloorListBean.NewGoodsList goodsList) {
        //查看用户是否登录
        if (!MemberUtils.isLogin()) {
            // Same gate as in addCar, so a direct call is also guarded.
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        //查看是否绑卡
        if (!MemberUtils.isBindCard(context)) {
            return;
        }

        // Sends a single JSON object, not an array, and uses snake_case keys (goods_id,
        // product_id), unlike the camelCase keys in addCar.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goods_id", goodsList.getGoodsId());
        map.put("number", 1);
        // Only type 3 goods are flagged with point_tag true.
        if (goodsList.getType() == 3) {
            map.put("point_tag", true);
        } else {
            map.put("point_tag", false);
        }
        map.put("product_id",goodsList.getProductId());


        ServiceManger.getInstance().newAddGoods(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData responseData) {
                // This endpoint reports success as state_code 200, not 0. Only success posts
                // event_refresh_cart_by_recommend, and no path here posts event_refresh_cart.
                if (200 == responseData.getState_code()) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(responseData.getMessage())) {
                    ToastUtil.showToast(responseData.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        RelativeLayout.LayoutParams rptx_tag = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        // The image is a square at 200/750 of the device width, using integer division. For a
        // width of 1080, 1080*200/750 = 288 px for both sides.
        rptx_tag.width = BaseApplication.getDeviceWidth() * 200 / 750;
        rptx_tag.height = BaseApplication.getDeviceWidth() * 200 / 750;
        holder.ivClassifyProductItem.setLayoutParams(rptx_tag);

        //加载图像
        if (!StringUtils.isNullOrEmpty(list.get(position).getImgUrl())) {
            // Center-crops the image, then rounds the corners with a 4 dp radius converted to
            // pixels.
            Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.ivClassifyProductItem);
        } else {
            // Cancels any load still pending for a recycled holder, so an earlier row's image
            // cannot arrive later, then empties the view.
            Glide.clear(holder.ivClassifyProductItem);
            holder.ivClassifyProductItem.setImageDrawable(null);
        }

        //商品名称
        if (!StringUtils.isNullOrEmpty(list.get(position).getName())) {
            holder.tvClassifyProductItemName.setText(list.get(position).getName());
        } else {
            // Reset explicitly so a recycled row does not keep the previous item's name.
            holder.tvClassifyProductItemName.setText("");
        }

        // tx_tag gets the same LayoutParams object as the image, so the tag overlay matches its
        // 288 px size and its position rules.
        holder.tx_tag.setLayoutParams(rptx_tag);
        //标签
        if (list.get(position).getTag() != null) {
            // This visibility is provisional: the presale and promotion-logo branches below can
            // hide or reload tx_tag.
            Glide.with(context).load(list.get(position).getTag()).into(holder.tx_tag);
            holder.tx_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tx_tag.setVisibility(View.GONE);
        }


        RelativeLayout.LayoutParams newLayoutParam = (RelativeLayout.LayoutParams) holder.tvClassifyProductItemName.getLayoutParams();
        // The name width is 190/750 of the device width, truncated. For 1080, 205200/750 = 273.6
        // gives 273 px.
        newLayoutParam.width = (BaseApplication.getDeviceWidth() * 190 / 750);
        holder.tvClassifyProductItemName.setLayoutParams(newLayoutParam);


        //配送方式标签
        if (list.get(position).getDisProperCheckBoxGroup() != null){
            // Only the two literal values "velocity" and "cityDistribution" show the delivery row,
            // each with its own icon. Any other value, or null, hides both tcp and tcps.
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcps.setVisibility(View.VISIBLE);
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else {
                holder.tcp.setVisibility(View.GONE);
                holder.tcps.setVisibility(View.GONE);
            }
        }else {
            holder.tcp.setVisibility(View.GONE);
            holder.tcps.setVisibility(View.GONE);
        }

        //积分商品展示积分价格相关
        if (list.get(position).getType() == 3) {
            //第二积分优惠---隐藏时段价
            holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            //设置原价样式
            holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);

            //新积分
            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_amount())) {
                // Point goods: the time-slot price and old price above are set INVISIBLE, not
                // GONE, so they keep their space in the layout. The point amount is formatted by
                // disposFloatStr and followed by a fixed suffix.
                holder.tv_classify_product_item_point.setVisibility(View.VISIBLE);
                holder.tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(list.get(position).getPoint_amount()) + "积分");
            } else {
                holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            }
            //积分价格
            if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_value())) {
                // When the formatted point value is exactly "0", both the price and its hint are
                // hidden.
                if (ToolUtils.disposFloatStr(list.get(position).getPoint_value()).equals("0")) {
                    holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
                } else {
                    // A non-zero value goes through createNumPoint and then into a spannable
                    // string for styled display.
                    holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(list.get(position).getPoint_value()))));
                    holder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                    holder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            // Non-point goods hide the three point fields, and the member price goes into
            // tv_sgjx_price instead.
            holder.tv_classify_product_item_point.setVisibility(View.INVISIBLE);
            holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
            holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);

            if (list.get(position).getMemberPrice() == null) {
                holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_sgjx_price.setVisibility(View.VISIBLE);
                try {
                    // If building the styled price throws, the catch below shows a plain "¥" plus
                    // the formatted member price.
                    holder.tv_sgjx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getMemberPrice()))));
                } catch (Exception e) {
                    holder.tv_sgjx_price.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
                }
            }


            //设置原价样式
            if (TextUtils.isEmpty(list.get(position).getMarketPrice()) || "暂无价格".equals(list.get(position).getMarketPrice())) {
                // An empty market price, or one equal to the fixed no-price literal, hides the
                // struck-through price.
                holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
            } else {
                String price = list.get(position).getMemberPrice();
                String originPrice = list.get(position).getMarketPrice();
                // The struck-through market price shows only when both prices parse as floats
                // and the member price is strictly lower. For example, 39.9 against 59.9 shows it;
                // 59.9 against 59.9 does not.
                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(originPrice) && ToolUtils.isFloatStr(price) && ToolUtils.isFloatStr(originPrice) && Float.parseFloat(price) < Float.parseFloat(originPrice)) {
                    holder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice())).setStrikethrough().into(holder.tv_classify_product_item_price_old);
                } else {
                    holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
                }
            }

        }


        // The listener captures the position passed to this bind and reads list.get(position) when
        // the icon is tapped.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.bellaza.ole.utils.Log.v("点击加入购物车");
                //查看用户是否登录
                if (!MemberUtils.isLogin()) {
                    // Here a logged-out user goes through pushLoginVc. The add methods repeat the
                    // login and card checks.
                    MemberUtils.pushLoginVc(context);
                    return;
                }
                //查看是否绑卡
                if (!MemberUtils.isBindCard(context)) {
                    com.bellaza.ole.utils.Log.i("用户没绑卡");
                    return;
                }

                // Types 0 and 3 go to addShoppingCart. Every other type goes to addCar, which
                // posts the activityId to preAddGoods.
                if (list.get(position).getType() == 0 || list.get(position).getType() == 3) {
                    //直接在商品推荐这里进行购物车添加
                    addShoppingCart(list.get(position));
                } else {
                    //添加到购物车，之后由购物车做结算校验
                    addCar(list.get(position));
                }
            }
        });


        holder.rl_classify_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 0 and type 3 open the same detail screen with the delivery type, SPU code
                // and shop code. Type 3 also passes goodsType true. Any other type opens the
                // presale detail screen, keyed only by activityId.
                if (list.get(position).getType() == 0) {
                    //活动商品
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                            .putExtra("appoint_type",list.get(position).getDisProperCheckBoxGroup())
                            .putExtra("productId", list.get(position).getSpuCode())
                            .putExtra("shareUserId", list.get(position).getShopCode())
                    );
                } else if (list.get(position).getType() == 3) {
                    //第二积分
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                    .putExtra("goodsType",true)
                    .putExtra("appoint_type",list.get(position).getDisProperCheckBoxGroup())
                    .putExtra("productId", list.get(position).getSpuCode())
                    .putExtra("shareUserId", list.get(position).getShopCode()));
                } else {
                    context.startActivity(new Intent(context, NewPreProductDetailActivity.class).putExtra("activityId", list.get(position).getActivityId()));
                }


            }
        });

        //根据服务器推荐计算逻辑
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is shown, even when the list holds more.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        //商品库存判断  库存为0时显示"已售罄"
        holder.product_state.setVisibility(list.get(position).getSellableCount() <= 0 ? View.VISIBLE : View.GONE);

        // A presale state counts only when it is non-empty. Otherwise the item takes the
        // normal-goods branch.
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            //预售
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            switch (list.get(position).getPreSaleInfo().getState()) {
                // State "0" shows a coming-soon label on a shaped background.
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);

                    break;
                case "3":
                case "4":
                    // States "3" and "4" hide the label and tag first. The text and color set next
                    // stay hidden unless a promotion logo below turns them back on.
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);
                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                    if (list.get(position).getPromotionLogo() != null) {
                        // Each promotion field controls its own view: an empty logo, subscript or
                        // activity tag hides that view. The logo line repeats, so the second
                        // result stands.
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
                    // Any other non-empty state, such as "1", shows the in-progress presale label.
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                    break;
            }

        } else {
            //普通商品
            if (list.get(position).getPromotionLogo() != null) {
                // Normal goods follow the same per-field rule as ended presales. The logo, when
                // present, replaces the tag image loaded earlier.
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
                // With no promotion logo only the description is hidden. tx_tag keeps whatever the
                // getTag branch above set.
                holder.tx_product_desc.setVisibility(View.GONE);
            }
        }

        //        促销logo
        if (list.get(position).getPromotionLogo() != null && list.get(position).getPromotionLogo().getActivityTag() != null) {
            // This runs last, so it settles tx_article_tag for every item. The tag is shown
            // whenever activityTag is non-null, even when it is an empty string, which overrides
            // the earlier isEmpty checks.
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        } else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }

        if (list.get(position).getPromotionRulesInfo() != null && list.get(position).getPromotionRulesInfo().getName() != null) {
            // The points-rule name comes from promotionRulesInfo and is hidden when that object or
            // its name is null.
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());
        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows bind.
        return list == null ? 0 : list.size();
    }


    /**
     * Every field is set by the matching _ViewBinding constructor when ButterKnife.bind runs in
     * this constructor.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sgjx_price)
        TextView tv_sgjx_price;
        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
        //图像
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        //商品名
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        //价钱
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        //原价
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        //购物车
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;

        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;

        //售罄
        @BindView(R.id.product_state)
        ImageView product_state;

        //标签
        @BindView(R.id.tx_tag)
        ImageView tx_tag;

        //标签
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;

        //促销
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;

        //推荐理由
        @BindView(R.id.tv_tag)
        TextView tvTag;

        @BindView(R.id.tcp)
        LinearLayout tcp;


        //即时达  图标
        @BindView(R.id.tcps)
        ImageView tcps;

        //积分
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;

        @BindView(R.id.cx_tag)
        TextView cx_tag;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder. Reuse only rebinds data in onBindViewHolder, not
            // the views.
            ButterKnife.bind(this, itemView);
        }
    }
}
