/*
 * Butter Knife binding for the store-activity floor holder. The constructor finds three required
 * child views by resource id in the item view and stores them in the holder's fields. unbind sets
 * those fields back to null, so the holder no longer references the views.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketStoreActivityAdapter$MarketStoreActivitHolder_ViewBinding implements Unbinder {
  private MarketStoreActivityAdapter.MarketStoreActivitHolder target;

  @UiThread
  public MarketStoreActivityAdapter$MarketStoreActivitHolder_ViewBinding(
      MarketStoreActivityAdapter.MarketStoreActivitHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view there is of
    // another type.
    target.tv_mdhd_title = Utils.findRequiredViewAsType(source, R.id.tv_mdhd_title, "field 'tv_mdhd_title'", TextView.class);
    target.ll_mdhd_layout = Utils.findRequiredViewAsType(source, R.id.ll_mdhd_layout, "field 'll_mdhd_layout'", LinearLayout.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketStoreActivityAdapter.MarketStoreActivitHolder target = this.target;
    // unbind works once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mdhd_title = null;
    target.ll_mdhd_layout = null;
    target.rl_tite = null;
  }
}
