/*
 * Renders the delivery-address row of the order-confirmation list inside a delegation adapter.
 * onCreateViewHolder inflates the row, and the holder looks up its views once. onBindViewHolder
 * fills those views from an AddressListData.Address and wires a row click that reports the
 * position to the shared OrderConfirmCallBack. The address text alone decides between two states:
 * a filled row showing name, mobile and address, or a row showing only a hint.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class OrderAddressAdapterDelegate extends AdapterDelegate<AddressListData.Address,OrderAddressAdapterDelegate.OrderAddressViewHolder> {

    private Context mContext;
    /**
     * May be null; clicks are then ignored rather than failing.
     */
    private OrderAdapterDelegate.OrderConfirmCallBack mCallBack;


    public OrderAddressAdapterDelegate(Context context, OrderAdapterDelegate.OrderConfirmCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }


    @NotNull
    @Override
    public OrderAddressViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // With a null root, the layout_ attributes of the layout's root element are not applied,
        // and RecyclerView gives the view default layout params.
        View view = View.inflate(mContext, R.layout.item_order_address_layout, null);
        return new OrderAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderAddressViewHolder holder, final int position, AddressListData.Address data) {

        // A new listener is set on every bind, replacing any from an earlier bind of a recycled
        // holder, so the captured position is always that of the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onAddressClick(position);
                }
            }
        });
        // When the item is null, both views keep whatever visibility and text an earlier bind gave
        // this holder.
        if (data != null) {
            // Only the address text is tested, so a row with an address but an empty name or
            // mobile still shows the filled layout with blank fields.
            if (!TextUtils.isEmpty(data.getAddress())) {
                holder.rlAddressMsgContainer.setVisibility(View.VISIBLE);
                holder.tvAddressHint.setVisibility(View.GONE);
                holder.tvAddressName.setText(data.getUserName());
                holder.tvAddressMobile.setText(data.getMobile());
                holder.tvAddressDirection.setText(data.getAddress());
            } else {
                holder.rlAddressMsgContainer.setVisibility(View.GONE);
                holder.tvAddressHint.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Caches the view lookups so binds do not repeat findViewById.
     */
    public static class OrderAddressViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlAddressMsgContainer;
        private TextView tvAddressHint;
        private TextView tvAddressName;
        private TextView tvAddressMobile;
        private TextView tvAddressDirection;

        public OrderAddressViewHolder(View itemView) {
            super(itemView);
            tvAddressHint = (TextView) itemView.findViewById(R.id.tv_address_hint);
            rlAddressMsgContainer = (RelativeLayout) itemView.findViewById(R.id.rl_address_msg_container);
            tvAddressName = (TextView) itemView.findViewById(R.id.tv_address_name);
            tvAddressMobile = (TextView) itemView.findViewById(R.id.tv_address_mobile);
            tvAddressDirection = (TextView) itemView.findViewById(R.id.tv_address_direction);
        }
    }


}
