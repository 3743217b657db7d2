/*
 * Shows market products as flash-sale cards in a RecyclerView, and lets the user open a product or
 * add it to the cart. onBindViewHolder reads the ProductBean at the bound position and sets the
 * card sizes from the device width, then the image, name, delivery badge, member and
 * struck-through market prices, stock mark, presale state and promotion labels. Click handlers
 * read the list again when tapped, and route by product type to a detail screen or to one of two
 * cart calls. Both cart calls send a Gson-serialised one-item request through ServiceManger and
 * answer with toasts and EventBus string events.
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

public class MarketFlashSaleGoodsThreeAdapter extends RecyclerView.Adapter<MarketFlashSaleGoodsThreeAdapter.FlashSaleGoodsViewHolder> {
    private Context context;
    /**
     * Read on every bind and again at click time; getItemCount treats null as empty.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    /**
     * Defaults to true; only the four-argument constructor changes it.
     */
    private boolean isNativity = true;
    private String tempId;

    public MarketFlashSaleGoodsThreeAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public MarketFlashSaleGoodsThreeAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, boolean isNativity, String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;

        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_sale_good_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlashSaleGoodsViewHolder holder, final int position) {
        // The cast requires the parent of this view in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // Both sizes scale a 200-unit measure on a 750-unit design width, so the name area is
        // square: on a 1080 px wide device, 200 * 1080 / 750 = 288 px. Multiplying first keeps the
        // result, since 200 / 750 alone would be 0 in integer arithmetic.
        int textWidth = 200 * BaseApplication.getDeviceWidth() / 750;
        int imagehigh = 200 * BaseApplication.getDeviceWidth() / 750;

        params.width = textWidth;
        params.height = imagehigh;
        holder.rl_sgjx_good_name.setLayoutParams(params);
        // With a URL, the image is center-cropped and then passed through GlideRoundTransformation
        // with 4 dp converted to pixels. Without one, Glide.clear cancels any load still pending
        // for this reused view before the drawable is removed, so an earlier item's image cannot
        // arrive late.
        if (!StringUtils.isNullOrEmpty(list.get(position).getImgUrl())) {
            Glide.with(context).load(list.get(position).getImgUrl()).transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4.0F))}).into(holder.iv_sgjx_goods_image);
        } else {
            Glide.clear(holder.iv_sgjx_goods_image);
            holder.iv_sgjx_goods_image.setImageDrawable(null);
        }

        if (!StringUtils.isNullOrEmpty(list.get(position).getName())) {
            holder.tv_sgjx_goods_name.setText(list.get(position).getName());
        } else {
            // Empty text clears any name left by a previously bound item.
            holder.tv_sgjx_goods_name.setText("");
        }
        RelativeLayout.LayoutParams layoutParamsText = (RelativeLayout.LayoutParams) holder.tv_sgjx_goods_name.getLayoutParams();
        // The name width is 190 of 750 units. For example, 190 * 1080 / 750 = 273 px after integer
        // division, slightly narrower than the 288 px area on the same device.
        layoutParamsText.width = 190 * BaseApplication.getDeviceWidth() / 750;
        holder.tv_sgjx_goods_name.setLayoutParams(layoutParamsText);

        // Unknown values and null hide the badge with INVISIBLE, so it keeps its space in the row.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            //物流属性: velocity即达商品、cityDistribution同城配送
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setVisibility(View.VISIBLE);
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

        // A null member price hides the price with INVISIBLE, keeping its space. Otherwise the
        // value goes through ToolUtils.disposFloatStr before formatting.
        if (list.get(position).getMemberPrice() == null) {
            holder.tv_sgjx_price.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_sgjx_price.setVisibility(View.VISIBLE);
            try {
                // If building the rich price throws, the text falls back to the currency sign
                // followed by the same formatted value.
                holder.tv_sgjx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getMemberPrice()))));
            } catch (Exception e) {
                holder.tv_sgjx_price.setText("\u00a5" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
            }
        }

        // Hidden first so a reused holder loses any old price; the checks below show it again only
        // for a real discount.
        holder.tv_sgjx_price_old.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(list.get(position).getMarketPrice())
                && !"暂无价格".equals(list.get(position).getMarketPrice())) {
            String memberPrice = list.get(position).getMemberPrice();
            String marketPrice = list.get(position).getMarketPrice();
            // The old price is shown only when both prices parse as floats and the member price is lower,
            // e.g. member 9.9 vs market 12.0. The "暂无价格" placeholder never gets a strikethrough.
            if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice)) {
                if (Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {

                    holder.tv_sgjx_price_old.setVisibility(View.VISIBLE);
                    // The market price is written with a strikethrough span through the
                    // RxTextUtils builder.
                    RxTextUtils.getBuilder("\u00a5" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice()))
                            .setStrikethrough()
                            .into(holder.tv_sgjx_price_old);
                }

            }
        }
        // The position is fixed when bound, and the list is read with it at tap time. Type 0 goes
        // to addShoppingCart, which checks login and card binding; every other type goes to
        // addCar.
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list.get(position).getType() == 0) {
                    addShoppingCart(list.get(position));
                } else {
                    addCar(list.get(position));
                }

            }
        });

        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 0 and 3 open NewOtherProductDetailActivity with the delivery property,
                // spuCode as productId and shopCode as shareUserId, and type 3 also adds goodsType
                // true. Any other type opens NewPreProductDetailActivity with only the activityId.
                if (list.get(position).getType() == 0) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup()).putExtra("productId", list.get(position).getSpuCode()).putExtra("shareUserId", list.get(position).getShopCode()));
                } else if (list.get(position).getType() == 3) {
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("goodsType", true).putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup()).putExtra("productId", list.get(position).getSpuCode()).putExtra("shareUserId", list.get(position).getShopCode()));
                } else {
                    context.startActivity(new Intent(context, NewPreProductDetailActivity.class).putExtra("activityId", list.get(position).getActivityId()));
                }
            }
        });
        // Only the first promotion rule name is shown, and the cast expects that element to be
        // text.
        if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {

            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText((CharSequence) list.get(position).getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        //无货
        holder.product_state.setVisibility(list.get(position).getSellableCount() > 0 ? View.GONE : View.VISIBLE);

        /**
         * 预售查询标识
         */
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
            // With a non-empty presale state, the article tag is hidden and the tx_tag image and
            // description are shown before the state picks the description text and background.
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            switch (list.get(position).getPreSaleInfo().getState()) {
                case "0":
                    //预售即将开始
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States 3 and 4 run the same steps. The description and tx_tag are hidden and
                // given the ended text, then the promotion logo, if any, sets each label's
                // visibility and replaces the description text with its subscript.
                case "3":
                    //已结束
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
                case "4":
                    //已结束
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
                // Any state other than 0, 3 and 4 counts as presale in progress.
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
            }

        } else {
            // Without presale data, the promotion logo alone decides the three labels. With no
            // logo, only the description is hidden here, and the later blocks settle the other
            // two.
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
                holder.tx_product_desc.setVisibility(View.GONE);
            }
        }
        // This runs after the branches above, so its result decides the article tag: any non-null
        // activity tag, even an empty one, shows it.
        if (list.get(position).getPromotionLogo() != null && list.get(position).getPromotionLogo().getActivityTag() != null) {
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
        } else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }
        // The points label shows the rule name whenever the rules object and its name are both
        // non-null.
        if (list.get(position).getPromotionRulesInfo() != null && list.get(position).getPromotionRulesInfo().getName() != null) {
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());
        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

        /**
         * 角标
         */
        if (list.get(position).getTag() != null) {
            // This block runs last, so it overrides tx_tag as set above. A non-null tag replaces
            // any promotion logo load in tx_tag, and a null tag hides tx_tag even when a logo was
            // loaded.
            Glide.with(context).load(list.get(position).getTag())
                    .into(holder.tx_tag);
            holder.tx_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tx_tag.setVisibility(View.GONE);
        }

    }

    /**
     * 购物车
     *
     * @param dataBean
     */

    public void addCar(MarketIndexDataResopnse.ProductBean dataBean) {
        // Sends preAddGoods a JSON array holding one map with goodsId, number 1, activityId and
        // settlement 0. Unlike addShoppingCart, it makes no login or card check.
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> temp = new HashMap<>();
        temp.put("goodsId", dataBean.getGoodsId());
        temp.put("number", 1);
        temp.put("activityId", dataBean.getActivityId());
        temp.put("settlement", 0);
        data.add(temp);
        ServiceManger.getInstance().preAddGoods(new Gson().toJson(data), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // Success means state code 0; otherwise the toast shows msg, then err_msg, then a
                // generic server-error text. event_refresh_cart is posted after every response
                // that reaches onSuccess, accepted or not, while the recommend refresh goes out
                // only on success.
                if (data != null && data.getStateCode() == 0) {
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
                //通知购物车更新数据
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String errorCode) {
                // A transport failure ignores errorCode, shows a fixed failure toast and posts no
                // event.
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param productInfo
     */
    private void addShoppingCart(MarketIndexDataResopnse.ProductBean productInfo) {
        // Without a login, the login screen opens and nothing is sent.
        if (!MemberUtils.isLogin()) {
            //未登录
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }


        // When isBindCard returns false, the add stops here without a toast from this method.
        if (!MemberUtils.isBindCard(context)) {
            return;
        }

        // Unlike addCar, the body is a single JSON object with snake_case keys. point_tag is true
        // only for type 3; the cart click calls this method only for type 0, so it is false on
        // that path.
        Map<String, Object> temp = new HashMap<>();
        temp.put("goods_id", productInfo.getGoodsId());
        temp.put("number", 1);
        if (productInfo.getType() == 3) {
            temp.put("point_tag", true);
        } else {
            temp.put("point_tag", false);
        }
        temp.put("product_id", productInfo.getProductId());

        String goodinfo = new Gson().toJson(temp);
        ServiceManger.getInstance().newAddGoods(goodinfo, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Here success means state_code 200, not 0 as in addCar. Only the recommend
                // refresh event is posted, and a rejection shows the server message or the generic
                // error text.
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
            public void onFailed(String errorCode) {
                // Shows a failure toast only; errorCode is unused.
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields no rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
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
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding. Every field is required,
            // so a layout missing any of these ids fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
