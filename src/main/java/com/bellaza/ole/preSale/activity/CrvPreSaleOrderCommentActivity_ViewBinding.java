/*
 * Assigns the activity's two @BindView fields from views found under a root view, and nulls them
 * again in unbind.
 */
package com.bellaza.ole.preSale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CrvPreSaleOrderCommentActivity_ViewBinding implements Unbinder {
  private CrvPreSaleOrderCommentActivity target;

  @UiThread
  public CrvPreSaleOrderCommentActivity_ViewBinding(CrvPreSaleOrderCommentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrvPreSaleOrderCommentActivity_ViewBinding(CrvPreSaleOrderCommentActivity target,
      View source) {
    this.target = target;

    target.ll_product_item = Utils.findRequiredViewAsType(source, R.id.ll_product_item, "field 'll_product_item'", LinearLayout.class);
    target.bt_applay = Utils.findRequiredViewAsType(source, R.id.bt_applay, "field 'bt_applay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrvPreSaleOrderCommentActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_product_item = null;
    target.bt_applay = null;
  }
}
