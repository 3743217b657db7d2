/*
 * Fills the text, row container and checkbox fields of a ReasonSelectAdapter row holder from the
 * inflated row view. The holder's constructor creates it through ButterKnife.bind, and unbind sets
 * the fields back to null.
 */
package com.bellaza.ole.personalcenter.ui.reasondialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ReasonSelectAdapter$ReasonSelectViewHolder_ViewBinding implements Unbinder {
  private ReasonSelectAdapter.ReasonSelectViewHolder target;

  /**
   * Each lookup throws if item_reason_select lacks the id or the view has a different type.
   */
  @UiThread
  public ReasonSelectAdapter$ReasonSelectViewHolder_ViewBinding(
      ReasonSelectAdapter.ReasonSelectViewHolder target, View source) {
    this.target = target;

    target.tx_reason = Utils.findRequiredViewAsType(source, R.id.tx_reason, "field 'tx_reason'", TextView.class);
    target.rl_reason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rl_reason'", RelativeLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
  }

  /**
   * A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReasonSelectAdapter.ReasonSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_reason = null;
    target.rl_reason = null;
    target.cb_select = null;
  }
}
