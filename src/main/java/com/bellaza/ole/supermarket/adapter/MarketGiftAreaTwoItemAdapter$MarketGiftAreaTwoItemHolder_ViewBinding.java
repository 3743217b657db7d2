/*
 * Binds a MarketGiftAreaTwoItemHolder to its card view. The constructor finds the background
 * container, the background image and the title by id in the source and stores them in the holder.
 * unbind nulls those fields and throws if it is called a second time.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketGiftAreaTwoItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding implements Unbinder {
  private MarketGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder target;

  @UiThread
  public MarketGiftAreaTwoItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding(MarketGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not of the stated class.
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails at the null check.
    this.target = null;

    target.rl_background = null;
    target.img_backgroud = null;
    target.tx_title = null;
  }
}
