/*
 * Binds the nine views of a GoodCommendScaleAdapter row holder from an inflated row. The
 * constructor finds each view by id in source and stores it in the matching holder field, and
 * unbind drops those references again. Binding must happen before the adapter reads any of the
 * fields, and unbind may run only once per binding.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class GoodCommendScaleAdapter$GoodCommendScaleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private GoodCommendScaleAdapter.GoodCommendScaleViewHolder target;

  @UiThread
  public GoodCommendScaleAdapter$GoodCommendScaleViewHolder_ViewBinding(
      GoodCommendScaleAdapter.GoodCommendScaleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type. So a layout missing any of these ids breaks row creation instead of
    // leaving a null field.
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
    GoodCommendScaleAdapter.GoodCommendScaleViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
