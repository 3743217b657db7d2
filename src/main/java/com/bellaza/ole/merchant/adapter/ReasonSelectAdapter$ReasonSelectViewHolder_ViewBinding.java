/*
 * Connects a ReasonSelectViewHolder to the views inside one inflated reason row and later clears
 * those references. The constructor looks up four child views by id in the source view and assigns
 * them to the holder's fields. unbind nulls the same four fields and can succeed only once.
 */
package com.bellaza.ole.merchant.adapter;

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

  @UiThread
  public ReasonSelectAdapter$ReasonSelectViewHolder_ViewBinding(
      ReasonSelectAdapter.ReasonSelectViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is not found in
    // source.
    target.tx_reason = Utils.findRequiredViewAsType(source, R.id.tx_reason, "field 'tx_reason'", TextView.class);
    target.rl_reason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rl_reason'", RelativeLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tx_line = Utils.findRequiredView(source, R.id.tx_line, "field 'tx_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonSelectAdapter.ReasonSelectViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_reason = null;
    target.rl_reason = null;
    target.cb_select = null;
    target.tx_line = null;
  }
}
