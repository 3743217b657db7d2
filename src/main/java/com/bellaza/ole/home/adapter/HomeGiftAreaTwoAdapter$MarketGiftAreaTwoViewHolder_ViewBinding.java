/*
 * Fills the four view fields of a MarketGiftAreaTwoViewHolder from its item view and clears them
 * again in unbind. The constructor runs on the UI thread against a view that must hold all four
 * ids, and unbind can succeed only once per instance.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeGiftAreaTwoAdapter$MarketGiftAreaTwoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a later unbind knows the bindings
   * are gone.
   */
  private HomeGiftAreaTwoAdapter.MarketGiftAreaTwoViewHolder target;

  @UiThread
  public HomeGiftAreaTwoAdapter$MarketGiftAreaTwoViewHolder_ViewBinding(
      HomeGiftAreaTwoAdapter.MarketGiftAreaTwoViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the stated type,
    // otherwise construction fails with the quoted field name in the message.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGiftAreaTwoAdapter.MarketGiftAreaTwoViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.recycler = null;
  }
}
