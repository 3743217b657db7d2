/*
 * Binds one NewAddressData into the delivery-address row of an order confirmation list built with
 * a delegation adapter. onCreateViewHolder inflates the row, and OrderAddressViewHolder caches its
 * views. onBindViewHolder fills in the name, mobile and location, or shows the hint instead when
 * the address is empty. Tapping the row reports its position to the shared OrderConfirmCallBack,
 * which may be null.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewAddressData;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class NewOrderAddressAdapterDelegate extends AdapterDelegate<NewAddressData,
        NewOrderAddressAdapterDelegate.OrderAddressViewHolder> {

    private Context mContext;
    private NewCarOrderAdapterDelegate.OrderConfirmCallBack mCallBack;

    public NewOrderAddressAdapterDelegate(Context mContext, NewCarOrderAdapterDelegate.OrderConfirmCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;

    }

    @NotNull
    @Override
    public OrderAddressViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {

        // The row is inflated without a parent, using the context passed to the constructor rather
        // than the parent's.
        View view = View.inflate(mContext, R.layout.item_order_address_layout, null);

        return new OrderAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderAddressViewHolder holder, int position, NewAddressData addressData) {

        // The listener is set again on every bind so a recycled holder reports the position it is
        // currently bound to; with no callback the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCallBack != null) {
                    mCallBack.onAddressClick(position);
                }
            }
        });

        // The address field alone decides the branch, with null or empty showing the hint, even
        // though the text shown comes from the name, mobile, location and house number rather than
        // the address itself.
        if (!TextUtils.isEmpty(addressData.getAddress())) {
            holder.rlAddressMsgContainer.setVisibility(View.VISIBLE);
            holder.tvAddressHint.setVisibility(View.GONE);

            holder.tvAddressName.setText(addressData.getUser_name());
            holder.tvAddressMobile.setText(addressData.getMobile());
            // Location and house number are joined with two spaces; a null location prints as "null",
            // a null house number as nothing.
            holder.tvAddressDirection.setText(addressData.getLocation_name()+"  "+(addressData.getHouse_number() == null ? "" : addressData.getHouse_number()));
        } else {
            // Both containers are toggled on each bind so a recycled row never keeps the other
            // state's visibility.
            holder.rlAddressMsgContainer.setVisibility(View.GONE);
            holder.tvAddressHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the hint and detail views once per inflated row; the casts must match the view types
     * in item_order_address_layout.
     */
    public static class OrderAddressViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddressHint;
        private android.widget.RelativeLayout rlAddressMsgContainer;
        private android.widget.TextView tvAddressName;
        private android.widget.TextView tvAddressMobile;
        private android.widget.TextView tvAddressDirection;

        public OrderAddressViewHolder(View itemView) {
            super(itemView);
            tvAddressHint = (TextView) itemView.findViewById(R.id.tv_address_hint);
            rlAddressMsgContainer = (android.widget.RelativeLayout) itemView.findViewById(R.id.rl_address_msg_container);
            tvAddressName = (android.widget.TextView) itemView.findViewById(R.id.tv_address_name);
            tvAddressMobile = (android.widget.TextView) itemView.findViewById(R.id.tv_address_mobile);
            tvAddressDirection = (android.widget.TextView) itemView.findViewById(R.id.tv_address_direction);
        }
    }
}
