/*
 * ButterKnife binding for TrialProductFragment. The constructor sets target.listView from the
 * my_list view inside source. unbind nulls the field and drops the target, so each binding can be
 * cleared only once.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.trial.view.MyListView;

/**
 * Finds the list that TrialProductFragment binds, and clears it again on unbind.
 */
public class TrialProductFragment_ViewBinding implements Unbinder {
  private TrialProductFragment target;

  @UiThread
  public TrialProductFragment_ViewBinding(TrialProductFragment target, View source) {
    this.target = target;

    // Fails if my_list is missing or is not a MyListView, and names the field in the error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialProductFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
