/*
 * Binds the four views a PointTopThreeAdapter.FlashSaleGoodsViewHolder uses from its inflated item
 * view, and clears them again. The constructor looks each view up by id in source and casts it to
 * the expected class. unbind nulls the same four fields and can run only once per binding.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PointTopThreeAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  private PointTopThreeAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public PointTopThreeAdapter$FlashSaleGoodsViewHolder_ViewBinding(PointTopThreeAdapter.FlashSaleGoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted string names the field in that error.
    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointTopThreeAdapter.FlashSaleGoodsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sgjx_goods_layout = null;
    target.rl_sgjx_good_name = null;
    target.iv_sgjx_goods_image = null;
    target.name = null;
  }
}
