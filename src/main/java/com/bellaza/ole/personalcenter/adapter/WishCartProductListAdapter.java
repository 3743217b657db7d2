/*
 * Shows wish-cart products in a RecyclerView, one row per bean, each with a checkbox the user
 * flips by tapping the row. setList swaps in the data and redraws. onBindViewHolder then fills
 * name, prices, image size, stock badge, promotion tags and presale labels, resetting each view
 * first because holders are recycled. Selection lives in the beans themselves, shared by the click
 * handler, the bind step and getSelectStr, which joins selected product ids with commas. Products
 * whose ids are in existProductIds are forced to selected and cannot be toggled off.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.WishShoppingCarResponse;
import com.bellaza.ole.utils.ToolUtils;
import com.vondear.rxtools.RxTextUtils;

import java.util.ArrayList;
import java.util.List;

public class WishCartProductListAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Null until setList is called, which getItemCount treats as zero rows; keeping the selected
     * flag on the beans lets a selection survive holder recycling.
     */
    private List<WishShoppingCarResponse.WishShoppingCarBean> list;
    /**
     * Ids of products that are shown checked and locked; null or empty locks no row.
     */
    private ArrayList<String> existProductIds;

    public WishCartProductListAdapter(Context context, ArrayList<String> existProductIds) {
        this.context = context;
        this.existProductIds = existProductIds;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to it show up on the
     * next bind; notifyDataSetChanged redraws every row.
     */
    public void setList(List<WishShoppingCarResponse.WishShoppingCarBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the layout's root are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_detail_product_item_layout, null);
        return new WishDetailProductListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns this holder type, so this check passes for every
        // row.
        if (holder instanceof WishDetailProductListHolder) {
            final WishDetailProductListHolder productListHolder = (WishDetailProductListHolder) holder;

            productListHolder.select.setVisibility(View.VISIBLE);
            // The handler reads the item at the position captured when the row was bound.
            productListHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // products already in the wish list cannot be toggled
                    if (existProductIds != null && existProductIds.size() > 0 &&existProductIds.contains(list.get(position).getProductId())){
                        return;
                    }

                    // Flips both the checkbox and the bean flag so the view and the data agree;
                    // getSelectStr reads only the bean.
                    productListHolder.select.setChecked(!productListHolder.select.isChecked());
                    list.get(position).setSelected(!list.get(position).isSelected());
                }
            });
            productListHolder.tx_name.setText(list.get(position).getProductName());
            productListHolder.tx_price.setText("¥" + list.get(position).getMemberPrice());


            productListHolder.tx_price.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
            // Hidden first so a recycled row does not keep the previous item's old price.
            productListHolder.tx_old_price.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(list.get(position).getMarketPrice()) && !"暂无价格".equals(list.get(position).getMarketPrice())) {
                String memberPrice = list.get(position).getMemberPrice();
                String marketPrice = list.get(position).getMarketPrice();
                // The struck-through market price appears only when both prices are numeric
                // and the member price is lower than the market price.
                if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    productListHolder.tx_old_price.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice()))
                            .setStrikethrough()
                            .into(productListHolder.tx_old_price);
                }

            }
            // The cast needs im_product's parent to be a RelativeLayout. Width math for a 1080 px
            // device: unit = 1080*10/750 = 14, width = (1080 - 5*14)/2 = 505, height = 351*505/326
            // = 543 (integer division).
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productListHolder.im_product.getLayoutParams();
            int deviceWidth = BaseApplication.getDeviceWidth();
            deviceWidth = deviceWidth * 10 / 750;

            deviceWidth = BaseApplication.getDeviceWidth() - deviceWidth * 5;

            layoutParams.width = deviceWidth / 2;
            layoutParams.height = 351 * layoutParams.width / 326;
            productListHolder.im_product.setLayoutParams(layoutParams);

            Glide.with(context).load(list.get(position).getProductLogo()).into(productListHolder.im_product);

            // Reset from the bean because the recycled checkbox may still hold another item's
            // state.
            productListHolder.select.setChecked(list.get(position).isSelected());
            if (existProductIds != null && existProductIds.size() > 0 &&existProductIds.contains(list.get(position).getProductId())) {
                productListHolder.select.setChecked(true);
                // Also writes true into the bean so getSelectStr includes locked products once
                // their row has been bound.
                list.get(position).setSelected(true);
            }

            // A sellable count of zero or below shows the product_state image.
            if (list.get(position).getSellableCount() > 0) {
                productListHolder.product_state.setVisibility(View.GONE);
            } else {
                productListHolder.product_state.setVisibility(View.VISIBLE);
            }

            if (list.get(position).getPromotionRuleNameList() == null || list.get(position).getPromotionRuleNameList().size() <= 0) {
                productListHolder.ll_cx_tags.setVisibility(View.GONE);
            } else {
                productListHolder.ll_cx_tags.setVisibility(View.VISIBLE);
                // Cleared before adding so a recycled row does not stack tags from earlier items.
                productListHolder.ll_cx_tags.removeAllViews();
                int maxSize = list.get(position).getPromotionRuleNameList().size();
                for (int i = 0; i < maxSize; i++) {
                    // One tag view per promotion rule name, added in list order.
                    View ruleNameView = LayoutInflater.from(context).inflate(R.layout.item_cx_tag_layout, null);
                    TextView tx_cx_tag = (TextView) ruleNameView.findViewById(R.id.cx_tag);
                    tx_cx_tag.setText(list.get(position).getPromotionRuleNameList().get(i));
                    productListHolder.ll_cx_tags.addView(ruleNameView);
                }
            }

            // Resets the article tag and cancels any pending Glide load into tx_tag, so an earlier
            // item's logo cannot land on this row.
            productListHolder.tx_article_tag.setVisibility(View.GONE);
            Glide.clear(productListHolder.tx_tag);
            // A non-empty presale state takes priority; the promotion logo is then only consulted
            // for states "3" and "4".
            if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
                productListHolder.tx_tag.setVisibility(View.VISIBLE);
                productListHolder.tx_article_tag.setVisibility(View.GONE);
                productListHolder.tx_product_desc.setVisibility(View.VISIBLE);
                // "0" and unmatched states keep the presale label shown with fixed text; "3" and
                // "4" hide it and fall back to the promotion logo's image, subscript and activity
                // tag.
                switch (list.get(position).getPreSaleInfo().getState()) {
                    case "0":
                        productListHolder.tx_product_desc.setText("预售即将开始");
                        productListHolder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;
                    case "3":
                        productListHolder.tx_product_desc.setVisibility(View.GONE);
                        productListHolder.tx_tag.setVisibility(View.GONE);
                        productListHolder.tx_product_desc.setText("已结束");
                        // The text and background set here are overwritten by the logo's subscript
                        // when a promotion logo exists.
                        productListHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                        // Decided before the null check, so with no promotion logo the article tag
                        // stays hidden.
                        productListHolder.tx_article_tag.setVisibility(list.get(position).getPromotionLogo() != null
                                && !TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.VISIBLE : View.GONE);
                        if (list.get(position).getPromotionLogo() != null) {
                            productListHolder.tx_tag.setVisibility((!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) ? View.VISIBLE : View.GONE);
                            productListHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(list.get(position).getPromotionLogo().getLogo())
                                        .asBitmap().into(productListHolder.tx_tag);
                            }
                            productListHolder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                            productListHolder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                        }
                        break;
                    // Same outcome as "3": with no promotion logo the article tag stays hidden
                    // from the reset above.
                    case "4":
                        productListHolder.tx_product_desc.setVisibility(View.GONE);
                        productListHolder.tx_tag.setVisibility(View.GONE);
                        productListHolder.tx_product_desc.setText("已结束");
                        productListHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (list.get(position).getPromotionLogo() != null) {
                            productListHolder.tx_tag.setVisibility((!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) ? View.VISIBLE : View.GONE);
                            productListHolder.tx_product_desc.setVisibility((!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())) ? View.VISIBLE : View.GONE);
                            if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(productListHolder.tx_tag);
                            }
                            productListHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            productListHolder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                            productListHolder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                        }
                        break;
                    // Any other non-empty state leaves tx_tag visible as set before the switch.
                    default:
                        productListHolder.tx_product_desc.setText("预售中");
                        productListHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;
                }
            } else if (list.get(position).getPromotionLogo() != null) {
                productListHolder.tx_tag.setVisibility((!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) ? View.VISIBLE : View.GONE);
                productListHolder.tx_product_desc.setVisibility((!TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript())) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(productListHolder.tx_tag);
                }
                productListHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                productListHolder.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                productListHolder.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
            } else {
                // Neither presale info nor promotion logo; the article tag is already hidden by
                // the reset above.
                productListHolder.tx_tag.setVisibility(View.GONE);
                productListHolder.tx_product_desc.setVisibility(View.GONE);
            }

            // The cart icon is hidden on every row of this list.
            productListHolder.iv_classify_product_item_cart.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Example: beans with ids "A", "B", "C" where A and C are selected give "A,C"; a null or empty
     * list, or no selection, gives an empty string.
     */
    public String getSelectStr() {
        String selectStr = "";
        if (list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (WishShoppingCarResponse.WishShoppingCarBean wishShoppingCarBean : list) {
                if (wishShoppingCarBean.isSelected()) {
                    stringBuffer.append(wishShoppingCarBean.getProductId());
                    stringBuffer.append(",");
                }
            }

            selectStr = stringBuffer.toString();

            // strip the trailing comma
            if (!TextUtils.isEmpty(selectStr)) {
                // Only reached when at least one id was appended, so there is always a trailing
                // comma to drop.
                selectStr = selectStr.substring(0, selectStr.length() - 1);
            }

        }
        return selectStr;
    }

    /**
     * Fields are filled by ButterKnife.bind from the row view and must match ids in the row
     * layout.
     */
    public class WishDetailProductListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.im_product)
        ImageView im_product;
        @BindView(R.id.select)
        CheckBox select;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_price)
        TextView tx_price;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_old_price)
        TextView tx_old_price;
        @BindView(R.id.ll_cx_tags)
        LinearLayout ll_cx_tags;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView iv_classify_product_item_cart;

        public WishDetailProductListHolder(View itemView) {
            super(itemView);
            // Binds every annotated field at construction, so the fields are set before any
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
