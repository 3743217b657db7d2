/*
 * Renders a dismissible tip row in the order-confirmation list. Each holder inflates the tip
 * layout and finds its cancel icon once. Each bind attaches a click on that icon which hands the
 * row's position to the shared OrderConfirmCallBack; the row itself is not changed here, and the
 * String item is not read.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellaza.ole.R;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class OrderTipAdapterDelegate extends AdapterDelegate<String,OrderTipAdapterDelegate.OrderTipViewHolder> {

    private Context mContext;
    private OrderAdapterDelegate.OrderConfirmCallBack mCallBack;


    public OrderTipAdapterDelegate(Context context, OrderAdapterDelegate.OrderConfirmCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }


    @NotNull
    @Override
    public OrderTipViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_order_tip_layout, null);
        return new OrderTipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderTipViewHolder holder, final int position, String data) {

        // The listener is replaced on each bind so a recycled holder reports its current position,
        // not the one from its first bind.
        holder.ivTitleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap is simply ignored.
                if (null != mCallBack) {
                    mCallBack.onTipCancelClick(position);
                }
            }
        });
    }



    public static class OrderTipViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivTitleCancel;

        public OrderTipViewHolder(View itemView) {
            super(itemView);

            ivTitleCancel = (ImageView) itemView.findViewById(R.id.iv_title_cancel);
        }
    }


}
