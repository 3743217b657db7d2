/*
 * Fills an activity's view fields with views found by resource id, and later clears them. The
 * one-argument constructor passes the window's decor view to the two-argument constructor, which
 * does the lookups. The stored target is the only state, and it lets unbind run once per binding
 * before later calls throw.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is null once the bindings have been
   * cleared.
   */
  private EvaluationOrderActivity target;

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ll_product_item = Utils.findRequiredViewAsType(source, R.id.ll_product_item, "field 'll_product_item'", LinearLayout.class);
    target.radio_evalua = Utils.findRequiredViewAsType(source, R.id.radio_evalua, "field 'radio_evalua'", RadioGroup.class);
    target.rb_service_nice = Utils.findRequiredViewAsType(source, R.id.rb_service_nice, "field 'rb_service_nice'", RadioButton.class);
    target.rb_service_bad= Utils.findRequiredViewAsType(source, R.id.rb_service_nomal, "field 'rb_service_bad'", RadioButton.class);
    target.rb_service_nomal = Utils.findRequiredViewAsType(source, R.id.rb_service_bad, "field 'rb_service_nomal'", RadioButton.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.bt_applay = Utils.findRequiredViewAsType(source, R.id.bt_applay, "field 'bt_applay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled here so any later unbind call fails the guard above.
    this.target = null;

    target.ll_product_item = null;
    target.radio_evalua = null;
    target.rb_service_nice = null;
    target.rb_service_bad= null;
    target.rb_service_nomal = null;
    target.et_feedback = null;
    target.bt_applay = null;
  }
}
