/*
 * Adapter delegate for a cart basket header row: it shows the store name or a delivery-mode label,
 * an optional store-type tag, and a three-state checkbox. Tapping the checkbox flips the basket's
 * selection, copies it to every item in the basket's goods list, and reports the basket and its
 * position through OnCartBasketCallBack.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartItemInfo;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class CartBasketDelegate extends AdapterDelegate<CartBasketBean, CartBasketDelegate.ViewHolder> {
    private Context mContext;
    private OnCartBasketCallBack mCallBack;

    public CartBasketDelegate(Context context, OnCartBasketCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, final int position, final CartBasketBean data) {
        // These views belong to the shared section layout but a basket header hides them, and they
        // are reset on every bind.
        holder.rlCollectContainer.setVisibility(View.GONE);
        //其他设置为隐藏状态
        holder.tvCartTip.setVisibility(View.GONE);
        holder.tvClearCart.setVisibility(View.GONE);

        // Unselectable wins over selected: a basket that is both shows the unselectable icon.
        if (data.isUnableSelect()) {
            holder.sectionCheckbox.setImageResource(R.mipmap.ic_bnxz);
        } else if (data.isSelected()) {
            holder.sectionCheckbox.setImageResource(R.drawable.checkbox_check);
        } else {
            holder.sectionCheckbox.setImageResource(R.drawable.checkbox_nor);
        }
        holder.sectionTitle.setText("" + data.getStoreName());
        // A non-empty active type overrides the store name: LOGISTICS shows 全国配 and any other
        // value shows 自提; null or empty keeps the store name.
        if (!TextUtils.isEmpty(data.getActiveType())) {
            holder.sectionTitle.setText(data.getActiveType().equals("LOGISTICS") ? "全国配" : "自提");
        }
        // The listener captures this bind's data and position; a new listener replaces the old one
        // on each bind, so a recycled holder reports its current basket.
        holder.sectionCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isUnableSelect()) {
                    return;
                }
                // The new state goes to every item, so a basket of 3 unselected items has all 3
                // selected after one tap; getGoodsmap must not return null. The icon here changes
                // only on a later bind.
                boolean isSelect = !data.isSelected();
                data.setSelected(isSelect);
                for (CartItemInfo cartItemInfo : data.getGoodsmap()) {
                    cartItemInfo.setSelected(isSelect);
                }
                if (mCallBack != null)
                    mCallBack.onBasketSelect(position, data);
            }
        });
        // The store type tag is hidden when the value is null or empty.
        if (!TextUtils.isEmpty(data.getStoreType())) {
            holder.tvStoreType.setVisibility(View.VISIBLE);
            holder.tvStoreType.setText(data.getStoreType());
        } else {
            holder.tvStoreType.setVisibility(View.GONE);
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_section, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlCollectContainer;
        public TextView tvCartTip;
        public TextView tvClearCart;
        public ImageView sectionCheckbox;
        public TextView sectionTitle;
        public TextView tvStoreType;

        public ViewHolder(View itemView) {
            super(itemView);
            rlCollectContainer = itemView.findViewById(R.id.rl_collect_container);
            tvCartTip = itemView.findViewById(R.id.tv_cart_tip);
            tvClearCart = itemView.findViewById(R.id.tv_clear_cart);
            sectionCheckbox = itemView.findViewById(R.id.section_checkbox);
            sectionTitle = itemView.findViewById(R.id.section_title);
            tvStoreType = itemView.findViewById(R.id.tv_store_type);
        }
    }

    public interface OnCartBasketCallBack {
        void onBasketSelect(int position, CartBasketBean basket);
    }

}
