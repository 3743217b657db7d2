/*
 * Binds the five views of HomeFlashSaleFourAdapter.MarketFlashSaleFourViewHolder for ButterKnife.
 * The constructor finds each view by id in the item view and assigns it to the holder's field.
 * unbind() nulls those fields and drops the binding's own reference to the holder. The boundBean
 * field is not a view and is never touched here. A second unbind() call throws.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeFlashSaleFourAdapter$MarketFlashSaleFourViewHolder_ViewBinding implements Unbinder {
  private HomeFlashSaleFourAdapter.MarketFlashSaleFourViewHolder target;

  @UiThread
  public HomeFlashSaleFourAdapter$MarketFlashSaleFourViewHolder_ViewBinding(HomeFlashSaleFourAdapter.MarketFlashSaleFourViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so these five ids must exist
    // in market_holder_flash_sale_four_layout.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlashSaleFourAdapter.MarketFlashSaleFourViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind() fail at the check above.
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.img_backgroud = null;
    target.recycler = null;
  }
}
