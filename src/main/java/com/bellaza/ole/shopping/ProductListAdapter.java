/*
 * Binds Product rows into grid cells sized from the screen width. Each cell shows the image, name
 * and member price, a struck store price, a delivery badge, the first promotion tag and a sold-out
 * mark. The caller's list is kept by reference, so clearAllItem, addAllItem and setAllItem change
 * that same list and then redraw everything. Each bind stores the Product as the cell's tag; the
 * two click handlers read that tag back, so the listener gets the item bound to that cell and its
 * layout position.
 */
package com.bellaza.ole.shopping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseItemTouchListener;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column product list of the search results, product lists and the detail page's recommendations.
 * A tap on a cell reports onItemClick, a tap on its cart icon onAddShoppingCart.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    private List<Product> mList;
    /**
     * Stored raw, so the tag Object reaches the listener without a compile-time check; a
     * listener's item type has to match Product.
     */
    private OnItemTouchListener mListener;
    /**
     * Used for the dp-to-pixel conversion and for the badge drawables during binding.
     */
    private Context mContext;

    /**
     * A null list becomes an empty one, so the add and clear methods never meet null.
     */
    public ProductListAdapter(List<Product> list, Context context) {
        mList = list == null ? new ArrayList<Product>() : list;
        mContext = context;
    }

    public interface OnItemTouchListener<T> extends BaseItemTouchListener<T> {
        void onAddShoppingCart(T data, int position);
    }

    public void setListener(OnItemTouchListener listener) {
        mListener = listener;
    }

    public void clearAllItem() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list still triggers a full redraw, leaving the current items as they are.
     */
    public void addAllItem(List list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, then appends; addAllItem's single notifyDataSetChanged covers both
     * steps, and a null list leaves the adapter empty.
     */
    public void setAllItem(List list) {
        mList.clear();
        addAllItem(list);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_common_product_layout, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        Product bean = mList.get(position);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Cell width is half of the screen width less dip2px(50); for example, a 1080px-wide
        // screen where dip2px gives 150 yields (1080 - 150) / 2 = 465.
        layoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 50)) / 2;
        // Height keeps a 351:326 ratio in integer arithmetic, multiplying before dividing: 465 *
        // 351 = 163215, / 326 = 500.66, truncated to 500.
        layoutParams.height = layoutParams.width * 351 / 326;
        holder.image.setLayoutParams(layoutParams);
        LoadImageUtil.getInstance().loadImage(holder.image, bean.getProductImage());
        holder.name.setText(bean.getName());
        holder.price.setText("¥" + ToolUtils.disposFloatStr(bean.getMemberPrice()));

        // The store price is struck through only when it is above the member price.
        holder.oldPrice.setVisibility(View.GONE);
        String current = bean.getMemberPrice();
        String old = bean.getMarketPrice();
        // oldPrice is hidden just above on every bind because a recycled cell keeps its last
        // visibility. Every guard must pass before parseFloat runs: both strings present, the
        // store price not the placeholder 暂无价格, and both accepted by isFloatStr. For example,
        // member 89.9 against store 99 shows a struck ¥ label; equal prices, or either price
        // missing, leave it hidden.
        if (!TextUtils.isEmpty(current) && !TextUtils.isEmpty(old) && !"暂无价格".equals(old)
                && ToolUtils.isFloatStr(current) && ToolUtils.isFloatStr(old)
                && Float.parseFloat(current) < Float.parseFloat(old)) {
            holder.oldPrice.setVisibility(View.VISIBLE);
            RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(old)).setStrikethrough().into(holder.oldPrice);
        }

        // The constants are compared with equals against the type, so a null distributionType is
        // handled and falls to the last branch. velocity and cityDistribution each show the badge
        // row with their own icon; any other value hides the row.
        if ("velocity".equals(bean.getDistributionType())) {
            holder.tcp.setVisibility(View.VISIBLE);
            holder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_jsd));
        } else if ("cityDistribution".equals(bean.getDistributionType())) {
            holder.tcp.setVisibility(View.VISIBLE);
            holder.tcps.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_tcps));
        } else {
            holder.tcp.setVisibility(View.GONE);
        }

        // Only the first promotion name is shown; a null or empty list hides the tag.
        if (bean.getPromotionRuleNameList() != null && bean.getPromotionRuleNameList().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(bean.getPromotionRuleNameList().get(0));
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // No sellable unit shows the sold-out mark over the image.
        holder.productState.setVisibility(bean.getSellAbleCount() > 0 ? View.GONE : View.VISIBLE);
        // These views get fixed states on each bind, so a recycled cell does not carry them over
        // from an earlier row.
        holder.txTag.setVisibility(View.GONE);
        holder.txArticleTag.setVisibility(View.INVISIBLE);
        holder.txProductDesc.setVisibility(View.GONE);
        holder.icLevel.setVisibility(View.INVISIBLE);

        // Both click handlers read the item from this tag, so it has to be set on every bind.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner class, so the click handlers read mListener from the adapter at tap time; a
     * listener set after cells exist still receives taps.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, cart, productState, icLevel, txTag, tcps;
        private TextView name, price, oldPrice, tvTag, txArticleTag, txProductDesc;
        private LinearLayout tcp;

        public ProductViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_classify_product_item);
            cart = itemView.findViewById(R.id.iv_classify_product_item_cart);
            productState = itemView.findViewById(R.id.product_state);
            icLevel = itemView.findViewById(R.id.ic_level);
            txTag = itemView.findViewById(R.id.tx_tag);
            tcps = itemView.findViewById(R.id.tcps);
            tcp = itemView.findViewById(R.id.tcp);
            name = itemView.findViewById(R.id.tv_classify_product_item_name);
            price = itemView.findViewById(R.id.tv_classify_product_item_price);
            oldPrice = itemView.findViewById(R.id.tv_classify_product_item_price_old);
            tvTag = itemView.findViewById(R.id.tv_tag);
            txArticleTag = itemView.findViewById(R.id.tx_article_tag);
            txProductDesc = itemView.findViewById(R.id.tx_product_desc);
            // With no listener set, a tap on the cell or on its cart icon does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // getLayoutPosition is the position in the current layout, which can
                        // differ from the adapter position while updates are pending.
                        mListener.onItemClick(itemView.getTag(), getLayoutPosition());
                    }
                }
            });
            cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddShoppingCart(itemView.getTag(), getLayoutPosition());
                    }
                }
            });
        }
    }
}
