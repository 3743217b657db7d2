/*
 * Generated ButterKnife binding for a store card holder. The constructor finds the outer clickable
 * layout, the resized inner layout, the card image and the name text in the inflated card, and
 * unbind nulls them again. A missing id or a mismatched view type makes the lookup throw.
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

public class SjThreeAdapter$SjThreeViewHolder_ViewBinding implements Unbinder {
  private SjThreeAdapter.SjThreeViewHolder target;

  @UiThread
  public SjThreeAdapter$SjThreeViewHolder_ViewBinding(SjThreeAdapter.SjThreeViewHolder target,
      View source) {
    this.target = target;

    // Each description string is what the exception names when that view cannot be bound.
    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjThreeAdapter.SjThreeViewHolder target = this.target;
    // Calling unbind after the bindings are cleared throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sgjx_goods_layout = null;
    target.rl_sgjx_good_name = null;
    target.iv_sgjx_goods_image = null;
    target.name = null;
  }
}
