/*
 * Binds the express-number input, the company input and the submit view of
 * CrvPreSaleEditExpressInfoActivity by id, and nulls them in unbind. Each lookup throws
 * IllegalStateException if the id is missing or the view has a different type.
 */
package com.bellaza.ole.preSale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CrvPreSaleEditExpressInfoActivity_ViewBinding implements Unbinder {
  private CrvPreSaleEditExpressInfoActivity target;

  /**
   * Looks the views up under the window's decor view, so the activity's layout must already be
   * set.
   */
  @UiThread
  public CrvPreSaleEditExpressInfoActivity_ViewBinding(CrvPreSaleEditExpressInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrvPreSaleEditExpressInfoActivity_ViewBinding(CrvPreSaleEditExpressInfoActivity target,
      View source) {
    this.target = target;

    target.ed_express_num = Utils.findRequiredViewAsType(source, R.id.ed_express_num, "field 'ed_express_num'", EditText.class);
    target.ed_express_company = Utils.findRequiredViewAsType(source, R.id.ed_express_company, "field 'ed_express_company'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed: target is nulled first, and a second call throws.
    CrvPreSaleEditExpressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_express_num = null;
    target.ed_express_company = null;
    target.submit = null;
  }
}
