/*
 * Supplies a RecyclerView row for String items that always shows one fixed layout, as one delegate
 * among others in a delegation adapter. Rows are created from that layout and binding changes
 * nothing, so every item of this type looks the same whatever its text.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class NewOrderWarnAdapterDelegate extends AdapterDelegate<String,NewOrderWarnAdapterDelegate.OrderWarnViewHolder> {
    private Context mContext;
    private NewCarOrderAdapterDelegate.OrderConfirmCallBack mCallBack;
    public NewOrderWarnAdapterDelegate(Context mContext, NewCarOrderAdapterDelegate.OrderConfirmCallBack callBack) {
        this.mContext = mContext;
        this.mCallBack = callBack;
    }

    @NotNull
    @Override
    public OrderWarnViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.include_spring_waring,null);
        return new OrderWarnViewHolder(view);
    }

    /**
     * Binds nothing: the item text and the position are both ignored.
     */
    @Override
    public void onBindViewHolder(@NotNull OrderWarnViewHolder NewOrderWarnViewHolder, int position, String item) {

    }

    public static class OrderWarnViewHolder extends RecyclerView.ViewHolder {

        public OrderWarnViewHolder(View itemView) {
            super(itemView);
        }
    }
}
