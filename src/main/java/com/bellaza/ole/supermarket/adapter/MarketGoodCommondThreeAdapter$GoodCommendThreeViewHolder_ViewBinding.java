/*
 * Binds the title, list and title-row fields of a GoodCommendThreeViewHolder to views found by id
 * under a source view, and nulls them on unbind. The constructor runs on the UI thread, and unbind
 * may be called only once.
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

public class MarketGoodCommondThreeAdapter$GoodCommendThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same holder; null means the bindings are already cleared.
   */
  private MarketGoodCommondThreeAdapter.GoodCommendThreeViewHolder target;

  @UiThread
  public MarketGoodCommondThreeAdapter$GoodCommendThreeViewHolder_ViewBinding(
      MarketGoodCommondThreeAdapter.GoodCommendThreeViewHolder target, View source) {
    this.target = target;

    target.tv_hwtj_title = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tv_hwtj_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGoodCommondThreeAdapter.GoodCommendThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind call fails the check above and throws.
    this.target = null;

    target.tv_hwtj_title = null;
    target.recycler = null;
    target.rl_tite = null;
  }
}
