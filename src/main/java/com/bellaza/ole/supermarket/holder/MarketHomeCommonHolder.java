package com.bellaza.ole.supermarket.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

/**
 * Row holder of MarketHomeCommonAdapter: a tap on the row reports the row's tag (the bound item)
 * and its position to the listener given at creation.
 */
public class MarketHomeCommonHolder extends RecyclerView.ViewHolder {

    private OnItemClickListener mClickListener;

    public MarketHomeCommonHolder(View itemView, OnItemClickListener clickListener) {
        super(itemView);
        this.mClickListener = clickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.OnItemClick(v.getTag(), getAdapterPosition());
                }
            }
        });
    }
}
