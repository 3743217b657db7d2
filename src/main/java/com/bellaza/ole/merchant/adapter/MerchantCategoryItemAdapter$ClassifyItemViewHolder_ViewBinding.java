/*
 * Binds the two view fields of MerchantCategoryItemAdapter.ClassifyItemViewHolder to views found
 * in the holder's root, and clears them again on unbind.
 */
package com.bellaza.ole.merchant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantCategoryItemAdapter$ClassifyItemViewHolder_ViewBinding implements Unbinder {
  private MerchantCategoryItemAdapter.ClassifyItemViewHolder target;

  @UiThread
  public MerchantCategoryItemAdapter$ClassifyItemViewHolder_ViewBinding(MerchantCategoryItemAdapter.ClassifyItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or has the wrong type.
    // The string names the field in that message.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind hits the null check
    // and throws IllegalStateException.
    MerchantCategoryItemAdapter.ClassifyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.tx_name = null;
  }
}
