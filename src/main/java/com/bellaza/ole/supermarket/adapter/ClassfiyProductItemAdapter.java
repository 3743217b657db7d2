/*
 * Lists Product rows, with an optional header view in adapter position 0, for a product
 * classification screen. setProducts replaces the list, addProduct appends to it, and
 * setHeaderView adds or removes the header; each redraws everything. When a header is set, adapter
 * position p maps to products index p - 1, so getItemCount, getItemViewType and onBindViewHolder
 * must keep the same offset. Tapping a row opens NewOtherProductDetailActivity. Tapping the
 * add-cart area passes the product id and its list index to the SearchRecommendCallBack.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassfiyProductItemAdapter extends RecyclerView.Adapter {
    /**
     * View types: 0 is used only for the header row and 1 for every product row.
     */
    private static int HEADER_VIEW_TYPE = 0;
    private static int NORMAL_VIEW_TYPE = 1;
    private Context context;
    private List<Product> products;
    private SearchRecommendCallBack callBack;


    public ClassfiyProductItemAdapter(Context context) {
        this.context = context;
    }


    public void setCallBack(SearchRecommendCallBack callBack) {
        this.callBack = callBack;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Appends into the same list object that setProducts stored, so a list handed in earlier grows
     * as well. A new ArrayList is made only when none was set.
     */
    public void addProduct(List<Product> products) {
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public ClassfiyProductItemAdapter(Context context, SearchRecommendCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }


    /**
     * Returns the live list, not a copy, so the indexes passed to onAddCartClick refer to
     * positions in it.
     */
    public List<Product> getData() {
        return products;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type is returned only when headerView is non-null, so the header holder
        // always wraps a real view.
        if (viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(headerView);
        } else {
            // Inflated without a parent, so the row uses the layout's root without params from the
            // RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_classfiy_product_layout, null);
            return new ClassfiyProductItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewPosition) {
        if (holder instanceof ClassfiyProductItemViewHolder) {
            final ClassfiyProductItemViewHolder viewHolder = (ClassfiyProductItemViewHolder) holder;
            // Removes the header offset. For example, with a header, adapter position 3 reads
            // products index 2; without one, it reads index 3.
            if (headerView != null) {
                viewPosition = viewPosition - 1;
            }
            final Product product = products.get(viewPosition);
            Glide.with(context).load(product.getProductImage())
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))}).into(viewHolder.im_product);
            viewHolder.tx_product_title.setText(product.getName());
            // The tag image is shown only when its URL is non-empty. The else branch also hides
            // tx_article_tag.
            if (!StringUtils.isNullOrEmpty(product.getTtag_imageag())) {
                viewHolder.im_nsj.setVisibility(View.VISIBLE);
                Glide.with(context).load(product.getTtag_imageag()).into(viewHolder.im_nsj);
            } else {
                viewHolder.tx_article_tag.setVisibility(View.GONE);
                viewHolder.im_nsj.setVisibility(View.GONE);
            }
            // Only the first promotion rule name is shown, trimmed. A null or empty list hides the
            // tag.
            if (product.getPromotionRuleNameList() != null && product.getPromotionRuleNameList().size() > 0) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText(product.getPromotionRuleNameList().get(0).trim());
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }
            if (product.getPromotionRulesInfo() != null && product.getPromotionRulesInfo().getName() != null) {
                viewHolder.jf_article_tag.setVisibility(View.VISIBLE);
                viewHolder.jf_article_tag.setText(product.getPromotionRulesInfo().getName());
            } else {
                viewHolder.jf_article_tag.setVisibility(View.GONE);
            }
            // In-stock rows hide the sold-out overlay and use the bth_zjsl cart background. Other
            // rows show the overlay and use bth_zjsl_top.
            if (product.isStockState()) {
                viewHolder.rl_sell_out.setVisibility(View.GONE);
                viewHolder.im_add_cart.setBackgroundResource(R.drawable.bth_zjsl);
            } else {
                viewHolder.rl_sell_out.setVisibility(View.VISIBLE);
                viewHolder.im_add_cart.setBackgroundResource(R.drawable.bth_zjsl_top);
            }
            // The distribution type picks the badge: "velocity" shows ic_jsd, "cityDistribution"
            // shows ic_tcps, and any other value, including null, hides it.
            if ("velocity".equals(product.getDistributionType())) {
                viewHolder.tcps.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if ("cityDistribution".equals(product.getDistributionType())) {
                viewHolder.tcps.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                viewHolder.tcps.setVisibility(View.GONE);
            }
            // The main price is the member price when there is one, otherwise the market price.
            // The "暂无价格" text passes through unchanged; other values go through
            // ToolUtils.disposFloatStr. For example, with an empty market price and member "8.5",
            // the member price is shown.
            if (TextUtils.isEmpty(product.getMarketPrice())) {
                viewHolder.tx_price.setVisibility(View.GONE);
                viewHolder.tx_market_price.setText("暂无价格".equals(product.getMemberPrice()) ? "暂无价格" : ToolUtils.disposFloatStr(product.getMemberPrice()));
            } else {
                if (TextUtils.isEmpty(product.getMemberPrice())) {
                    viewHolder.tx_price.setVisibility(View.GONE);
                    viewHolder.tx_market_price.setText("暂无价格".equals(product.getMarketPrice()) ? "暂无价格" : ToolUtils.disposFloatStr(product.getMarketPrice()));
                } else {
                    viewHolder.tx_price.setVisibility(View.VISIBLE);
                    viewHolder.tx_market_price.setText("暂无价格".equals(product.getMemberPrice()) ? "暂无价格" : ToolUtils.disposFloatStr(product.getMemberPrice()));
                    if ("暂无价格".equals(product.getMarketPrice())) {
                        viewHolder.tx_price.setVisibility(View.GONE);
                    } else {
                        viewHolder.tx_price.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tx_price.setText(product.getMarketPrice());

                }

            }
            // The visibility and text that the branches above set on tx_price are overridden here.
            // Both views start hidden, and only the numeric comparison below can show them.
            viewHolder.tx_price.setVisibility(View.GONE);
            viewHolder.tx_price_unit.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(product.getMarketPrice()) && !"暂无价格".equals(product.getMarketPrice())) {
                String memberPrice = product.getMemberPrice();
                String marketPrice = product.getMarketPrice();
                // The market price shows only when both prices are numeric and the member price is lower. For
                // example, member "8.5" and market "10" show "10" struck through; member "10" and
                // market "10" hide it.
                if (!TextUtils.isEmpty(memberPrice) && !TextUtils.isEmpty(marketPrice) && ToolUtils.isFloatStr(memberPrice) && ToolUtils.isFloatStr(marketPrice) && Float.parseFloat(memberPrice) < Float.parseFloat(marketPrice)) {
                    viewHolder.tx_price.setVisibility(View.VISIBLE);
                    viewHolder.tx_price_unit.setVisibility(View.VISIBLE);
                    viewHolder.tx_price.setText(marketPrice + "");
                }
            }
            // Only one corner badge shows. A non-empty pre-sale state wins with "预售中". Otherwise
            // the promotion subscript is shown if present, and if not, the badge is hidden.
            if (product.getPreSaleInfo() != null && !TextUtils.isEmpty(product.getPreSaleInfo().getState())) {
                viewHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                viewHolder.tx_pre_sale.setText("预售中");
            } else {
                viewHolder.rl_pre_sale.setVisibility(View.GONE);
                if (product.getPromotionLogo() != null &&
                        !TextUtils.isEmpty(product.getPromotionLogo().getSubscript())) {
                    viewHolder.rl_pre_sale.setVisibility(View.VISIBLE);
                    viewHolder.tx_pre_sale.setText(product.getPromotionLogo().getSubscript());
                } else {
                    viewHolder.rl_pre_sale.setVisibility(View.GONE);
                }

            }
            // Strike-through is added to the existing paint flags on every bind.
            viewHolder.tx_price_unit.setPaintFlags(viewHolder.tx_price_unit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // OR-ing keeps any other paint flags, and setting the flag again on rebinding changes
            // nothing.
            viewHolder.tx_price.setPaintFlags(viewHolder.tx_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Opens the product detail screen with the distribution type, product id and shop code
            // as extras.
            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转商详
                    context.startActivity(new Intent(context, NewOtherProductDetailActivity.class).putExtra("appoint_type", product.getDistributionType())
                            .putExtra("productId", product.getProductId()).putExtra("shareUserId", product.getShop_code()));
                }
            });
            // finalPosition is the index into products, with the header already excluded, not the
            // adapter position.
            final int finalPosition = viewPosition;
            viewHolder.rl_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String productId = product.getProductId();
                    if (callBack != null) {
                        callBack.onAddCartClick(productId, finalPosition);
                    }

                }
            });
        }
    }

    /**
     * A null headerView means no header row. Every position and count calculation in this adapter
     * checks it.
     */
    private View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = NORMAL_VIEW_TYPE;
        // Only position 0 can be the header, and only while a header view is set.
        if (position == 0 && headerView != null) {
            viewType = HEADER_VIEW_TYPE;
        }
        return viewType;
    }


    @Override
    public int getItemCount() {
        // Examples: 5 products and no header give 5; with a header, 6; a header with a null list
        // gives 1.
        if (headerView == null) {
            return products == null ? 0 : products.size();
        }
        if (products != null) {
            return 1 + products.size();
        } else {
            return 1;
        }
    }

    /**
     * Static holder for product rows. Its fields are filled by ButterKnife.bind in the
     * constructor, through the _ViewBinding class.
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
        @BindView(R.id.rl_add_cart)
        RelativeLayout rl_add_cart;

        public ClassfiyProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holds the header view as it is, with no bound children. onBindViewHolder does nothing for
     * it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }
}
