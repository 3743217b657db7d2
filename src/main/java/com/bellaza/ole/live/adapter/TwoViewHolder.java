/*
 * View holder typed for Two items, built on BaseViewHolder's per-id view cache and constructed
 * from an inflated item view.
 */
package com.bellaza.ole.live.adapter;

import android.view.View;

import com.bellaza.ole.live.model.Two;

public class TwoViewHolder extends BaseViewHolder<Two>{
    public TwoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Two two, int position, MultiTypeAdapter adapter) {
    }
}
