/*
 * Shows a mutable list of ProductBean point goods in a RecyclerView, one card per position. Each
 * card has two tap targets: one opens the product detail screen, the other sends an add-to-cart
 * request. onBindViewHolder reads only the bean at the given position and sets text, images and
 * visibility for every widget. Later blocks in that method override visibility chosen earlier for
 * the same widget, so their order decides what is shown. addShoppingCart checks login and card
 * binding, then sends a JSON body through the shared ServiceManger and reports the result by toast
 * and an EventBus post. clearAllItem, addAllItem and setAllItem change the shared list and then
 * redraw every row.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointSearchGoodsAdapter extends RecyclerView.Adapter<PointSearchGoodsAdapter.PointGoodsViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied. clearAllItem, addAllItem and setAllItem change the same
     * object the caller passed in.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;// 不能设置不可变，因为出现添加操作

    /**
     * This is the only constructor that replaces a null list with an empty ArrayList. Because the
     * parameter is a raw List, its elements are only cast to ProductBean when onBindViewHolder
     * reads them.
     */
    public PointSearchGoodsAdapter(List list, Context context) {
        this.list = list == null ? new ArrayList<MarketIndexDataResopnse.ProductBean>() : list;
        this.context = context;
    }

    /**
     * Stores the list as given. A null list still gives getItemCount of 0, but callers must pass a
     * non-null list before using the clear or add methods.
     */
    public PointSearchGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, String tag) {
        this.context = context;
        this.list = list;
    }

    public PointSearchGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, boolean pointTag,
                                   String tag) {
        this.context = context;
        this.list = list;
    }

    /**
     * 清除所有的item
     */
    public void clearAllItem() {
        // Needs a non-null list. notifyDataSetChanged rebinds all rows instead of reporting which
        // positions were removed.
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加所有item
     *
     */
    public void addAllItem(List list) {
        // The argument must be non-null, since List.addAll rejects null. New items go after the
        // existing ones, and every row is rebound.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 重置所有item
     *  list
     */
    public void setAllItem(List list) {
        // Clears without notifying and leaves the single notifyDataSetChanged to addAllItem, so
        // the swap redraws only once.
        this.list.clear();
        addAllItem(list);
    }

    @Override
    public PointGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so this call does not apply the layout parameters the item root
        // declares in XML. The holder's constructor binds the child views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_common_product_layout, null);
        PointSearchGoodsAdapter.PointGoodsViewHolder homeGoodsViewHolder = new PointSearchGoodsAdapter.
                PointGoodsViewHolder(view);
        return homeGoodsViewHolder;
    }

    @Override
    public void onBindViewHolder(final PointGoodsViewHolder holder, final int position) {
        //普通商品高宽
        RelativeLayout.LayoutParams productRlayoutparams = (RelativeLayout.LayoutParams) holder
                .ivClassifyProductItem.getLayoutParams();
        // Two columns share the screen after 30dp is taken off. On a 1080px-wide screen at density
        // 3, 30dp is 90px, so the width is (1080 - 90) / 2 = 495.
        productRlayoutparams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;
        // Keeps a 345:352 width-to-height ratio with integer division. For example, 495 * 352 /
        // 345 = 505.
        productRlayoutparams.height = productRlayoutparams.width * 352 / 345;
        holder.ivClassifyProductItem.setLayoutParams(productRlayoutparams);
        //图片
        if (!StringUtils.isNullOrEmpty(list.get(position).getImgUrl())) {
            Glide.with(context).load(list.get(position).getImgUrl()).transform(
                            new CenterCrop(context),
                            new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8))
                    )
                    .into(holder.ivClassifyProductItem);
        }
        //名字
        if (!StringUtils.isNullOrEmpty(list.get(position).getName())) {
            holder.tvClassifyProductItemName.setText(list.get(position).getName());
        } else {
            holder.tvClassifyProductItemName.setText("");
        }
        //配送方式标签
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
        //原价
        holder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
        //积分
        if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_amount())) {
            // The amount is formatted by ToolUtils.disposFloatStr and the points suffix is added.
            // With no amount the text is cleared and the view removed from layout.
            holder.tv_classify_product_item_point.setVisibility(View.VISIBLE);
            holder.tv_classify_product_item_point.setText(ToolUtils.disposFloatStr(list.get(position).getPoint_amount()) + "积分");
        } else {
            holder.tv_classify_product_item_point.setText("");
            holder.tv_classify_product_item_point.setVisibility(View.GONE);
        }
        //价格
        if (!StringUtils.isNullOrEmpty(list.get(position).getPoint_value())) {
            // Only a value whose formatted form is exactly "0" hides the price. Hidden price views
            // use INVISIBLE, so rows keep the same height with or without a price.
            if (ToolUtils.disposFloatStr(list.get(position).getPoint_value()).equals("0")) {
                holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
            } else {
                holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumSmall(ToolUtils.disposFloatStr(list.get(position).getPoint_value()))));
                holder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tv_classify_product_item_price_hint.setVisibility(View.INVISIBLE);
            holder.tvClassifyProductItemPrice.setVisibility(View.INVISIBLE);
        }
        //商品加入购物车
        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isNullOrEmpty(list.get(position).getProductId())) {
                    addShoppingCart(list.get(position));
                }
            }
        });

        //商品详情
        holder.rl_classify_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spu code is passed under the productId key and the shop code under
                // shareUserId, alongside the delivery mode.
                context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                        .putExtra("goodsType", true)
                        .putExtra("appoint_type", list.get(position).getDisProperCheckBoxGroup())
                        .putExtra("productId", list.get(position).getSpuCode())
                        .putExtra("shareUserId", list.get(position).getShopCode()));
            }
        });
        //营销标签
        if(list.get(position).getPromotionRuleNameList()!=null&&list.get(position).getPromotionRuleNameList().size()>0){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(list.get(position).getPromotionRuleNameList().get(0));
        }else {
            holder.tvTag.setVisibility(View.GONE);
        }
        //售罄标识
        holder.product_state.setVisibility((list.get(position).getSellableCount()>0 ? View.GONE : View.VISIBLE));
        holder.ivClassifyProductItemCart.setBackgroundResource(list.get(position).getSellableCount()>0 ? R.mipmap.bth_jrgwc : R.mipmap.bth_bnjrgwc_w);
        //判断是否开启预售
        if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {  //表示开启预售


            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            // Case order matters. "1" falls through with default, so any unlisted state is shown
            // as in presale, while "3" and "4" share the ended branch.
            switch (list.get(position).getPreSaleInfo().getState()) { //判断开始预售(0)  预售中(1)  预售结束(3) 已售馨(4)商品状态
                case "0":
                    holder.tx_product_desc.setText("预售即将开始");
                    holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                case "1":
                default:
                    holder.tx_product_desc.setText("预售中");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    break;
                case "3": //预售结束
                case "4": //已售馨
                    //图片标签
                    holder.tx_product_desc.setVisibility(View.GONE);
                    holder.tx_tag.setVisibility(View.GONE);

                    holder.tx_product_desc.setText("已结束");
                    holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (list.get(position).getPromotionLogo() != null) {
                        // Visibility of each view follows whether its own promotion field is
                        // empty. The subscript and activity tag texts replace the ended text set
                        // just above.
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
            }

        } else {  //没有开启预销
            // Without presale, only a promotion logo decides the three tag views. With no logo,
            // only the description is cleared and hidden.
            if (list.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                holder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                holder.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context)
                            .load(list.get(position).getPromotionLogo().getLogo())
                            .asBitmap()
                            .into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                holder.tx_product_desc.setText("");
                holder.tx_product_desc.setVisibility(View.GONE);
            }
        }

        //活动标签
        if (list.get(position).getPromotionLogo() != null && !TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag())) {
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());

        } else {
            holder.tx_article_tag.setVisibility(View.GONE);
        }

        // Checks the name only for null, so an empty name still shows the tag with blank text.
        if(list.get(position).getPromotionRulesInfo()!=null&&list.get(position).getPromotionRulesInfo().getName()!=null){
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(list.get(position).getPromotionRulesInfo().getName());

        } else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

        // Runs last and always sets tx_tag's visibility. A product tag image replaces any
        // promotion logo loaded above, and with no tag the view is hidden whatever earlier blocks
        // decided.
        if (list.get(position).getTag() != null) {
            Glide.with(context).load(list.get(position).getTag()).into(holder.tx_tag);
            holder.tx_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tx_tag.setVisibility(View.GONE);
        }
    }

    /**
     * 加入购物车
     *
     * @param product
     */
    private void addShoppingCart(MarketIndexDataResopnse.ProductBean product) {
        // A guest is sent to the login screen and nothing is added.
        if (!MemberUtils.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Stops here when MemberUtils reports no bound card. Any prompt for that comes from
        // MemberUtils itself.
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", product.getGoodsId());
        // Type 3 marks the goods as points goods in the request. Every other type sends false.
        if (product.getType() == 3) {
            map.put("point_tag", true);
        } else {
            map.put("point_tag", false);
        }
        // Each tap adds exactly one unit of the product.
        map.put("number", 1);
        map.put("product_id", product.getProductId());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        ServiceManger.getInstance().newAddGoods(jsonStr, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // Only state code 200 counts as success. It posts the refresh string on EventBus
                // so cart listeners reload, then confirms by toast.
                if (200 == (data.getState_code())) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.showToast(data.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String message) {
                // Network or request failure gives one fixed failure toast.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    /**
     * 返回条目总数
     */
    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list shows no rows instead of failing here.
        return list == null ? 0 : list.size();
    }

    /**
     * 内部类
     */
    public class PointGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_prices)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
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
        ImageView  tcps;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.cx_tag)
        TextView cx_tag;

        public PointGoodsViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, failing if a required id is absent. Must
            // run before onBindViewHolder reads the fields.
            ButterKnife.bind(this, itemView);

        }
    }
}
