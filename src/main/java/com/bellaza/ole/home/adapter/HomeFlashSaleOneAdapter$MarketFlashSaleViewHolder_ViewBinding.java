/*
 * Connects the three views of a MarketFlashSaleViewHolder to its inflated item view and clears
 * them on unbind. The constructor must run first, and unbind may run only once.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class HomeFlashSaleOneAdapter$MarketFlashSaleViewHolder_ViewBinding implements Unbinder {
    private HomeFlashSaleOneAdapter.MarketFlashSaleViewHolder target;

    @UiThread
    public HomeFlashSaleOneAdapter$MarketFlashSaleViewHolder_ViewBinding(HomeFlashSaleOneAdapter.MarketFlashSaleViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has another type, and the
        // quoted field name appears in the error message.
        target.tv_sgjx_title = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tv_sgjx_title'", TextView.class);
        target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", ConvenientBanner.class);
        target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFlashSaleOneAdapter.MarketFlashSaleViewHolder target = this.target;
        // The first unbind nulls the target reference, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sgjx_title = null;
        target.sgjx_layout = null;
        target.rl_tite = null;
    }
}
