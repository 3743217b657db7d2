/*
 * Fills the title text and banner view fields of a HomeGoodCommendViewHolder from its item view
 * and clears them in unbind, which can succeed only once.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.zhouwei.mzbanner.MZBannerView3;

public class HomeGoodCommendAdapter$HomeGoodCommendViewHolder_ViewBinding implements Unbinder {
  private HomeGoodCommendAdapter.HomeGoodCommendViewHolder target;

  @UiThread
  public HomeGoodCommendAdapter$HomeGoodCommendViewHolder_ViewBinding(
      HomeGoodCommendAdapter.HomeGoodCommendViewHolder target, View source) {
    this.target = target;

    // Both ids are required under source with the stated types; a missing or mistyped view stops
    // construction.
    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", MZBannerView3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodCommendAdapter.HomeGoodCommendViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hwtj_title = null;
    target.hw_layout = null;
  }
}
