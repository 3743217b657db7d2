/*
 * Connects a PreSaleOneHolderView to the twelve views of one banner page. The constructor resolves
 * each id in source, casts the view to the field's declared type and writes it into the holder.
 * unbind later clears all twelve fields and drops the holder. Because the holder reference is
 * nulled before the fields, unbind works once, and a repeat call throws IllegalStateException.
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

public class FloorTimerFourAdapter$PreSaleOneHolderView_ViewBinding implements Unbinder {
  private FloorTimerFourAdapter.PreSaleOneHolderView target;

  @UiThread
  public FloorTimerFourAdapter$PreSaleOneHolderView_ViewBinding(
      FloorTimerFourAdapter.PreSaleOneHolderView target, View source) {
    this.target = target;

    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.ivXsmsGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_xsms_goods_image, "field 'ivXsmsGoodsImage'", ImageView.class);
    target.tvXsmsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price, "field 'tvXsmsGoodsPrice'", TextView.class);
    target.tvXsmsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_name, "field 'tvXsmsGoodsName'", TextView.class);
    target.tv_xsms_time = Utils.findRequiredViewAsType(source, R.id.tv_xsms_time, "field 'tv_xsms_time'", TextView.class);
    target.tvXsmsGoodsNow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_now, "field 'tvXsmsGoodsNow'", TextView.class);
    target.tx_limt = Utils.findRequiredViewAsType(source, R.id.tx_limt, "field 'tx_limt'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The view with id rl_mgl must be an ImageView here, matching the holder's field type; any
    // other view class makes the lookup fail.
    target.rl_mgl = Utils.findRequiredViewAsType(source, R.id.rl_mgl, "field 'rl_mgl'", ImageView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    target.tx_start_flag = Utils.findRequiredViewAsType(source, R.id.tx_start_flag, "field 'tx_start_flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorTimerFourAdapter.PreSaleOneHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as released, so the null check above rejects
    // every later call.
    this.target = null;

    target.rl_img = null;
    target.ivXsmsGoodsImage = null;
    target.tvXsmsGoodsPrice = null;
    target.tvXsmsGoodsName = null;
    target.tv_xsms_time = null;
    target.tvXsmsGoodsNow = null;
    target.tx_limt = null;
    target.ll_content = null;
    target.rl_mgl = null;
    target.tx_state = null;
    target.rl_state = null;
    target.tx_start_flag = null;
  }
}
