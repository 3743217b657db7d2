/*
 * Looks up the four views of a MarketMemberClassTryHolder by id inside the source view and assigns
 * them to the holder's fields; the lookup throws if an id is missing or has another view type.
 * unbind nulls the same fields and can succeed once per constructor call.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketMemberClassTryAdapter$MarketMemberClassTryHolder_ViewBinding implements Unbinder {
  private MarketMemberClassTryAdapter.MarketMemberClassTryHolder target;

  @UiThread
  public MarketMemberClassTryAdapter$MarketMemberClassTryHolder_ViewBinding(MarketMemberClassTryAdapter.MarketMemberClassTryHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the named class, so the layout must hold a view of that type under each
    // id.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMemberClassTryAdapter.MarketMemberClassTryHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.recycler = null;
  }
}
