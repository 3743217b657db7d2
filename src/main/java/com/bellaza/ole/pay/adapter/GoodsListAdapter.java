/*
 * Renders each Buyitems entry of an order as a read-only list row, reusing the cart item layout
 * and switching between a cash-price display and a points-plus-cash display. getView inflates or
 * recycles a row and keeps its views in a ViewHolder stored as the row's tag. It then fills in the
 * title, price, quantity, image and promotion labels from the item. Because rows are recycled,
 * every bind explicitly sets the visibility of the views it touches, including hiding the cart
 * controls (checkbox, plus/minus, stock and limit labels) that this list never shows.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.pay.model.GiftCardItemData;
import com.bellaza.ole.shopping.model.Buyitems;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private List<Buyitems> dataList;

    public GoodsListAdapter(Context context) {
        this.context = this.context;
    }

    public GoodsListAdapter(Context context, List<Buyitems> dataList) {
        this.context = context;
        // A null list is replaced by an empty ArrayList, so getCount and getView see zero rows
        // instead of failing.
        this.dataList = dataList == null ? new ArrayList<Buyitems>() : dataList;
    }

    private OnConfirmAmountListener onConfirmAmountListener;

    public void setOnConfirmAmountListener(OnConfirmAmountListener onConfirmAmountListener) {
        this.onConfirmAmountListener = onConfirmAmountListener;
    }

    @Override
    public int getCount() {
        // Guards against a null list, which the one-argument constructor leaves in place; such an
        // adapter reports zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: position must lie in 0..getCount()-1, as the list widget supplies.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Shared two-decimal formatter for all rows, e.g. 12.5 becomes "12.50" and 3 becomes "3.00";
     * DecimalFormat is not thread-safe, which holds up while getView runs on the main thread.
     */
    NumberFormat priceFormat = new DecimalFormat("0.00");


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Views are inflated and looked up only when no recycled row is offered; otherwise the
        // holder cached as the tag supplies them, so recycled rows must come from this same
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_normals, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Buyitems goods = dataList.get(position);
        String imageUrl = goods.getIcon();
        String name = goods.getProductName();
        // The unit price arrives as a string and is parsed here, outside any try block, so a value
        // Float cannot parse throws NumberFormatException from getView.
        float price = Float.valueOf(goods.getUnitPrice());
        int count = goods.getAmount();

        // The rule line is cleared and hidden on every bind so a recycled row never shows a
        // previous item's text.
        holder.tvProductRule.setText("");
        holder.tvProductRule.setVisibility(View.GONE);
        holder.tvTitle.setText(name);
        // Points items show the point amount plus an optional cash part in place of the ordinary
        // price, and the quantity goes to tv_old_prices instead of tv_old_price.
        if (goods.isPoint_tag()) {
            holder.tvPrice.setVisibility(View.GONE);
            holder.tv_old_price.setVisibility(View.GONE);
            holder.point_units_amount.setVisibility(View.VISIBLE);
            holder.point_units.setVisibility(View.VISIBLE);
            holder.point_units_amount.setText(goods.getGoods_point_amount() + "");
            // Exact string match: only "0.00" counts as pure points, so "0" or "0.0" would still
            // show the cash part; INVISIBLE rather than GONE keeps the row's layout width stable.
            if (goods.getUnitPrice().equals("0.00")) {
                holder.point_units_value.setVisibility(View.INVISIBLE);
                holder.point_units_add.setVisibility(View.INVISIBLE);
            } else {
                holder.point_units_add.setVisibility(View.VISIBLE);
                holder.point_units_value.setVisibility(View.VISIBLE);
                // The price is formatted to two decimals and parsed back before conversion, e.g.
                // 19.9f formats to "19.90" and becomes 19.9, which drops float noise such as
                // 19.8999996.
                try {
                    holder.point_units_value.setText(RichTextUtil.getSpannableStringFromList(
                            PriceUtil.createNum(Arith.convert(Double.valueOf(priceFormat.format(price)))))
                    );
                } catch (Exception e) {
                    // If any conversion step throws, for instance Double.valueOf on a default
                    // locale whose formatter writes a decimal comma, the plain "¥" plus
                    // two-decimal price is shown instead, e.g. "¥19.90".
                    holder.point_units_value.setText("¥" + priceFormat.format(price));
                }
            }

            holder.tv_old_prices.setVisibility(View.VISIBLE);
            holder.tv_old_price.setVisibility(View.GONE);

        } else {

            // Cash items hide all four points views, which a recycled points row may have left
            // visible, and show the normal price with the tv_old_price quantity.
            holder.point_units_amount.setVisibility(View.GONE);
            holder.point_units.setVisibility(View.GONE);
            holder.point_units_value.setVisibility(View.GONE);
            holder.point_units_add.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tv_old_price.setVisibility(View.VISIBLE);
            holder.tv_old_prices.setVisibility(View.GONE);
            holder.tv_old_price.setVisibility(View.VISIBLE);

            // Same format-then-parse path as the points branch, with the same plain-text fallback
            // if it throws.
            try {
                holder.tvPrice.setText(RichTextUtil.getSpannableStringFromList(
                        PriceUtil.createNum(Arith.convert(Double.valueOf(priceFormat.format(price)))))
                );
            } catch (Exception e) {
                holder.tvPrice.setText("¥" + priceFormat.format(price));
            }
        }
        // Both quantity labels get the text, e.g. amount 3 gives "X3"; the branch above has
        // already decided which one is visible.
        holder.tv_old_price.setText("X" + count);
        holder.tv_old_prices.setText("X" + count);

        // The product image is loaded on every bind, replacing whatever the recycled view was
        // showing.
        LoadImageUtil.getInstance().loadImage(holder.ivProduceImage, imageUrl);
        holder.rlMask.setVisibility(View.GONE);

        // Cart-only controls and state markers from the shared layout are hidden on every bind,
        // because this list shows goods without editing, stock or sold-out states.
        holder.rlMask.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        holder.tvYiJiang.setVisibility(View.GONE);
        holder.txInvalidTag.setVisibility(View.GONE);
        holder.tvKuCun.setVisibility(View.GONE);
        holder.tvCount.setVisibility(View.GONE);
        holder.tvXianGou.setVisibility(View.GONE);
        holder.tips.setVisibility(View.GONE);
        holder.ivDel.setVisibility(View.GONE);
        holder.ivAdd.setVisibility(View.GONE);
        holder.im_sale_out.setVisibility(View.GONE);

        // The promotion badge is shown only when a logo URL is present, and Glide then loads it as
        // a bitmap into im_ys using the adapter's context.
        if (goods.getPromotionLogo() != null) {
            holder.im_ys.setVisibility(TextUtils.isEmpty(goods.getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(goods.getPromotionLogo().getLogo()))
                Glide.with(context).load(goods.getPromotionLogo().getLogo()).asBitmap().into(holder.im_ys);
        }

        // Only the first promotion rule name is displayed; with none, tvTag becomes INVISIBLE so
        // it still keeps its space.
        if (goods.getPromotionRuleNameList() != null && goods.getPromotionRuleNameList().size() > 0){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(goods.getPromotionRuleNameList().get(0));
        }else {
            holder.tvTag.setVisibility(View.INVISIBLE);
        }

        // The activity tag text fills both tx_article_tag and tx_product_desc, and both are hidden
        // together when the logo object or its tag is missing.
        if (goods.getPromotionLogo() != null && goods.getPromotionLogo().getActivitytag() != null){
            holder.tx_article_tag.setVisibility(View.VISIBLE);
            holder.tx_product_desc.setVisibility(View.VISIBLE);
            holder.tx_article_tag.setText(goods.getPromotionLogo().getActivitytag());
            holder.tx_product_desc.setText(goods.getPromotionLogo().getActivitytag());
        }else {
            holder.tx_article_tag.setVisibility(View.GONE);
            holder.tx_product_desc.setVisibility(View.GONE);
        }

        // The promotion-rules name is shown in jf_article_tag; a null rules object or a null name
        // hides it.
        if (goods.getPromotionRulesInfo() != null && goods.getPromotionRulesInfo().getName() != null){
            holder.jf_article_tag.setVisibility(View.VISIBLE);
            holder.jf_article_tag.setText(goods.getPromotionRulesInfo().getName());
        }else {
            holder.jf_article_tag.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Callback contract that receives a row position and a GiftCardItemData.
     */
    public interface OnConfirmAmountListener {
        void onConfirmAmount(int position, GiftCardItemData data);
    }

    /**
     * Caches every view lookup for one inflated row so recycled rows skip findViewById; each cast
     * must match the view type declared in item_cart_normals, or construction throws
     * ClassCastException.
     */
    private static class ViewHolder {

        private TextView point_units_amount;
        private TextView point_units;
        private TextView point_units_add;
        private TextView point_units_value;
        private TextView tv_old_prices;
        private com.bellaza.ole.view.roundedimageview.RoundedImageView ivProduceImage;
        private android.widget.TextView type_content;
        private LinearLayout rootView;
        private ImageView checkBox;
        private TextView tvTitle;
        private android.widget.TextView type;
        private TextView tvPrice;
        private TextView day;
        private ImageView ivAdd;
        private TextView tvCount;
        private ImageView ivDel;
        private TextView tvYiJiang;
        private TextView tvXianGou;
        private TextView tvKuCun;
        private TextView tvProductRule;
        private TextView preSaleTip;
        private ImageView im_ys;
        private ImageView im_sale_out;
        private TextView tips;
        private TextView ys;
        private TextView tx_product_desc;
        private TextView tx_article_tag;
        private TextView jf_article_tag;
        private TextView tv_old_price;
        private TextView tvTag;
        private ImageView round_img;
        private TextView txInvalidTag;
        private View rlMask;
        private ImageView Lines;

        private TextView hour;
        private TextView minutes;
        private TextView second;
        private TextView jsd;
        private LinearLayout countdown_layout;

        public ViewHolder(View itemView) {
            point_units_amount = (TextView) itemView.findViewById(R.id.point_units_amount);
            point_units = (TextView) itemView.findViewById(R.id.point_units);
            point_units_add = (TextView) itemView.findViewById(R.id.point_units_add);
            point_units_value = (TextView) itemView.findViewById(R.id.point_units_value);
            tv_old_prices = (TextView) itemView.findViewById(R.id.tv_old_prices);
            tx_product_desc = (TextView) itemView.findViewById(R.id.tx_product_desc);
            jf_article_tag = (TextView) itemView.findViewById(R.id.jf_article_tag);
            countdown_layout = (LinearLayout) itemView.findViewById(R.id.countdown_layout);
            type = (android.widget.TextView) itemView.findViewById(R.id.type);
            type_content = (android.widget.TextView) itemView.findViewById(R.id.type_content);
            day = (TextView) itemView.findViewById(R.id.days_tv);
            hour = (TextView) itemView.findViewById(R.id.hours_tv);
            minutes = (TextView) itemView.findViewById(R.id.minutes_tv);
            second = (TextView) itemView.findViewById(R.id.seconds_tv);
            jsd = (TextView) itemView.findViewById(R.id.jsd_tag);
            ys = (TextView) itemView.findViewById(R.id.ys_tag);
            round_img = (ImageView) itemView.findViewById(R.id.round_img);
            rootView = (LinearLayout) itemView.findViewById(R.id.cart_root);
            checkBox = (ImageView) itemView.findViewById(R.id.checkBox);
            ivProduceImage = (com.bellaza.ole.view.roundedimageview.RoundedImageView) itemView.findViewById(R.id.ivProduceImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            ivDel = (ImageView) itemView.findViewById(R.id.ivDel);
            tvYiJiang = (TextView) itemView.findViewById(R.id.tvYiJiang);
            tvXianGou = (TextView) itemView.findViewById(R.id.tvXianGou);
            tvKuCun = (TextView) itemView.findViewById(R.id.tvKuCun);
            tvProductRule = (TextView) itemView.findViewById(R.id.tvProductRule);
            preSaleTip = (TextView) itemView.findViewById(R.id.preSaleTip);
            im_ys = (ImageView) itemView.findViewById(R.id.im_ys);
            im_sale_out = (ImageView) itemView.findViewById(R.id.im_sale_out);
            tx_article_tag = (TextView) itemView.findViewById(R.id.tx_article_tag);
            tips = (TextView) itemView.findViewById(R.id.tips);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            txInvalidTag = (TextView) itemView.findViewById(R.id.tx_invalid_tag);
            rlMask = itemView.findViewById(R.id.rl_mask);
            Lines = (ImageView) itemView.findViewById(R.id.lines);
        }
    }

}
