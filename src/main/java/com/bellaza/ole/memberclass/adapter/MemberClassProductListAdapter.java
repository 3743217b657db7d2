/*
 * Shows member class products in a RecyclerView. Each entry is either a regular or points product,
 * for type "PRODUCT" or "POINT_PRODUCT" ignoring case, or a pre-sale product for any other type.
 * setList stores the given list and redraws. onBindViewHolder first resets the views that only
 * some branches show, then fills one of the two layouts. Pre-sale rows show a status from start,
 * end and the server's current time, and open NewPreProductDetailActivity. Product rows show a
 * money or points price, a delivery icon and promotion tags, and open
 * NewOtherProductDetailActivity.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.MemberClassProductBean;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MemberClassProductListAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied; null until setList, so the count is 0 before then.
     */
    private List<MemberClassProductBean> list;
    private Context context;

    public MemberClassProductListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MemberClassProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout serves both product kinds; binding decides what to show.
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_class_product_list_layout, parent, false);
        return new MemberClassProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberClassProductListViewHolder) {
            MemberClassProductListViewHolder viewHolder = (MemberClassProductListViewHolder) holder;
            MemberClassProductBean item = list.get(position);
            // Recycled holders may still show these from a points row, so they are reset before
            // either branch runs.
            viewHolder.tvAdd.setVisibility(View.GONE);
            viewHolder.tvPriceSecond.setVisibility(View.GONE);
            viewHolder.tx_price.getPaint().setFakeBoldText(false);
            // A null type fails both comparisons and is treated as pre-sale.
            if (!"PRODUCT".equalsIgnoreCase(item.getType()) && !"POINT_PRODUCT".equalsIgnoreCase(item.getType())) {
                viewHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                // Pre-sale rows never show the delivery icon or promotion tags.
                viewHolder.im_tcps.setVisibility(View.GONE);
                viewHolder.ll_promotion_tags.setVisibility(View.GONE);
                Glide.with(context).load(item.getPreSaleProduct().getGoodsPic()).into(viewHolder.im_product);
                viewHolder.tx_name.setText(item.getPreSaleProduct().getGoodsName());
                // The activity price is turned into text before being formatted for display.
                viewHolder.tx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(item.getPreSaleProduct().getActivityPrice() + ""))));
                long startTime = DateTimeUtil.stringToLong(item.getPreSaleProduct().getStartTime());
                long endTime = DateTimeUtil.stringToLong(item.getPreSaleProduct().getEndTime());
                // The status compares against the time supplied with the data, not the device
                // clock.
                long nowTime = DateTimeUtil.stringToLong(item.getPreSaleProduct().getNowTime());
                // Before start shows "upcoming" and from start up to before end shows "on
                // sale". Everything else shows "ended".
                if (nowTime < startTime) {
                    viewHolder.tx_pre_sale.setText("预售即将开始");
                } else if (nowTime >= startTime && nowTime < endTime) {
                    viewHolder.tx_pre_sale.setText("预售中");
                } else {
                    viewHolder.tx_pre_sale.setText("已结束");
                }
                //活动跳转
                viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, NewPreProductDetailActivity.class);
                        intent.putExtra("activityId", item.getPreSaleProduct().getActivityId());
                        context.startActivity(intent);
                    }
                });
                // Only a stock of exactly 0 shows the sold-out mark.
                if (item.getPreSaleProduct().getStock() == 0) {
                    viewHolder.im_sale_out.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.im_sale_out.setVisibility(View.GONE);
                }
            } else {
                // An empty image list, or any failure while reaching the first image, lands in the
                // catch and shows the default image.
                try {
                    Glide.with(context).load(item.getProductItemData().getProduct().getImages().get(0)).into(viewHolder.im_product);
                } catch (Exception e) {
                    Glide.with(context).load(R.mipmap.default_image).into(viewHolder.im_product);
                }
                viewHolder.tx_name.setText(item.getProductItemData().getProduct().getName());
                NewProductInfoGoodsData goods = item.getProductItemData().getGoods();
                if ("POINT_PRODUCT".equalsIgnoreCase(item.getType())) {
                    // A points amount of 200 shows "200积分" in bold; 0 shows the no-price text
                    // instead.
                    if (goods.getPointAmount() != 0) {
                        viewHolder.tx_price.setText(goods.getPointAmount() + "积分");
                        viewHolder.tx_price.getPaint().setFakeBoldText(true);
                        // The extra cash part appears only when pointValue is non-empty and parses
                        // above 0: "9.9" shows it, "0" keeps it hidden. Text that is not a number
                        // makes parseFloat throw.
                        if (!TextUtils.isEmpty(goods.getPointValue()) && Float.parseFloat(goods.getPointValue()) > 0) {
                            viewHolder.tvAdd.setVisibility(View.VISIBLE);
                            viewHolder.tvPriceSecond.setVisibility(View.VISIBLE);
                            viewHolder.tvPriceSecond.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(goods.getPointValue()))));
                        }
                    } else {
                        viewHolder.tx_price.setText("暂无价格");
                    }

                } else {
                    // Regular products show the sale price.
                    viewHolder.tx_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(item.getProductItemData().getGoods().getSalePrice()))));
                }

                //商品标签
                if (goods.getAppointTag() != null) {
                    if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                        viewHolder.im_tcps.setVisibility(View.VISIBLE);
                        viewHolder.im_tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                    } else if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                        viewHolder.im_tcps.setVisibility(View.VISIBLE);
                        viewHolder.im_tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                    } else {
                        viewHolder.im_tcps.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.im_tcps.setVisibility(View.GONE);
                }

                //权益标签
                if (goods.getPromotionTags() != null && goods.getPromotionTags().size() > 0) {
                    viewHolder.ll_promotion_tags.setVisibility(View.VISIBLE);
                    // Old tags are removed first so a recycled row does not pile up the previous
                    // item's tags.
                    viewHolder.ll_promotion_tags.removeAllViews();
                    for (String tag : goods.getPromotionTags()) {
                        TextView textView = new TextView(context);
                        textView.setText(tag);
                        // The size is 14 raw pixels, not scaled by density, while the left margin
                        // is 2 dp converted to pixels.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
                        textView.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setBackgroundColor(context.getResources().getColor(R.color.c_FFF1DE));
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        marginLayoutParams.leftMargin = DisplayUtil.dip2px(context, 2);
                        textView.setLayoutParams(marginLayoutParams);
                        viewHolder.ll_promotion_tags.addView(textView);
                    }
                } else {
                    viewHolder.ll_promotion_tags.setVisibility(View.GONE);
                }
                // Hides the pre-sale badge that a recycled pre-sale row may have left visible.
                viewHolder.rl_pre_sale.setVisibility(View.GONE);
                //商品跳转
                viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Maps the delivery tag to a type: CITY_DELIVERY gives "cityDistribution",
                        // FAST_DELIVERY gives "velocity", and anything else stays empty.
                        String appointType = "";
                        if ("CITY_DELIVERY".equals(item.getProductItemData().getGoods().getAppointTag())) {
                            appointType = "cityDistribution";
                        } else if ("FAST_DELIVERY".equals(item.getProductItemData().getGoods().getAppointTag())) {
                            appointType = "velocity";
                        }
                        String shopCode = item.getProductItemData().getProductShop().getShopCode();
                        String spuCode = item.getProductItemData().getProduct().getSpuCode();
                        Boolean isPoint = "POINT_PRODUCT".equalsIgnoreCase(item.getType());
                        // The shop code goes out under "shareUserId", the SPU code under
                        // "productId" and the points flag under "goodsType".
                        context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                                .putExtra("goodsType", isPoint).putExtra("appoint_type", appointType)
                                .putExtra("productId", spuCode).putExtra("shareUserId", shopCode));
                    }
                });
                // A true stock state means in stock, so the sold-out mark is hidden.
                if (item.getProductItemData().getGoods().getStockState()) {
                    viewHolder.im_sale_out.setVisibility(View.GONE);
                } else {
                    viewHolder.im_sale_out.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards the period before setList, when the list is still null.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind and must match the ids the binding class looks up.
     */
    public class MemberClassProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_product)
        ImageView im_product;
        @BindView(R.id.rl_pre_sale)
        RelativeLayout rl_pre_sale;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_price)
        TextView tx_price;
        @BindView(R.id.tx_num)
        TextView tx_num;
        @BindView(R.id.ll_appoint_tag)
        LinearLayout ll_appoint_tag;
        @BindView(R.id.ll_promotion_tags)
        LinearLayout ll_promotion_tags;
        @BindView(R.id.im_tcps)
        ImageView im_tcps;
        @BindView(R.id.tx_pre_sale)
        TextView tx_pre_sale;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.im_sale_out)
        ImageView im_sale_out;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_price_second)
        TextView tvPriceSecond;

        public MemberClassProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
