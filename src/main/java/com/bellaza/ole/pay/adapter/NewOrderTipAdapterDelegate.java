/*
 * Binds a dismissible tip row in the order confirmation list. The row content comes entirely from
 * the layout, so the String item is ignored, and only the cancel icon is wired to report the row
 * position to OrderConfirmCallBack.onTipCancelClick.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class NewOrderTipAdapterDelegate extends AdapterDelegate<String,
        NewOrderTipAdapterDelegate.OrderTipViewHolder> {

    private Context mContext;
    private  NewCarOrderAdapterDelegate.OrderConfirmCallBack mCallBack;

    public NewOrderTipAdapterDelegate(Context mContext, NewCarOrderAdapterDelegate.OrderConfirmCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }



    @NotNull
    @Override
    public OrderTipViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_order_tip_layout, null);

        return new OrderTipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderTipViewHolder holder, int position, String s) {
        // The listener is set again on each bind so a recycled holder reports its current
        // position; a null callback turns the tap into a no-op.
        holder.ivTitleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null){
                    mCallBack.onTipCancelClick(position);
                }
            }
        });

    }

    /**
     * Holds only the cancel icon, looked up once from item_order_tip_layout.
     */
    public static class OrderTipViewHolder extends RecyclerView.ViewHolder{
        private android.widget.ImageView ivTitleCancel;

        public OrderTipViewHolder(View itemView) {
            super(itemView);
            ivTitleCancel = (android.widget.ImageView) itemView.findViewById(R.id.iv_title_cancel);
        }
    }
}
