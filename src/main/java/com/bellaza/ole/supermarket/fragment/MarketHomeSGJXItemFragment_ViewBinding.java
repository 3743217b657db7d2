/*
 * Connects MarketHomeSGJXItemFragment to its layout. The constructor looks up the header image and
 * title and then, slot by slot, the layout, image, name, price and old price of three goods
 * entries, assigning each to the fragment's field of the same name. unbind clears all seventeen
 * fields and detaches the fragment, so the fragment no longer holds those views.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketHomeSGJXItemFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null here marks the binding as
   * already released.
   */
  private MarketHomeSGJXItemFragment target;

  @UiThread
  public MarketHomeSGJXItemFragment_ViewBinding(MarketHomeSGJXItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type, so a layout lacking any of these ids fails at bind time rather
    // than later.
    target.ivSgjxImage = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_image, "field 'ivSgjxImage'", ImageView.class);
    target.tvSgjxTitle = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tvSgjxTitle'", TextView.class);
    // Slot 1 starts with its enclosing layout, then its image, name, price and old price; slots 2
    // and 3 follow the same order.
    target.rlSgjxGoodsLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout1, "field 'rlSgjxGoodsLayout1'", RelativeLayout.class);
    target.ivSgjxGoodsImage1 = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image1, "field 'ivSgjxGoodsImage1'", ImageView.class);
    target.tvSgjxGoodsName1 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name1, "field 'tvSgjxGoodsName1'", TextView.class);
    target.tvSgjxPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price1, "field 'tvSgjxPrice1'", TextView.class);
    target.tvSgjxPriceOld1 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old1, "field 'tvSgjxPriceOld1'", TextView.class);
    target.rlSgjxGoodsLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout2, "field 'rlSgjxGoodsLayout2'", RelativeLayout.class);
    target.ivSgjxGoodsImage2 = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image2, "field 'ivSgjxGoodsImage2'", ImageView.class);
    target.tvSgjxGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name2, "field 'tvSgjxGoodsName2'", TextView.class);
    target.tvSgjxPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price2, "field 'tvSgjxPrice2'", TextView.class);
    target.tvSgjxPriceOld2 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old2, "field 'tvSgjxPriceOld2'", TextView.class);
    target.rlSgjxGoodsLayout3 = Utils.findRequiredViewAsType(source, R.id.rl_sgjx_goods_layout3, "field 'rlSgjxGoodsLayout3'", RelativeLayout.class);
    target.ivSgjxGoodsImage3 = Utils.findRequiredViewAsType(source, R.id.iv_sgjx_goods_image3, "field 'ivSgjxGoodsImage3'", ImageView.class);
    target.tvSgjxGoodsName3 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_goods_name3, "field 'tvSgjxGoodsName3'", TextView.class);
    target.tvSgjxPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price3, "field 'tvSgjxPrice3'", TextView.class);
    target.tvSgjxPriceOld3 = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price_old3, "field 'tvSgjxPriceOld3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the view fields are cleared, so
    // a second call throws instead of clearing twice.
    MarketHomeSGJXItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The header views come first, then each slot in the same order as the constructor.
    target.ivSgjxImage = null;
    target.tvSgjxTitle = null;
    target.rlSgjxGoodsLayout1 = null;
    target.ivSgjxGoodsImage1 = null;
    target.tvSgjxGoodsName1 = null;
    target.tvSgjxPrice1 = null;
    target.tvSgjxPriceOld1 = null;
    target.rlSgjxGoodsLayout2 = null;
    target.ivSgjxGoodsImage2 = null;
    target.tvSgjxGoodsName2 = null;
    target.tvSgjxPrice2 = null;
    target.tvSgjxPriceOld2 = null;
    target.rlSgjxGoodsLayout3 = null;
    target.ivSgjxGoodsImage3 = null;
    target.tvSgjxGoodsName3 = null;
    target.tvSgjxPrice3 = null;
    target.tvSgjxPriceOld3 = null;
  }
}
