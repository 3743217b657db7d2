/*
 * Binds the banner field of MarkIconAdapter.MarketIconViewHolder by view id when ButterKnife.bind
 * runs in the holder's constructor, and clears that field again on unbind.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.NewNavConvenientBanner;

public class MarkIconAdapter$MarketIconViewHolder_ViewBinding implements Unbinder {
  private MarkIconAdapter.MarketIconViewHolder target;

  @UiThread
  public MarkIconAdapter$MarketIconViewHolder_ViewBinding(MarkIconAdapter.MarketIconViewHolder target,
      View source) {
    this.target = target;

    // Looks up sgjx_layout under source and casts it to NewNavConvenientBanner; a missing view or
    // a wrong type throws an exception whose message names the field.
    target.sgjx_layout = Utils.findRequiredViewAsType(source, R.id.sgjx_layout, "field 'sgjx_layout'", NewNavConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkIconAdapter.MarketIconViewHolder target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sgjx_layout = null;
  }
}
