/*
 * Shows merchant search results: each row has the supplier logo, name, store type and a strip of
 * product views that is built in code inside ll_product_list. Tapping a row starts
 * MerchantHomeActivity with the supplier code as "storeId". Tapping a product starts
 * NewProductDetailActivity with its "goodsId". Its cart icon passes the goods id to the
 * ProductCallback, but only when the item is in stock. The list is held by reference and replaced
 * as a whole through setItemList.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.merchant.ProductCallback;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.personalcenter.model.MerchantSearchItem;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter {

    private List<MerchantSearchItem> itemList;
    private Context context;
    /**
     * Optional and settable at any time; while it is null, cart taps do nothing.
     */
    private ProductCallback callback;

    public void setCallback(ProductCallback callback) {
        this.callback = callback;
    }

    public MerchantListAdapter(Context context, List<MerchantSearchItem> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Swaps in a new list object rather than copying it, then rebinds every visible row.
     */
    public void setItemList(List<MerchantSearchItem> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_item_layout, null);
        MerchantListViewHolder holder = new MerchantListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only MerchantListViewHolder is ever created here, so this return guards against holders
        // of another type.
        if (!(holder instanceof MerchantListViewHolder)) {
            return;
        }
        final MerchantListViewHolder myholder = (MerchantListViewHolder) holder;
        // The logo is center-cropped first and then rounded with DisplayUtil.dip2px(context, 4),
        // so the rounding applies to the cropped bitmap.
        Glide.with(context).load(itemList.get(position).getSupplierLogoUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(myholder.iv_merchant_logo);
        myholder.tv_merchant_name.setText(itemList.get(position).getSupplierName());
        myholder.tv_collect_count.setVisibility(View.GONE);
        myholder.tv_collect_count.setText(itemList.get(position).getSupplierCollectVolume() + "人收藏");
        myholder.tx_type.setText(itemList.get(position).getStoreType());
        // A recycled holder still carries the product views of its previous merchant, so the strip
        // is emptied before this position's products are added; without this, products would pile
        // up across binds.
        myholder.ll_product_list.removeAllViews();
        myholder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads itemList at the bound position when tapped, so it uses whatever
                // list the field holds at that moment.
                Intent intent = new Intent(context, MerchantHomeActivity.class);
                intent.putExtra("storeId", itemList.get(position).getSupplierCode());
                context.startActivity(intent);
            }
        });
        // Pull the name closer to the type label when it is ellipsized
        myholder.tv_merchant_name.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays this until the name has been laid out; count is how many
                // characters were ellipsized on its last line.
                int count = myholder.tv_merchant_name.getLayout().getEllipsisCount(myholder.tv_merchant_name.getLineCount() - 1);
                myholder.tv_merchant_name.getLayout().getEllipsisCount(myholder.tv_merchant_name.getLineCount() - 1);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) myholder.tv_merchant_name.getLayoutParams();
                // Because holders are recycled, both branches set the margin: with dip2px(context,
                // 5) as 10, an ellipsized name gets -10 and any other name gets +10, so a margin
                // left over from an earlier row never sticks.
                if (count > 0) {
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5) * -1;
                } else {
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }
                myholder.tv_merchant_name.setLayoutParams(layoutParams);
            }
        });
        // Each product gets a newly inflated view that is bound once and added below, and no
        // product view is reused between binds.
        List<MerchantSearchItem.GoodsListBean> list = itemList.get(position).getGoodsList();


        for (final MerchantSearchItem.GoodsListBean goodsListBean : list) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_product_layout, null);
            ImageView im_product = (ImageView) view.findViewById(R.id.im_product);
            ImageView im_sell_out = (ImageView) view.findViewById(R.id.im_sell_out);
            TextView tx_product_name = (TextView) view.findViewById(R.id.tx_product_name);
            TextView tx_price = (TextView) view.findViewById(R.id.tx_price);
            TextView tx_market_price = (TextView) view.findViewById(R.id.tx_market_price);
            TextView tx_price_normal = (TextView) view.findViewById(R.id.tx_price_normal);
            ImageView im_add_cart = (ImageView) view.findViewById(R.id.im_add_cart);
            LinearLayout ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            tx_product_name.setText(goodsListBean.getProductName());

            Glide.with(context).load(goodsListBean.getPicUrl()).asBitmap().transform(new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 2))).into(im_product);


            // Out of stock shows the sell-out badge and swaps the cart icon; the click handler
            // checks isHasStock again, so such taps do nothing.
            if (goodsListBean.isHasStock()) {
                im_sell_out.setVisibility(View.GONE);
                im_add_cart.setBackgroundResource(R.drawable.ic_zjsl);
            } else {
                im_add_cart.setBackgroundResource(R.mipmap.ic_bkjrgwc);
                im_sell_out.setVisibility(View.VISIBLE);
            }


            // setFlags replaces the paint flags with just strike-through and anti-alias, which
            // makes tx_market_price draw crossed out.
            tx_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // With no POS price, the cost price is shown alone. With a POS price, one price shows
            // when the cost price is null or equals it in value. Otherwise the POS price shows next
            // to getPrice() struck through.
            if (goodsListBean.getPosPrice() != null) {
                if (goodsListBean.getCostPrice() == null || goodsListBean.getCostPrice().equals(goodsListBean.getPosPrice().getPrice())) {
                    ll_price.setVisibility(View.GONE);
                    tx_price_normal.setText("¥" + goodsListBean.getPosPrice().getPrice());
                    tx_price_normal.setVisibility(View.VISIBLE);
                } else {
                    ll_price.setVisibility(View.VISIBLE);
                    tx_price_normal.setVisibility(View.GONE);
                    tx_price.setText("¥" + goodsListBean.getPosPrice().getPrice());
                    tx_market_price.setText("¥" + goodsListBean.getPrice());
                }
            } else {
                ll_price.setVisibility(View.GONE);
                tx_price_normal.setVisibility(View.VISIBLE);
                tx_price_normal.setText("¥" + goodsListBean.getCostPrice());
            }

            im_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stock check runs on the bean captured for this product view, so it
                    // matches the icon drawn above.
                    if (!goodsListBean.isHasStock()) {
                        return;
                    }
                    if (callback != null) {
                        callback.addCart(goodsListBean.getGoodsId());
                    }
                }
            });
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods id is the same value that addCart receives, so detail and cart
                    // refer to one product.
                    context.startActivity(new Intent(context, NewProductDetailActivity.class).putExtra("goodsId", goodsListBean.getGoodsId()));
                }
            });

            myholder.ll_product_list.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * ButterKnife.bind fills these fields through
     * MerchantListAdapter$MerchantListViewHolder_ViewBinding, which assigns them directly. They
     * are not private, so that class can reach them.
     */
    public static class MerchantListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_merchant_logo)
        ImageView iv_merchant_logo;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_merchant_name)
        TextView tv_merchant_name;
        @BindView(R.id.tv_collect_count)
        TextView tv_collect_count;
        @BindView(R.id.ll_product_list)
        LinearLayout ll_product_list;
        @BindView(R.id.tx_type)
        TextView tx_type;

        public MerchantListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
