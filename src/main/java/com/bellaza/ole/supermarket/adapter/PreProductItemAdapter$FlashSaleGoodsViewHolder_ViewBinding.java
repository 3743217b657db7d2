/*
 * Connects a FlashSaleGoodsViewHolder to the views of one inflated row. The constructor looks up
 * each id in the source view, casts it to the field's widget type and stores it on the holder, and
 * unbind later sets those same fields back to null. The holder and this object share the one
 * target reference, which unbind clears first so the binding can be released only once. The
 * holder's ButterKnife.bind call is what creates this object.
 */
package com.bellaza.ole.supermarket.adapter;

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

public class PreProductItemAdapter$FlashSaleGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  private PreProductItemAdapter.FlashSaleGoodsViewHolder target;

  @UiThread
  public PreProductItemAdapter$FlashSaleGoodsViewHolder_ViewBinding(
      PreProductItemAdapter.FlashSaleGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an error whose text
    // names the field string given here, so every id must exist in the row layout and match the
    // declared type.
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", RelativeLayout.class);
    target.point_layout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'point_layout'", LinearLayout.class);
    target.point_amount = Utils.findRequiredViewAsType(source, R.id.point_amount, "field 'point_amount'", TextView.class);
    target.point_value = Utils.findRequiredViewAsType(source, R.id.point_value, "field 'point_value'", TextView.class);
    target.point_value_hint = Utils.findRequiredViewAsType(source, R.id.point_value_hint, "field 'point_value_hint'", TextView.class);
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
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreProductItemAdapter.FlashSaleGoodsViewHolder target = this.target;
    // Calling unbind twice fails here rather than nulling an already cleared holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so this object no longer keeps the holder
    // reachable.
    this.target = null;

    // Nulls exactly the eighteen fields set in the constructor; a field added there must be
    // cleared here too.
    target.price_layout = null;
    target.point_layout = null;
    target.point_amount = null;
    target.point_value = null;
    target.point_value_hint = null;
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
    target.tag = null;
    target.tcp = null;
    target.tcps = null;
  }
}
