/*
 * Connects the four text views of a retrospect-detail list row to the holder's fields by looking
 * each one up by id in the row view. unbind later sets those fields back to null and releases the
 * holder.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ActivityRetrospectDetailRecyclerOneAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ActivityRetrospectDetailRecyclerOneAdapter.ListItemViewHolder target;

  @UiThread
  public ActivityRetrospectDetailRecyclerOneAdapter$ListItemViewHolder_ViewBinding(
      ActivityRetrospectDetailRecyclerOneAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView. The quoted string names the field in that error.
    target.tx_time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
    target.tx_people = Utils.findRequiredViewAsType(source, R.id.tx_people, "field 'tx_people'", TextView.class);
    target.tx_cost = Utils.findRequiredViewAsType(source, R.id.tx_cost, "field 'tx_cost'", TextView.class);
    target.tx_address = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'tx_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectDetailRecyclerOneAdapter.ListItemViewHolder target = this.target;
    // Unbind may run only once. A second call finds target null and throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_time = null;
    target.tx_people = null;
    target.tx_cost = null;
    target.tx_address = null;
  }
}
