/*
 * Connects MarketHomeHWItemFragment to its inflated layout. The constructor finds the image and
 * the four text views by id in the source view and stores them in the fragment's fields, and
 * unbind later sets those fields back to null.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketHomeHWItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MarketHomeHWItemFragment target;

  @UiThread
  public MarketHomeHWItemFragment_ViewBinding(MarketHomeHWItemFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view is not of the requested type.
    target.ivMarketHomeHwImage = Utils.findRequiredViewAsType(source, R.id.iv_market_home_hw_image, "field 'ivMarketHomeHwImage'", ImageView.class);
    target.tvMarketHomeHwTitle = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_title, "field 'tvMarketHomeHwTitle'", TextView.class);
    target.tvMarketHomeHwQzsj = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_qzsj, "field 'tvMarketHomeHwQzsj'", TextView.class);
    target.tvMarketHomeHwLlcs = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_llcs, "field 'tvMarketHomeHwLlcs'", TextView.class);
    target.tvMarketHomeHwScs = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_scs, "field 'tvMarketHomeHwScs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHomeHWItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMarketHomeHwImage = null;
    target.tvMarketHomeHwTitle = null;
    target.tvMarketHomeHwQzsj = null;
    target.tvMarketHomeHwLlcs = null;
    target.tvMarketHomeHwScs = null;
  }
}
