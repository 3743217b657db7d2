/*
 * Attaches the card container and three text views of a MarketActivityAdapter holder by view id
 * during ButterKnife.bind. unbind clears all four fields once, and fails if it is called again
 * after that.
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

public class MarketActivityAdapter$MarketActivityHolder_ViewBinding implements Unbinder {
  private MarketActivityAdapter.MarketActivityHolder target;

  @UiThread
  public MarketActivityAdapter$MarketActivityHolder_ViewBinding(
      MarketActivityAdapter.MarketActivityHolder target, View source) {
    this.target = target;

    // Each lookup is scoped to source and cast to the type of its field; if any of the four ids is
    // missing, construction fails with an exception that names that field.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RelativeLayout.class);
    target.tx_left = Utils.findRequiredViewAsType(source, R.id.tx_left, "field 'tx_left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketActivityAdapter.MarketActivityHolder target = this.target;
    // target is cleared before the fields, so repeated unbinding is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.tx_left = null;
    target.title = null;
    target.subTitle = null;
  }
}
