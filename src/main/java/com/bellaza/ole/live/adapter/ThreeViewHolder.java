package com.bellaza.ole.live.adapter;

import android.view.View;

import com.bellaza.ole.live.model.Three;

/**
 * Typed to Three, so setUpView receives items of that model.
 */
public class ThreeViewHolder extends BaseViewHolder<Three> {
    public ThreeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Three three, int position, MultiTypeAdapter adapter) {
    }
}
