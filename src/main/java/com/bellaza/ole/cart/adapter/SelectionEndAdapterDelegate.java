/*
 * Adds a fixed closing row to the cart list, inflated from item_cart_list_end. The String item
 * carries nothing the row shows, so binding leaves the layout as inflated and the holder keeps no
 * view references.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class SelectionEndAdapterDelegate extends AdapterDelegate<String, SelectionEndAdapterDelegate.ViewHolder> {
    private Context mContext;

    public SelectionEndAdapterDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list_end, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Neither the string nor the position is read, so every end row looks the same.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, String couponCartBean) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View view) {
            super(view);
        }
    }
}
