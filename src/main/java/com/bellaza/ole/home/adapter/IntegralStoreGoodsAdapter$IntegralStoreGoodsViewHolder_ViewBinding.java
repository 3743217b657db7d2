/*
 * Connects the six views of an IntegralStoreGoodsViewHolder to their ids in the item layout and
 * detaches them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when
 * the id is absent or the view has another type. Every listed id must therefore exist in the
 * inflated layout.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class IntegralStoreGoodsAdapter$IntegralStoreGoodsViewHolder_ViewBinding implements Unbinder {
  private IntegralStoreGoodsAdapter.IntegralStoreGoodsViewHolder target;

  @UiThread
  public IntegralStoreGoodsAdapter$IntegralStoreGoodsViewHolder_ViewBinding(
      IntegralStoreGoodsAdapter.IntegralStoreGoodsViewHolder target, View source) {
    this.target = target;

    target.goods_layout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goods_layout'", RelativeLayout.class);
    target.im_goods_image = Utils.findRequiredViewAsType(source, R.id.im_goods_image, "field 'im_goods_image'", ImageView.class);
    target.tx_goods_name = Utils.findRequiredViewAsType(source, R.id.tx_goods_name, "field 'tx_goods_name'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralStoreGoodsAdapter.IntegralStoreGoodsViewHolder target = this.target;
    // The target is nulled before its fields, so a second unbind throws instead of clearing a
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is reset to null here, so the two lists must change
    // together.
    target.goods_layout = null;
    target.im_goods_image = null;
    target.tx_goods_name = null;
    target.tx_price = null;
    target.tcp = null;
    target.tcps = null;
  }
}
