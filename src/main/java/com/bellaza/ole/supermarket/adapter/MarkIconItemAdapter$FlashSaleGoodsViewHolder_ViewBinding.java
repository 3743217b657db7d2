/*
 * Connects the image and name views of a MarkIconItemAdapter row holder when ButterKnife.bind runs
 * in the holder's constructor. unbind sets both fields back to null so the holder drops its view
 * references.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarkIconItemAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  private MarkIconItemAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public MarkIconItemAdapter$FlashSaleGoodsViewHolder_ViewBinding(
      MarkIconItemAdapter.FlashSaleGoodsViewHolder target, View source) {
    this.target = target;

    // Both lookups search only within the row view passed in as source; a missing id or a view of
    // the wrong class throws at once, with the field name in the message.
    target.iv_sgjx_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image, "field 'iv_sgjx_goods_image'", ImageView.class);
    target.tv_sgjx_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name, "field 'tv_sgjx_goods_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkIconItemAdapter.FlashSaleGoodsViewHolder target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sgjx_goods_image = null;
    target.tv_sgjx_goods_name = null;
  }
}
