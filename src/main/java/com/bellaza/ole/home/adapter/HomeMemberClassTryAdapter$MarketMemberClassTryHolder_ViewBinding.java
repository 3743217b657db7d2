/*
 * Wires the views of a holder for the "try" member-class floor and later releases them. The
 * constructor looks up four required child views and stores them in the holder. unbind clears them
 * and may be called only once.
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

public class HomeMemberClassTryAdapter$MarketMemberClassTryHolder_ViewBinding implements Unbinder {
  private HomeMemberClassTryAdapter.MarketMemberClassTryHolder target;

  @UiThread
  public HomeMemberClassTryAdapter$MarketMemberClassTryHolder_ViewBinding(
      HomeMemberClassTryAdapter.MarketMemberClassTryHolder target, View source) {
    this.target = target;

    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberClassTryAdapter.MarketMemberClassTryHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.recycler = null;
  }
}
