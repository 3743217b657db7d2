/*
 * Binds a timed-sale holder's ten view fields to views under one item's root view, and clears them
 * in unbind, following the same find-then-release pattern as the other holder binding.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketChoicenessItemFragment$XSMSItemHolderView_ViewBinding implements Unbinder {
  private MarketChoicenessItemFragment.XSMSItemHolderView target;

  @UiThread
  public MarketChoicenessItemFragment$XSMSItemHolderView_ViewBinding(
      MarketChoicenessItemFragment.XSMSItemHolderView target, View source) {
    this.target = target;

    // Each line looks up a view by id and casts it. A missing id or a wrong view class throws
    // IllegalStateException naming the field, so the item layout must contain all ten ids.
    target.ivXsmsGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_xsms_goods_image, "field 'ivXsmsGoodsImage'", ImageView.class);
    target.tvXsmsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price, "field 'tvXsmsGoodsPrice'", TextView.class);
    target.tv_xsms_goods_price_market = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price_market, "field 'tv_xsms_goods_price_market'", TextView.class);
    target.tvXsmsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_name, "field 'tvXsmsGoodsName'", TextView.class);
    target.tv_xsms_time = Utils.findRequiredViewAsType(source, R.id.tv_xsms_time, "field 'tv_xsms_time'", TextView.class);
    target.tvXsmsGoodsNow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_now, "field 'tvXsmsGoodsNow'", TextView.class);
    target.tvXsmsGoodsFollow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_follow, "field 'tvXsmsGoodsFollow'", TextView.class);
    target.tx_limt = Utils.findRequiredViewAsType(source, R.id.tx_limt, "field 'tx_limt'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // rl_mgl is bound as an ImageView, not a layout, so the holder must declare a field type that
    // an ImageView can be assigned to.
    target.rl_mgl = Utils.findRequiredViewAsType(source, R.id.rl_mgl, "field 'rl_mgl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketChoicenessItemFragment.XSMSItemHolderView target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, and calling methods on them throws
    // NullPointerException.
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
  }
}
