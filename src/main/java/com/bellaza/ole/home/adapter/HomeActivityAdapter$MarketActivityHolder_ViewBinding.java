/*
 * Binds the four views of a market-activity row holder by id when constructed, and clears them
 * again on unbind. The constructor writes each view straight into the holder's fields and fails if
 * a required id is absent from the layout. Unbind can succeed only once, because a second call
 * finds the stored target already null and throws.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeActivityAdapter$MarketActivityHolder_ViewBinding implements Unbinder {
  private HomeActivityAdapter.MarketActivityHolder target;

  @UiThread
  public HomeActivityAdapter$MarketActivityHolder_ViewBinding(
      HomeActivityAdapter.MarketActivityHolder target, View source) {
    this.target = target;

    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RelativeLayout.class);
    target.tx_left = Utils.findRequiredViewAsType(source, R.id.tx_left, "field 'tx_left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityAdapter.MarketActivityHolder target = this.target;
    // The target is cleared before the fields are nulled, so any repeated call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.tx_left = null;
    target.title = null;
    target.subTitle = null;
  }
}
