/*
 * Shows a fixed warning row in the order-confirmation list. The holder only inflates a static
 * layout, and binding sets nothing, so the String item and position have no effect on what is
 * shown.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class OrderWarnAdapterDelegate extends AdapterDelegate<String,OrderWarnAdapterDelegate.OrderWarnViewHolder> {

    private Context mContext;
    private OrderAdapterDelegate.OrderConfirmCallBack mCallBack;


    public OrderWarnAdapterDelegate(Context context, OrderAdapterDelegate.OrderConfirmCallBack orderConfirmCallBack) {
        this.mContext = context;
        this.mCallBack = orderConfirmCallBack;
    }


    @NotNull
    @Override
    public OrderWarnViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // Inflated with the stored context and no parent, so the root's layout_ attributes are not
        // applied.
        View view = View.inflate(mContext, R.layout.include_spring_waring, null);
        return new OrderWarnViewHolder(view);
    }

    /**
     * The body is empty, so every row of this type looks exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NotNull OrderWarnViewHolder holder, final int position, String data) {

    }



    /**
     * Keeps no view references, since nothing is bound.
     */
    public static class OrderWarnViewHolder extends RecyclerView.ViewHolder {


        public OrderWarnViewHolder(View itemView) {
            super(itemView);
        }
    }

}
