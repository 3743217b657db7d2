/*
 * Wires the three views of the express-info edit screen into fields of
 * MerchantEditExpressInfoActivity through ButterKnife, and clears them again on unbind. The
 * constructor looks up each id under the given root view and fails if the view is absent or of the
 * wrong type. Each binding can be unbound only once.
 */
package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantEditExpressInfoActivity_ViewBinding implements Unbinder {
  private MerchantEditExpressInfoActivity target;

  @UiThread
  public MerchantEditExpressInfoActivity_ViewBinding(MerchantEditExpressInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantEditExpressInfoActivity_ViewBinding(MerchantEditExpressInfoActivity target,
      View source) {
    this.target = target;

    target.ed_express_num = Utils.findRequiredViewAsType(source, R.id.ed_express_num, "field 'ed_express_num'", EditText.class);
    target.ed_express_company = Utils.findRequiredViewAsType(source, R.id.ed_express_company, "field 'ed_express_company'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEditExpressInfoActivity target = this.target;
    // A second unbind call fails here, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_express_num = null;
    target.ed_express_company = null;
    target.submit = null;
  }
}
