/*
 * Assigns and clears tx_eva_title, the activity's single ButterKnife-annotated field: construction
 * finds the view by id under a root view and stores it in the target, and unbind drops both the
 * target reference and the field.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class EvaluationDetailActivity_ViewBinding implements Unbinder {
  private EvaluationDetailActivity target;

  @UiThread
  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
    // Without an explicit root, the window's decor view is used, so the lookup covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the view is
    // missing or of another type.
    target.tx_eva_title = Utils.findRequiredViewAsType(source, R.id.tx_eva_title, "field 'tx_eva_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDetailActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_eva_title = null;
  }
}
