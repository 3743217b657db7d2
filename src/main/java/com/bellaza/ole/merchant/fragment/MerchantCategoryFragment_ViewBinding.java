/*
 * Connects MerchantCategoryFragment's recycler_view field to the view in the layout and later
 * clears it. Each binding object serves one fragment instance and can be unbound once.
 */
package com.bellaza.ole.merchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * Binds the category list, a required view, so a missing id fails while binding.
 */
public class MerchantCategoryFragment_ViewBinding implements Unbinder {
  private MerchantCategoryFragment target;

  @UiThread
  public MerchantCategoryFragment_ViewBinding(MerchantCategoryFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCategoryFragment target = this.target;
    // The target reference is cleared before the field, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field's reference lets the view hierarchy be released while the fragment object
    // stays alive.
    target.recycler_view = null;
  }
}
