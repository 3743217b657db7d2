/*
 * Shows a list of MemberClassProductBean goods in a RecyclerView. Each row is filled in one of two
 * ways. Items of type PRODUCT or POINT_PRODUCT read their product and goods data. Every other type
 * reads its presale data and shows a phase label worked out from the start, end and now times.
 * Taps on the add icon and on the row body go to the two OnCallBack methods with the row's item,
 * and they are ignored when no callback is set.
 */
package com.bellaza.ole.information.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.MemberClassProductBean;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class DialogGoodsListAdapter extends RecyclerView.Adapter<DialogGoodsListAdapter.ViewHolder> {

    private Context context;
    private List<MemberClassProductBean> dataList = null;
    /**
     * Set by the three-argument constructor; while it is null, both tap handlers do nothing.
     */
    private OnCallBack mCallBack;

    public interface OnCallBack {
        void onAddCart(MemberClassProductBean item);
        void onItemClick(MemberClassProductBean item);
    }

    public DialogGoodsListAdapter(Context context) {
        this.context = context;
    }

    public DialogGoodsListAdapter(Context context, List<MemberClassProductBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public DialogGoodsListAdapter(Context context, List<MemberClassProductBean> dataList, OnCallBack callback) {
        this.context = context;
        this.dataList = dataList;
        this.mCallBack = callback;
    }

    private void setOnCallBack(OnCallBack mOnCallBack) {
        mCallBack = mOnCallBack;
    }

    /**
     * Keeps the given list reference and redraws every row. getData returns that same reference,
     * so changes made through it appear only after another notify call.
     */
    public void setData(List<MemberClassProductBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<MemberClassProductBean> getData() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_goods, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        MemberClassProductBean item = dataList.get(i);

        // Reset on every bind because only the point-price branch turns these on. Without the
        // reset, a recycled row would keep the second price and bold text of an earlier point
        // item.
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvPriceSecond.setVisibility(View.GONE);
        holder.tvPrice.getPaint().setFakeBoldText(false);

        // The type is compared ignoring case. Any other type, null included, goes to the presale
        // branch.
        if ("PRODUCT".equalsIgnoreCase(item.getType())
                || "POINT_PRODUCT".equalsIgnoreCase(item.getType())) {
            // Any exception along the chain of getters, such as a null product or an empty image
            // list, falls back to the default image loaded with Glide.
            try {
                LoadImageUtil.getInstance().loadRoundImage(holder.ivProduct, item.getProductItemData().getProduct().getImages().get(0), DisplayUtil.dip2px(context, 6f), R.drawable.bg_ffffff_corner6);
            } catch (Exception e) {
                Glide.with(context).load(R.mipmap.default_image).into(holder.ivProduct);
            }

            holder.tvGoodsName.setText(item.getProductItemData().getProduct().getName());

            NewProductInfoGoodsData newProductInfoGoodsData = item.getProductItemData().getGoods();
            if ("POINT_PRODUCT".equalsIgnoreCase(item.getType())) {
                // A zero point amount shows only the placeholder text. A non-zero amount is shown
                // in bold with a fixed suffix.
                if (newProductInfoGoodsData.getPointAmount() != 0) {
                    holder.tvPrice.setText(newProductInfoGoodsData.getPointAmount()+"积分");
                    holder.tvPrice.getPaint().setFakeBoldText(true);
                    // tvAdd and the second price appear only when the point value string is
                    // non-empty and parses above zero. For example, "0.00" parses to 0 and leaves
                    // both hidden, while "12.5" shows them.
                    if (!TextUtils.isEmpty(newProductInfoGoodsData.getPointValue())&& Float.parseFloat(newProductInfoGoodsData.getPointValue())>0){
                        holder.tvAdd.setVisibility(View.VISIBLE);
                        holder.tvPriceSecond.setVisibility(View.VISIBLE);
                        holder.tvPriceSecond.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNumPoint(ToolUtils.disposFloatStr(newProductInfoGoodsData.getPointValue()))));
                    }
                }else {
                    holder.tvPrice.setText("暂无价格");
                }

            } else {
                // Plain products show the goods sale price through the same price helpers, with no
                // points text.
                holder.tvPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(item.getProductItemData().getGoods().getSalePrice()))));
            }
            // Only FAST_DELIVERY and CITY_DELIVERY show the delivery badge, each with its own
            // background. Any other tag, or null, hides it, so a recycled row never keeps an old
            // badge.
            if (newProductInfoGoodsData.getAppointTag() != null) {
                if (newProductInfoGoodsData.getAppointTag().equals("FAST_DELIVERY")) {
                    holder.tvDeliveryTag.setVisibility(View.VISIBLE);
                    holder.tvDeliveryTag.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                } else if (newProductInfoGoodsData.getAppointTag().equals("CITY_DELIVERY")) {
                    holder.tvDeliveryTag.setVisibility(View.VISIBLE);
                    holder.tvDeliveryTag.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                } else {
                    holder.tvDeliveryTag.setVisibility(View.GONE);
                }
            } else {
                holder.tvDeliveryTag.setVisibility(View.GONE);
            }

            if (newProductInfoGoodsData.getPromotionTags() != null && newProductInfoGoodsData.getPromotionTags().size() > 0) {
                holder.llPromotionTags.setVisibility(View.VISIBLE);
                // The old tag views are removed first because the holder may be reused. Without
                // this, each bind would add to the previous item's tags.
                holder.llPromotionTags.removeAllViews();
                for (String s : newProductInfoGoodsData.getPromotionTags()) {
                    // Each tag becomes its own TextView with 10dp text, a height of 14dp, 4dp side
                    // padding and a 2.5dp left margin. Three tags therefore give three views, each
                    // 2.5dp from the one before it.
                    TextView textView = new TextView(context);
                    textView.setText(s);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    textView.setTextColor(context.getResources().getColor(R.color.c_AB6E1F));
                    textView.setHeight(DisplayUtil.dip2px(context, 14f));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(DisplayUtil.dip2px(context, 4f), 0, DisplayUtil.dip2px(context, 4f), 0);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.bg_fff1de_corner4));
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    params.leftMargin = DisplayUtil.dip2px(context, 2.5f);
                    textView.setLayoutParams(params);
                    holder.llPromotionTags.addView(textView);
                }
            } else {
                holder.llPromotionTags.setVisibility(View.GONE);
            }
            // The description line is used only by presale rows.
            holder.tvProductDesc.setVisibility(View.GONE);

            // In stock hides the sold-out mark and shows one add icon. Out of stock shows the mark
            // and a different icon, but the add tap is still delivered either way.
            if (item.getProductItemData().getGoods().getStockState()) {
                holder.ivSaleOut.setVisibility(View.GONE);
                holder.ivAdd.setImageResource(R.mipmap.bth_jrgwc);
            } else {
                holder.ivSaleOut.setVisibility(View.VISIBLE);
                holder.ivAdd.setImageResource(R.mipmap.bth_bnjrgwc_w);
            }
        } else {
            // Presale rows always show the description and never show the delivery or promotion
            // tags.
            holder.tvProductDesc.setVisibility(View.VISIBLE);
            holder.tvDeliveryTag.setVisibility(View.GONE);
            holder.llPromotionTags.setVisibility(View.GONE);
            LoadImageUtil.getInstance().loadRoundImage(holder.ivProduct, item.getPreSaleProduct().getGoodsPic(), DisplayUtil.dip2px(context, 6f), R.drawable.bg_ffffff_corner6);
            holder.tvGoodsName.setText(item.getPreSaleProduct().getGoodsName());
            holder.tvPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(ToolUtils.disposFloatStr(item.getPreSaleProduct().getActivityPrice() + ""))));
            // All three times go through the same helper, so the label depends only on their
            // order. For example, start 100, end 200 and now 150 give the in-progress label, while
            // now 50 gives the upcoming label.
            long startTime = DateTimeUtil.stringToLong(item.getPreSaleProduct().getStartTime());
            long endTime = DateTimeUtil.stringToLong(item.getPreSaleProduct().getEndTime());
            long nowTime = DateTimeUtil.stringToLong(item.getPreSaleProduct().getNowTime());
            // A time before the start shows the upcoming label. From the start up to the end, the
            // end excluded, it shows the in-progress label.
            if (nowTime < startTime) {
                holder.tvProductDesc.setText("预售即将开始");
            } else if (nowTime >= startTime && nowTime < endTime) {
                holder.tvProductDesc.setText("预售中");
            } else {
                // Every other case lands here, including a now time exactly equal to the end
                // time.
                holder.tvProductDesc.setText("已结束");
            }
            // Only a stock of exactly zero counts as sold out; any other value, even a negative
            // one, shows the normal icon.
            if (item.getPreSaleProduct().getStock() == 0) {
                holder.ivSaleOut.setVisibility(View.VISIBLE);
                holder.ivAdd.setImageResource(R.drawable.bth_zjsl_top);
            } else {
                holder.ivSaleOut.setVisibility(View.GONE);
                holder.ivAdd.setImageResource(R.drawable.bth_zjsl);
            }
        }

        // Both listeners are replaced on every bind, so each tap reports the item the row shows
        // now, not an earlier one.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onAddCart(item);
                }
            }
        });
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onItemClick(item);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so an empty adapter can be shown before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_delivery_tag)
        TextView tvDeliveryTag;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_price_second)
        TextView tvPriceSecond;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_invalid_tag)
        TextView tvInvalidTag;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_sale_out)
        ImageView ivSaleOut;
        @BindView(R.id.iv_invalid)
        ImageView ivInvalid;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;
        @BindView(R.id.ll_promotion_tags)
        LinearLayout llPromotionTags;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * ButterKnife fills each annotated field from the inflated row by its ID when the holder
         * is constructed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
