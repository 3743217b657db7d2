/*
 * Binds the sixteen view fields of one presale banner page, PreSaleOneHolderView, to views inside
 * the page's inflated source view, and clears them on unbind. Every lookup is required: a missing
 * id or a view of another type makes the constructor throw, naming the field from the quoted text.
 * unbind releases the page reference first, then nulls each field, and refuses a second call.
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

public class MarketPreSaleOneAdapter$PreSaleOneHolderView_ViewBinding implements Unbinder {
  /**
   * Page being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private MarketPreSaleOneAdapter.PreSaleOneHolderView target;

  @UiThread
  public MarketPreSaleOneAdapter$PreSaleOneHolderView_ViewBinding(
      MarketPreSaleOneAdapter.PreSaleOneHolderView target, View source) {
    this.target = target;

    // ButterKnife.bind in the page's createView runs this constructor. UpdateUI then reads these
    // fields without null checks, so each one must be set here.
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.ivXsmsGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_xsms_goods_image, "field 'ivXsmsGoodsImage'", ImageView.class);
    target.tvXsmsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price, "field 'tvXsmsGoodsPrice'", TextView.class);
    target.tv_xsms_goods_price_market = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_price_market, "field 'tv_xsms_goods_price_market'", TextView.class);
    target.tvXsmsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_name, "field 'tvXsmsGoodsName'", TextView.class);
    target.tv_xsms_time = Utils.findRequiredViewAsType(source, R.id.tv_xsms_time, "field 'tv_xsms_time'", TextView.class);
    target.tvXsmsGoodsNow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_now, "field 'tvXsmsGoodsNow'", TextView.class);
    target.tvXsmsGoodsFollow = Utils.findRequiredViewAsType(source, R.id.tv_xsms_goods_follow, "field 'tvXsmsGoodsFollow'", TextView.class);
    target.tx_limt = Utils.findRequiredViewAsType(source, R.id.tx_limt, "field 'tx_limt'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // rl_mgl is looked up as an ImageView, which matches its declared type in the page class.
    target.rl_mgl = Utils.findRequiredViewAsType(source, R.id.rl_mgl, "field 'rl_mgl'", ImageView.class);
    target.tx_state = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    target.tx_start_flag = Utils.findRequiredViewAsType(source, R.id.tx_start_flag, "field 'tx_start_flag'", TextView.class);
    // tcp and tcps are the container and icon of the delivery tag that UpdateUI shows or hides.
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPreSaleOneAdapter.PreSaleOneHolderView target = this.target;
    // Throws when this binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_img = null;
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
    target.tx_state = null;
    target.rl_state = null;
    target.tx_start_flag = null;
    target.tcp = null;
    target.tcps = null;
  }
}
