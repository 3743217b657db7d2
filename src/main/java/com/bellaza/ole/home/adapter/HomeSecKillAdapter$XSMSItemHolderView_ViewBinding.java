/*
 * Attaches the twelve views of a HomeSecKillAdapter.XSMSItemHolderView to its fields from an
 * inflated page view, and detaches them on unbind. Each lookup finds a view by layout id and casts
 * it to the declared type, so the constructor must run before any of the holder's fields are read.
 * unbind can succeed only once, because it nulls target first and throws when target is already
 * null.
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

public class HomeSecKillAdapter$XSMSItemHolderView_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until the first unbind.
   */
  private HomeSecKillAdapter.XSMSItemHolderView target;

  @UiThread
  public HomeSecKillAdapter$XSMSItemHolderView_ViewBinding(
      HomeSecKillAdapter.XSMSItemHolderView target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws during construction, so the page layout must
    // contain all twelve ids with these exact types.
    target.ivXsmsGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_xsms_goods_image, "field 'ivXsmsGoodsImage'", ImageView.class);
    target.tvXsmsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price, "field 'tvXsmsGoodsPrice'", TextView.class);
    target.tv_xsms_goods_price_market = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price_market, "field 'tv_xsms_goods_price_market'", TextView.class);
    target.tvXsmsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_name, "field 'tvXsmsGoodsName'", TextView.class);
    target.tv_xsms_time = Utils.findRequiredViewAsType(source, R.id.tv_xsms_time, "field 'tv_xsms_time'", TextView.class);
    target.tvXsmsGoodsNow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_now, "field 'tvXsmsGoodsNow'", TextView.class);
    target.tvXsmsGoodsFollow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_follow, "field 'tvXsmsGoodsFollow'", TextView.class);
    target.tx_limt = Utils.findRequiredViewAsType(source, R.id.tx_limt, "field 'tx_limt'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The types must match the layout: rl_mgl and tcps are cast to ImageView, and ll_content and
    // tcp to LinearLayout, and a mismatch throws.
    target.rl_mgl = Utils.findRequiredViewAsType(source, R.id.rl_mgl, "field 'rl_mgl'", ImageView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSecKillAdapter.XSMSItemHolderView target = this.target;
    // Throws on a repeated unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the view tree is no longer
    // held through this holder.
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
    target.tcps = null;
  }
}
