/*
 * Binds the express-info screen's two input fields and submit button into the activity, and
 * releases them on unbind.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class OleEditExpressInfoActivity_ViewBinding implements Unbinder {
  private OleEditExpressInfoActivity target;

  @UiThread
  public OleEditExpressInfoActivity_ViewBinding(OleEditExpressInfoActivity target) {
    // The single-argument form searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OleEditExpressInfoActivity_ViewBinding(OleEditExpressInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.ed_express_num = Utils.findRequiredViewAsType(source, R.id.ed_express_num, "field 'ed_express_num'", EditText.class);
    target.ed_express_company = Utils.findRequiredViewAsType(source, R.id.ed_express_company, "field 'ed_express_company'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OleEditExpressInfoActivity target = this.target;
    // A second unbind throws; clearing target before nulling the fields marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbound.
    target.ed_express_num = null;
    target.ed_express_company = null;
    target.submit = null;
  }
}
