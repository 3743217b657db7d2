/*
 * Adapter that shows a list of CartItemInfo rows: each row gets its image, name, market price and
 * quantity, plus a tip that appears only when the item carries an activity whose status is
 * ENABLED. The list is held by reference, so the caller's changes to it show after a notify call.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.cart.model.CartItemInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.view.roundedimageview.RoundedImageView;

import java.util.List;

public class BasketProductListAdapter extends RecyclerView.Adapter<BasketProductListAdapter.ViewHolder> {
    private List<CartItemInfo> list;
    private Context context;

    public BasketProductListAdapter(Context context, List<CartItemInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BasketProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row root's layout_ attributes such as width are
        // ignored and the row gets RecyclerView's default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_basket_product_list, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BasketProductListAdapter.ViewHolder viewHolder, int i) {
        CartItemInfo cartItemInfo = list.get(i);
        LoadImageUtil.getInstance().loadImage(viewHolder.ivProduceImage, cartItemInfo.getPic());
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        viewHolder.tvTitle.setText("" + cartItemInfo.getProductName());
        // Both branches set visibility because holders are reused; without the GONE branch a
        // recycled row could keep the tip of an earlier item.
        if (cartItemInfo.getActivity() != null && "ENABLED".equals(cartItemInfo.getActivity().getStatus())) {
            viewHolder.preSaleTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.preSaleTip.setVisibility(View.GONE);
        }
        // Values print in their plain string form with no formatting, so a quantity of 3 shows as
        // X3.
        viewHolder.tvPrice.setText("¥" + cartItemInfo.getMarketPrice());
        viewHolder.tvCount.setText("X" + cartItemInfo.getNumber());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProduceImage)
        RoundedImageView ivProduceImage;
        @BindView(R.id.preSaleTip)
        TextView preSaleTip;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCount)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
