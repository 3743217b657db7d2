/*
 * Fills the six TextView fields of an after-sale progress row holder from that row's item view,
 * and nulls them again on unbind. The holder's constructor runs this through
 * ButterKnife.bind(this, itemView), so every field is set before any onBindViewHolder call reads
 * it.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSaleProgressAdapter$AfterSaleProgressViewHolder_ViewBinding implements Unbinder {
  private AfterSaleProgressAdapter.AfterSaleProgressViewHolder target;

  /**
   * Unlike the activity bindings, there is no decor-view constructor here, so the caller passes in
   * the row view to search.
   */
  @UiThread
  public AfterSaleProgressAdapter$AfterSaleProgressViewHolder_ViewBinding(AfterSaleProgressAdapter.AfterSaleProgressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the inflated item_progress_layout lacks the id or holds a view of
    // another type under it.
    target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'tvTopLine'", TextView.class);
    target.tvBottomLine = Utils.findRequiredViewAsType(source, R.id.tvBottomLine, "field 'tvBottomLine'", TextView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.tx_progress = Utils.findRequiredViewAsType(source, R.id.tx_progress, "field 'tx_progress'", TextView.class);
    target.tx_progress_des = Utils.findRequiredViewAsType(source, R.id.tx_progress_des, "field 'tx_progress_des'", TextView.class);
    target.tx_time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleProgressAdapter.AfterSaleProgressViewHolder target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopLine = null;
    target.tvBottomLine = null;
    target.tx_state = null;
    target.tx_progress = null;
    target.tx_progress_des = null;
    target.tx_time = null;
  }
}
