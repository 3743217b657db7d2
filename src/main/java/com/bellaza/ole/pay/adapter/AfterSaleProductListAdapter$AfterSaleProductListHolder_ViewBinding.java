/*
 * ButterKnife view binding for the product thumbnail holder. It looks up the single image view by
 * id and stores it in the holder, and unbind nulls it once.
 */
package com.bellaza.ole.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSaleProductListAdapter$AfterSaleProductListHolder_ViewBinding implements Unbinder {
  private AfterSaleProductListAdapter.AfterSaleProductListHolder target;

  @UiThread
  public AfterSaleProductListAdapter$AfterSaleProductListHolder_ViewBinding(AfterSaleProductListAdapter.AfterSaleProductListHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming im_product if the id is missing from source or is not an
    // ImageView.
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleProductListAdapter.AfterSaleProductListHolder target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_product = null;
  }
}
