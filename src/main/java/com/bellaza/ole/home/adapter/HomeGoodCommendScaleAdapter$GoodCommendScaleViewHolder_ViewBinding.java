/*
 * Connects a GoodCommendScaleViewHolder to the views inside its item layout and later releases
 * them. The constructor looks up nine views by resource id in the given root view, casts each one
 * to its field's widget type and stores it on the holder. unbind drops the holder reference and
 * clears the same nine fields. Only one unbind is allowed per binding; a second call throws.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeGoodCommendScaleAdapter$GoodCommendScaleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private HomeGoodCommendScaleAdapter.GoodCommendScaleViewHolder target;

  @UiThread
  public HomeGoodCommendScaleAdapter$GoodCommendScaleViewHolder_ViewBinding(HomeGoodCommendScaleAdapter.GoodCommendScaleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the expected class. A layout that lacks any of these ids therefore cannot
    // be bound.
    target.iv_market_home_hw_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_market_home_hw_image_bg, "field 'iv_market_home_hw_image_bg'", ImageView.class);
    target.ivMarketHomeHwImage = Utils.findRequiredViewAsType(source, R.id.iv_market_home_hw_image, "field 'ivMarketHomeHwImage'", ImageView.class);
    target.tvMarketHomeHwTitle = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_title, "field 'tvMarketHomeHwTitle'", TextView.class);
    target.tvMarketHomeHwQzsj = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_qzsj, "field 'tvMarketHomeHwQzsj'", TextView.class);
    target.tvMarketHomeHwLlcs = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_llcs, "field 'tvMarketHomeHwLlcs'", TextView.class);
    target.tvMarketHomeHwScs = Utils.findRequiredViewAsType(source, R.id.tv_market_home_hw_scs, "field 'tvMarketHomeHwScs'", TextView.class);
    target.im_logo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'im_logo'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodCommendScaleAdapter.GoodCommendScaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call stops at the check above
    // instead of working on an already cleared holder.
    this.target = null;

    target.iv_market_home_hw_image_bg = null;
    target.ivMarketHomeHwImage = null;
    target.tvMarketHomeHwTitle = null;
    target.tvMarketHomeHwQzsj = null;
    target.tvMarketHomeHwLlcs = null;
    target.tvMarketHomeHwScs = null;
    target.im_logo = null;
    target.rl_content = null;
    target.ll_title = null;
  }
}
