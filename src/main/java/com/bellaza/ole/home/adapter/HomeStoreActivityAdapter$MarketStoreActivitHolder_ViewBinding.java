package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * Binds the three MarketStoreActivitHolder fields by id. Each view is required, and a missing id
 * or wrong type throws at bind time.
 */
public class HomeStoreActivityAdapter$MarketStoreActivitHolder_ViewBinding implements Unbinder {
  private HomeStoreActivityAdapter.MarketStoreActivitHolder target;

  @UiThread
  public HomeStoreActivityAdapter$MarketStoreActivitHolder_ViewBinding(
      HomeStoreActivityAdapter.MarketStoreActivitHolder target, View source) {
    this.target = target;

    target.tv_mdhd_title = Utils.findRequiredViewAsType(source, R.id.tv_mdhd_title, "field 'tv_mdhd_title'", TextView.class);
    target.ll_mdhd_layout = Utils.findRequiredViewAsType(source, R.id.ll_mdhd_layout, "field 'll_mdhd_layout'", LinearLayout.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreActivityAdapter.MarketStoreActivitHolder target = this.target;
    // The target is cleared first, so unbinding twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mdhd_title = null;
    target.ll_mdhd_layout = null;
    target.rl_tite = null;
  }
}
