/*
 * Supplies a fixed row that shows no item data: it inflates a static layout for a String item and
 * binds nothing from that item.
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

public class EmptyAdapterDelegate extends AdapterDelegate<String, EmptyAdapterDelegate.ViewHolder> {
    private Context mContext;


    public EmptyAdapterDelegate(Context context) {
        mContext = context;

    }

    /**
     * Binding leaves the row untouched, so every instance looks the same whatever String is passed
     * in.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, String data) {

    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_emptygc_head, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps no view references, since nothing in the row is updated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }


}
