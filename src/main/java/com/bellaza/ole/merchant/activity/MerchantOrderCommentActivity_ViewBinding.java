/*
 * Binds the two views that MerchantOrderCommentActivity marks with @BindView. It looks them up by
 * id in the window's decor view or in a given root view and fails when either is missing or of
 * another type; unbind clears them again.
 */
package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantOrderCommentActivity_ViewBinding implements Unbinder {
  private MerchantOrderCommentActivity target;

  @UiThread
  public MerchantOrderCommentActivity_ViewBinding(MerchantOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderCommentActivity_ViewBinding(MerchantOrderCommentActivity target,
      View source) {
    this.target = target;

    target.ll_product_item = Utils.findRequiredViewAsType(source, R.id.ll_product_item, "field 'll_product_item'", LinearLayout.class);
    target.bt_applay = Utils.findRequiredViewAsType(source, R.id.bt_applay, "field 'bt_applay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderCommentActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_product_item = null;
    target.bt_applay = null;
  }
}
