/*
 * Connects the progress activity's list and its two contact text views to their fields from the
 * decor view, and unbind clears them again. No listeners are attached here, because the activity
 * registers its own in initRecyclView.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSaleProgresActivity_ViewBinding implements Unbinder {
  private AfterSaleProgresActivity target;

  @UiThread
  public AfterSaleProgresActivity_ViewBinding(AfterSaleProgresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleProgresActivity_ViewBinding(AfterSaleProgresActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RecyclerView.class);
    target.tx_phone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'tx_phone'", TextView.class);
    target.tx_online = Utils.findRequiredViewAsType(source, R.id.tx_online, "field 'tx_online'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleProgresActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_progress = null;
    target.tx_phone = null;
    target.tx_online = null;
  }
}
