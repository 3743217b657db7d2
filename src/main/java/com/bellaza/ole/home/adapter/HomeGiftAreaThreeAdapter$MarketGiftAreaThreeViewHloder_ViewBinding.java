package com.bellaza.ole.home.adapter;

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

/**
 * Binds the five views of the third gift area's holder.
 */
public class HomeGiftAreaThreeAdapter$MarketGiftAreaThreeViewHloder_ViewBinding implements Unbinder {
  private HomeGiftAreaThreeAdapter.MarketGiftAreaThreeViewHloder target;

  /**
   * Must run on the UI thread.
   */
  @UiThread
  public HomeGiftAreaThreeAdapter$MarketGiftAreaThreeViewHloder_ViewBinding(
      HomeGiftAreaThreeAdapter.MarketGiftAreaThreeViewHloder target, View source) {
    this.target = target;

    // Each id must be in the item layout with the given view type; otherwise binding throws an
    // exception naming the field.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.im_banner = Utils.findRequiredViewAsType(source, R.id.im_banner, "field 'im_banner'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGiftAreaThreeAdapter.MarketGiftAreaThreeViewHloder target = this.target;
    // unbind works only once. It drops the target and nulls each field so the holder releases its
    // views; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tite = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.im_banner = null;
    target.recycler = null;
  }
}
