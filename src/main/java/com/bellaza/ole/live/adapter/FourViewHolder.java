/*
 * View holder typed for Four items, built on BaseViewHolder's per-id view cache and constructed
 * from an inflated item view.
 */
package com.bellaza.ole.live.adapter;

import android.view.View;

import com.bellaza.ole.live.model.Four;

public class FourViewHolder extends BaseViewHolder<Four>{

    public FourViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Four one, int position, MultiTypeAdapter adapter) {
    }
}
