/*
 * Binds a MarketGiftAreaTwoViewHolder to its item view. The constructor looks up the title row,
 * title, subtitle and list views by id in the source view and stores them in the holder's fields.
 * unbind sets those fields back to null, and it can run only once per binding.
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

public class MarketGiftAreaTwoAdapter$MarketGiftAreaTwoViewHolder_ViewBinding implements Unbinder {
  private MarketGiftAreaTwoAdapter.MarketGiftAreaTwoViewHolder target;

  @UiThread
  public MarketGiftAreaTwoAdapter$MarketGiftAreaTwoViewHolder_ViewBinding(MarketGiftAreaTwoAdapter.MarketGiftAreaTwoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the stated
    // class, so the layout must hold all four views.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGiftAreaTwoAdapter.MarketGiftAreaTwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.recycler = null;
  }
}
