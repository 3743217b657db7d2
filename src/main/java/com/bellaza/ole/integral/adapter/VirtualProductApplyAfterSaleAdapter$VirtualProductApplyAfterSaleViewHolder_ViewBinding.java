/*
 * Butter Knife binding for the after-sale row holder. The constructor finds four views in the
 * inflated row by resource id, checks each one's type and assigns it to the holder's field.
 * unbind() sets those fields back to null and drops the holder reference. Every lookup is
 * required, so a row layout that lacks one of the ids fails as soon as the holder is built.
 */
package com.bellaza.ole.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class VirtualProductApplyAfterSaleAdapter$VirtualProductApplyAfterSaleViewHolder_ViewBinding implements Unbinder {
  private VirtualProductApplyAfterSaleAdapter.VirtualProductApplyAfterSaleViewHolder target;

  @UiThread
  public VirtualProductApplyAfterSaleAdapter$VirtualProductApplyAfterSaleViewHolder_ViewBinding(VirtualProductApplyAfterSaleAdapter.VirtualProductApplyAfterSaleViewHolder target, View source) {
    // Kept so unbind() can reach the same holder later; it is the only state this binding carries.
    this.target = target;

    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.ll_item_product = Utils.findRequiredViewAsType(source, R.id.ll_item_product, "field 'll_item_product'", LinearLayout.class);
    target.tx_refund_amount = Utils.findRequiredViewAsType(source, R.id.tx_refund_amount, "field 'tx_refund_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualProductApplyAfterSaleAdapter.VirtualProductApplyAfterSaleViewHolder target = this.target;
    // A null target means bindings were already cleared, so a second unbind() call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_check = null;
    target.cb_all = null;
    target.ll_item_product = null;
    target.tx_refund_amount = null;
  }
}
