/*
 * Binds the twelve views of one flash-sale goods row into a FlashSaleGoodsViewHolder and releases
 * them again. The constructor looks each id up in the row view and casts it to the field's type,
 * failing at once if any view is missing. unbind clears the holder reference first and then nulls
 * every field, so a repeated call throws.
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

public class NewMarkIconItemAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  private NewMarkIconItemAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public NewMarkIconItemAdapter$FlashSaleGoodsViewHolder_ViewBinding(NewMarkIconItemAdapter.FlashSaleGoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that findRequiredViewAsType puts in its error message
    // when the id is absent or the view has another type.
    target.ivXsmsGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_xsms_goods_image, "field 'ivXsmsGoodsImage'", ImageView.class);
    target.tvXsmsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price, "field 'tvXsmsGoodsPrice'", TextView.class);
    target.tv_xsms_goods_price_market = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price_market, "field 'tv_xsms_goods_price_market'", TextView.class);
    target.tvXsmsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_name, "field 'tvXsmsGoodsName'", TextView.class);
    target.tv_xsms_time = Utils.findRequiredViewAsType(source, R.id.tv_xsms_time, "field 'tv_xsms_time'", TextView.class);
    target.tvXsmsGoodsNow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_now, "field 'tvXsmsGoodsNow'", TextView.class);
    target.tvXsmsGoodsFollow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_follow, "field 'tvXsmsGoodsFollow'", TextView.class);
    target.tx_limt = Utils.findRequiredViewAsType(source, R.id.tx_limt, "field 'tx_limt'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_mgl = Utils.findRequiredViewAsType(source, R.id.rl_mgl, "field 'rl_mgl'", ImageView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMarkIconItemAdapter.FlashSaleGoodsViewHolder target = this.target;
    // A null target means unbind already ran and the holder's fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivXsmsGoodsImage = null;
    target.tvXsmsGoodsPrice = null;
    target.tv_xsms_goods_price_market = null;
    target.tvXsmsGoodsName = null;
    target.tv_xsms_time = null;
    target.tvXsmsGoodsNow = null;
    target.tvXsmsGoodsFollow = null;
    target.tx_limt = null;
    target.ll_content = null;
    target.rl_mgl = null;
    target.tcp = null;
    // The holder's CountDownTimer field is not touched here; the adapter's onViewRecycled cancels
    // and clears it.
    target.tcps = null;
  }
}
