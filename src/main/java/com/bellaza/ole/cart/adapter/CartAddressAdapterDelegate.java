/*
 * Adapter delegate for the delivery address row: when the bound NewAddressData has both a location
 * name and a phone it fills the address card, otherwise it shows the no-address placeholder.
 * Either view opens GoodsAddressActivity with from_page set to confirm_order. A null data item
 * leaves the holder as it was.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.kevin.delegationadapter.AdapterDelegate;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.jetbrains.annotations.NotNull;

public class CartAddressAdapterDelegate extends AdapterDelegate<NewAddressData, CartAddressAdapterDelegate.ViewHolder> {
    private Context mContext;
    private OrderConfirmCallBack mCallBack;
    private int po = 0;

    NumberFormat numbers = new DecimalFormat("0.00");
    public static int isPickUp = 0;

    public CartAddressAdapterDelegate(Context context, OrderConfirmCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, final int position, final NewAddressData data) {
        // With null data nothing is reset, so a recycled holder keeps whatever the previous bind
        // showed.
        if (data != null) {

            // Both fields are needed for the filled card; either one missing, e.g. a phone but no
            // location name, falls through to the placeholder.
            if (data.getLocation_name() != null && data.getPhone() != null) {
                holder.rlCartAddress.setVisibility(View.VISIBLE);
                holder.car_addrress_no.setVisibility(View.GONE);

                if (data.getLocation_name() != null) {
                    // Name and house number are joined by two spaces, so "Block A" and "12" give
                    // "Block A  12". A null house number prints as nothing.
                    holder.address.setText(data.getLocation_name() + "  " + (data.getHouse_number() == null ? "" : data.getHouse_number()));
                }

                if (data.getPhone() != null) {
                    holder.phone.setText("" + data.getPhone());

                }

                // Name is optional: when null, the name text keeps whatever an earlier bind of
                // this holder set.
                if (data.getUser_name() != null) {
                    holder.name.setText("" + data.getUser_name());

                }


                // A new listener is set on each bind; the placeholder branch below starts the same
                // screen with the same from_page extra.
                holder.rlCartAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, GoodsAddressActivity.class);
                        intent.putExtra("from_page", "confirm_order");
                        mContext.startActivity(intent);
                    }
                });

            } else {
                // Visibility is set both ways in each branch because the holder is reused across
                // binds.
                holder.rlCartAddress.setVisibility(View.GONE);
                holder.car_addrress_no.setVisibility(View.VISIBLE);
                holder.car_addrress_no.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, GoodsAddressActivity.class);
                        intent.putExtra("from_page", "confirm_order");
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // Inflated against the parent without attaching, so the row's layout attributes are kept
        // and RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_selected_all, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Looks up its views once per holder, so each bind only sets text, visibility and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //未选择地址
        private RelativeLayout car_addrress_no;
        //选择地址
        private RelativeLayout rlCartAddress;
        private TextView address;
        private TextView phone;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            rlCartAddress = itemView.findViewById(R.id.car_addrress_rl);
            address = itemView.findViewById(R.id.address_tv);
            phone = itemView.findViewById(R.id.mobile_tv);
            name = itemView.findViewById(R.id.name_tv);
            car_addrress_no = itemView.findViewById(R.id.car_addrress_no);
        }
    }

    public interface OrderConfirmCallBack {

    }

}
