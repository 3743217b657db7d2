/*
 * Links a MarketGiftAreaThreeViewHloder to the five views of its layout: title row, title text,
 * subtitle text, banner image and goods list. Each is fetched by resource id from the source view
 * and must exist with the declared type, or the lookup fails naming the field. unbind clears the
 * five fields and the stored target; calling it again finds the target null and throws
 * IllegalStateException.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketGiftAreaThreeAdapter$MarketGiftAreaThreeViewHloder_ViewBinding implements Unbinder {
  private MarketGiftAreaThreeAdapter.MarketGiftAreaThreeViewHloder target;

  @UiThread
  public MarketGiftAreaThreeAdapter$MarketGiftAreaThreeViewHloder_ViewBinding(
      MarketGiftAreaThreeAdapter.MarketGiftAreaThreeViewHloder target, View source) {
    this.target = target;

    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.im_banner = Utils.findRequiredViewAsType(source, R.id.im_banner, "field 'im_banner'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGiftAreaThreeAdapter.MarketGiftAreaThreeViewHloder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes this the single point that detects a repeated unbind.
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.im_banner = null;
    target.recycler = null;
  }
}
