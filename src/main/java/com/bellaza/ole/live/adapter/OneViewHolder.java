/*
 * View holder typed for One items, built on BaseViewHolder's per-id view cache and constructed
 * from an inflated item view.
 */
package com.bellaza.ole.live.adapter;

import android.view.View;

import com.bellaza.ole.live.model.One;

public class OneViewHolder extends BaseViewHolder<One> {

    public OneViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(One one, int position, MultiTypeAdapter adapter) {
    }
}
