/*
 * Fills the banner image and goods-list fields of an SGJXItemHolderView from the page view it is
 * bound to, and nulls them on unbind, which throws if called twice.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeFlashSaleOneAdapter$SGJXItemHolderView_ViewBinding implements Unbinder {
    private HomeFlashSaleOneAdapter.SGJXItemHolderView target;

    @UiThread
    public HomeFlashSaleOneAdapter$SGJXItemHolderView_ViewBinding(HomeFlashSaleOneAdapter.SGJXItemHolderView target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the id is absent or its view
        // has another type.
        target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
        target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFlashSaleOneAdapter.SGJXItemHolderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSgjxImage = null;
        target.recycler_goods = null;
    }
}
