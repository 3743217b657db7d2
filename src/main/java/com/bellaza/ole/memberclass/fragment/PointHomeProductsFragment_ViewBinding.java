/*
 * Binds PointHomeProductsFragment's goods grid: the constructor finds the RecyclerView by id and
 * stores it in the fragment's field, and unbind nulls that field and the stored target.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

@SuppressWarnings({"ResourceType", "RawTypeCanBeGeneric"})
public class PointHomeProductsFragment_ViewBinding implements Unbinder {
    private PointHomeProductsFragment target;

    @UiThread
    public PointHomeProductsFragment_ViewBinding(PointHomeProductsFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id, naming the field in the message.
        target.recommendGoodsRv = Utils.findRequiredViewAsType(source, R.id.recommendGoodsRv, "field 'recommendGoodsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointHomeProductsFragment target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendGoodsRv = null;
    }
}
