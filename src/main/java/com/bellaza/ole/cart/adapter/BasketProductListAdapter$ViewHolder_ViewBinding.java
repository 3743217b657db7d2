/*
 * Binds the five product-row views of BasketProductListAdapter.ViewHolder from an inflated row
 * with ButterKnife, and unbind clears them again; every lookup is required, so a row layout
 * missing any of these ids fails at bind time.
 */
package com.bellaza.ole.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.roundedimageview.RoundedImageView;

public class BasketProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BasketProductListAdapter.ViewHolder target;

    @UiThread
    public BasketProductListAdapter$ViewHolder_ViewBinding(BasketProductListAdapter.ViewHolder target, View source) {
        this.target = target;

       // The description string names the field in the exception raised when an id is missing or
       // has the wrong view type.
       target.ivProduceImage = Utils.findRequiredViewAsType(source, R.id.ivProduceImage, "field 'ivProduceImage'", RoundedImageView.class);
       target.preSaleTip = Utils.findRequiredViewAsType(source, R.id.preSaleTip, "field 'preSaleTip'", TextView.class);
       target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
       target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
       target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasketProductListAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       target.ivProduceImage = null;
       target.preSaleTip = null;
       target.tvTitle = null;
       target.tvPrice = null;
       target.tvCount = null;
    }
}
