/*
 * Connects the three views of an AllColumManagerHolder to their layout ids when constructed, and
 * clears them again in unbind. The constructor looks up each view in the source view by id and
 * expected type. unbind drops the holder reference before nulling the fields, so a second unbind
 * call throws instead of clearing twice.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AllColumManagerAdapter$AllColumManagerHolder_ViewBinding implements Unbinder {
  private AllColumManagerAdapter.AllColumManagerHolder target;

  @UiThread
  public AllColumManagerAdapter$AllColumManagerHolder_ViewBinding(
      AllColumManagerAdapter.AllColumManagerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllColumManagerAdapter.AllColumManagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_background = null;
    target.tx_name = null;
    target.tx_state = null;
  }
}
