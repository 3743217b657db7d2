/*
 * Binds the background, name and state views of a MyColumManagerHolder from its item view, and
 * clears them again when unbind is called.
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

public class MyColumManagerAdapter$MyColumManagerHolder_ViewBinding implements Unbinder {
  private MyColumManagerAdapter.MyColumManagerHolder target;

  /**
   * Each lookup throws if the id is missing or the view is not of the given class, naming the
   * quoted field in the error.
   */
  @UiThread
  public MyColumManagerAdapter$MyColumManagerHolder_ViewBinding(MyColumManagerAdapter.MyColumManagerHolder target,
      View source) {
    this.target = target;

    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyColumManagerAdapter.MyColumManagerHolder target = this.target;
    // A second unbind throws because target is cleared on the first call. Nulling the fields drops
    // the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_background = null;
    target.tx_name = null;
    target.tx_state = null;
  }
}
