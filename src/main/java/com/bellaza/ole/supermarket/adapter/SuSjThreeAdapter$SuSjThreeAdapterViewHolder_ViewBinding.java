/*
 * Fills the four view fields of a SuSjThreeAdapter.SuSjThreeAdapterViewHolder from an inflated row
 * by id and expected class, and nulls them again on unbind. A lookup throws, naming the quoted
 * field, when its id is missing or the view has another class.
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

public class SuSjThreeAdapter$SuSjThreeAdapterViewHolder_ViewBinding implements Unbinder {
  private SuSjThreeAdapter.SuSjThreeAdapterViewHolder target;

  @UiThread
  public SuSjThreeAdapter$SuSjThreeAdapterViewHolder_ViewBinding(SuSjThreeAdapter.SuSjThreeAdapterViewHolder target,
      View source) {
    this.target = target;

    target.rl_sgjx_goods_layout = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout, "field 'rl_sgjx_goods_layout'", RelativeLayout.class);
    target.rl_sgjx_good_name = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_good_name, "field 'rl_sgjx_good_name'", RelativeLayout.class);
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuSjThreeAdapter.SuSjThreeAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.rl_sgjx_goods_layout = null;
    target.rl_sgjx_good_name = null;
    target.iv_sgjx_goods_image = null;
    target.name = null;
  }
}
