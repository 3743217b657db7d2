/*
 * Fills the background container, image and title fields of a MarketGiftAreaTwoItemHolder from one
 * card view and clears them in unbind, which can succeed only once.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeGiftAreaTwoItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding implements Unbinder {
  private HomeGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder target;

  @UiThread
  public HomeGiftAreaTwoItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding(
      HomeGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder target, View source) {
    this.target = target;

    // Every id must be present under source with the stated type, or construction fails naming the
    // field.
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than silently do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_background = null;
    target.img_backgroud = null;
    target.tx_title = null;
  }
}
