/*
 * Looks up the four views of one reason row and stores them into the view holder; unbind later
 * nulls them. Three are cast to their widget types, while tx_line is kept as a plain View, so it
 * needs no cast. The constructor must run first, and unbind works only once before it throws.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class OleAfterSaleReasonSelectAdapter$ReasonSelectViewHolder_ViewBinding implements Unbinder {
  private OleAfterSaleReasonSelectAdapter.ReasonSelectViewHolder target;

  @UiThread
  public OleAfterSaleReasonSelectAdapter$ReasonSelectViewHolder_ViewBinding(OleAfterSaleReasonSelectAdapter.ReasonSelectViewHolder target,
      View source) {
    this.target = target;

    target.tx_reason = Utils.findRequiredViewAsType(source, R.id.tx_reason, "field 'tx_reason'", TextView.class);
    target.rl_reason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rl_reason'", RelativeLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // findRequiredView also fails, naming the field, when the id is missing, but it checks no
    // type.
    target.tx_line = Utils.findRequiredView(source, R.id.tx_line, "field 'tx_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OleAfterSaleReasonSelectAdapter.ReasonSelectViewHolder target = this.target;
    // A second unbind call finds the target already cleared and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_reason = null;
    target.rl_reason = null;
    target.cb_select = null;
    target.tx_line = null;
  }
}
