/*
 * Feeds a RecyclerView with a list of goods that may be preceded by one header view at adapter
 * position 0. getItemViewType and getItemCount account for that header, and onBindViewHolder
 * subtracts one from the position before reading data, so rows map to list indices. Each row shows
 * image, name, sale price, a struck-through original price only when it is higher, stock state,
 * store type and, in home-category mode, the supplier name. Taps open the supplier's home or the
 * product detail, or report an add-to-cart through the callback. setProducts, addProduct and
 * setHeaderView each refresh the whole list.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.bellaza.ole.R;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.merchant.model.GoodsInfoBean;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsItemAdapter extends RecyclerView.Adapter {
    /**
     * May stay null until setProducts or addProduct runs; getItemCount treats null as an empty
     * list.
     */
    private List<GoodsInfoBean> data;
    private Context context;
    /**
     * View type ids; the header type is returned only while headerView is set.
     */
    private static int HEADER_VIEW_TYPE =0;
    private static int NORMAL_VIEW_TYPE =1;
    private View headerView;
    private SearchRecommendCallBack callBack;
    /**
     * Decides whether rows show the supplier name. It stays false with the single-argument
     * constructor.
     */
    private boolean isHomeCategory;
    public void setCallBack(SearchRecommendCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so a later addProduct appends to that
     * same list. Passing null empties the view.
     */
    public void setProducts(List<GoodsInfoBean> res) {
        this.data = res;
        notifyDataSetChanged();
    }

    /**
     * Creates a list only when none exists, then appends res to it. res itself must not be null,
     * because ArrayList.addAll throws on a null argument.
     */
    public void addProduct(List<GoodsInfoBean> res) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Leaves callBack null and isHomeCategory false, so add-to-cart taps do nothing until
     * setCallBack is called.
     */
    public CategoryGoodsItemAdapter(Context context) {
        this.context = context;
    }
    public CategoryGoodsItemAdapter (Context context,boolean isHomeCategory,SearchRecommendCallBack callBack) {
        this.context = context;
        this.isHomeCategory=isHomeCategory;
        this.callBack=callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type only comes from getItemViewType while headerView is non-null, so the
        // header holder never wraps a null view.
        if(viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classfiy_product_layout, parent, false);
            return new ClassfiyProductItemViewHolder(view);
        }
    }
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassfiyProductItemViewHolder) {

            final ClassfiyProductItemViewHolder productHolder = (ClassfiyProductItemViewHolder) holder;
            // Converts the adapter position to a data index. For example, with a header present,
            // adapter position 3 reads data index 2.
            if(headerView!=null)
            {
                position--;
            }
            final GoodsInfoBean product = data.get(position);
            // Crops the picture to fill the view, then rounds its corners with a 4dp radius
            // converted to pixels for this screen.
            Glide.with(context).load(product.getPicUrl())
            .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))})
            .into(productHolder.im_product);
            productHolder.tx_product_title.setText(""+product.getProductName());
            String price="";
            String costPrice="";
            // price stays empty when there is no POS price. costPrice is filled only when the cost
            // price compares strictly greater: cost 59.0 against price 39.9 yields "59.0", and
            // equal values leave it empty.
            if (product.getPosPrice()!=null){
                price=""+product.getPosPrice().getPrice();
                if (Double.compare(product.getCostPrice(),product.getPosPrice().getPrice())==1){//原价高于售价
                    costPrice=""+product.getCostPrice();
                }
            }

            if (product.getStock()>0){   //实际有货
                // INVISIBLE rather than GONE hides the sold-out overlay while keeping its layout
                // space.
                productHolder.rl_sell_out.setVisibility(View.INVISIBLE);
                productHolder.im_add_cart.setBackgroundResource(R.drawable.bth_zjsl);
            } else {
                //加入购物车背景 变灰
                productHolder.im_add_cart.setBackgroundResource(R.drawable.bth_zjsl_top);
                productHolder.rl_sell_out.setVisibility(View.VISIBLE);
            }
            // An empty price, meaning no POS price, shows the placeholder text instead.
            productHolder.tx_market_price.setText(TextUtils.isEmpty(price)?"暂无价格":price);
            // The strike-through flag is OR-ed into the existing paint flags on every bind, so the
            // original-price views are always drawn struck through and keep their other flags.
            productHolder.tx_price_unit.setPaintFlags(productHolder.tx_price_unit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productHolder.tx_price.setPaintFlags(productHolder.tx_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The original-price label and unit appear only when the cost price exceeds the sale
            // price; otherwise both are removed from the layout.
            if(!TextUtils.isEmpty(costPrice)){
                productHolder.tx_price_unit.setVisibility(View.VISIBLE);
                productHolder.tx_price.setVisibility(View.VISIBLE);
                productHolder.tx_price.setText(""+costPrice);
            } else {
                productHolder.tx_price_unit.setVisibility(View.GONE);
                productHolder.tx_price.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(product.getStoreType())){
                productHolder.tvStoreType.setVisibility(View.GONE);
            }else{
                productHolder.tvStoreType.setVisibility(View.VISIBLE);
                productHolder.tvStoreType.setText(""+product.getStoreType());
            }
            // These five views are hidden on every bind, and nothing in this adapter makes them
            // visible again.
            productHolder.rl_pre_sale.setVisibility(View.GONE);
            productHolder.tcps.setVisibility(View.GONE);
            productHolder.tx_article_tag.setVisibility(View.GONE);
            productHolder.tvTag.setVisibility(View.GONE);
            productHolder.jf_article_tag.setVisibility(View.GONE);

            // The supplier name shows only in home-category mode. Its click listener is attached
            // either way, but a GONE view cannot be tapped.
            if(isHomeCategory) {
                productHolder.tv_supplier_name.setText(product.getSupplierName() + ">");
                productHolder.tv_supplier_name.setVisibility(View.VISIBLE);
            } else {
                productHolder.tv_supplier_name.setVisibility(View.GONE);
            }
            productHolder.tv_supplier_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the supplier's home page, passing the supplier code under the
                    // "storeId" extra.
                    context.startActivity(new Intent(context, MerchantHomeActivity.class)
                            .putExtra("storeId", product.getSupplierCode()));
                }
            });
            // A tap anywhere on the row content opens the product detail for this goods id.
            productHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewProductDetailActivity.class)
                            .putExtra("goodsId", product.getGoodsId()));
                }
            });
            // Captures the data index with the header already removed, so the callback receives
            // the list index, not the adapter position.
            final int finalPosition = position;
            productHolder.im_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(product.getStock() > 0){//存在货品，进行加操作
                        String goodsId = product.getGoodsId();
                        if (callBack!=null) {
                            // Skipped silently when no callback has been set.
                            callBack.onAddCartClick(goodsId, finalPosition);
                        }
                    }
                }
            });
        }
    }
    /**
     * Passing null removes the header. The full refresh is needed because every row position
     * shifts by one.
     */
    public void setHeaderView(View headerView){
        this.headerView=headerView;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        if (position==0&&headerView != null) {
            return HEADER_VIEW_TYPE;
        }
        return NORMAL_VIEW_TYPE;
    }
    @Override
    public int getItemCount() {
        // Adds one slot for the header: five goods with a header give 6, and a header with null
        // data gives 1.
        int count = 0;
        if(headerView==null) {
            count = data == null ? 0 : data.size();
        } else {
            if(data!=null) {
                count = data.size() + 1;
            } else {
                count=1;
            }
        }
        return count;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind. They are package-private so the
     * binding class in the same package can assign them.
     */
    public static class ClassfiyProductItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.im_product)
        ImageView im_product;
        @BindView(R.id.tx_product_title)
        TextView tx_product_title;
        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;
        @BindView(R.id.tx_market_price)
        TextView tx_market_price;
        @BindView(R.id.tx_price)
        TextView tx_price;
        @BindView(R.id.im_add_cart)
        ImageView im_add_cart;
        @BindView(R.id.rl_sell_out)
        RelativeLayout rl_sell_out;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.rl_pre_sale)
        RelativeLayout rl_pre_sale;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.im_nsj)
        ImageView im_nsj;
        @BindView(R.id.tx_pre_sale)
        TextView tx_pre_sale;
        @BindView(R.id.tx_price_unit)
        TextView tx_price_unit;
        @BindView(R.id.tv_supplier_name)
        TextView tv_supplier_name;
        @BindView(R.id.tv_store_type)
        TextView tvStoreType;

        public ClassfiyProductItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
