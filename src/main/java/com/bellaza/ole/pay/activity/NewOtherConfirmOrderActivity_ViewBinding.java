/*
 * Binds 36 views of a NewOtherConfirmOrderActivity window to the activity's fields and clears them
 * again in unbind. The constructor looks up each id in a root view, checks its type and assigns it
 * to the matching field. No click listeners are attached, so the only thing the binding holds is
 * the activity reference. unbind nulls the same 36 fields and may be called only once.
 */
package com.bellaza.ole.pay.activity;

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
import com.bellaza.ole.view.SwitchView;

public class NewOtherConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null the binding counts as spent.
   */
  private NewOtherConfirmOrderActivity target;

  @UiThread
  public NewOtherConfirmOrderActivity_ViewBinding(NewOtherConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOtherConfirmOrderActivity_ViewBinding(NewOtherConfirmOrderActivity target,
      View source) {
    // Lookups run in the order written and each one throws on a missing id or a wrong type. A
    // layout that lacks any one of these ids therefore stops construction at that field, with its
    // quoted name in the error, and the fields after it stay unassigned.
    this.target = target;

    // TextView.class also accepts subclasses, so an EditText or Button at one of these ids passes
    // the cast.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_mobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tv_address_mobile'", TextView.class);
    target.tv_address_direction = Utils.findRequiredViewAsType(source, R.id.tv_address_direction, "field 'tv_address_direction'", TextView.class);
    // The field and the id both keep the spelling car_addrress_rl; renaming one without the other
    // breaks the lookup.
    target.car_addrress_rl = Utils.findRequiredViewAsType(source, R.id.car_addrress_rl, "field 'car_addrress_rl'", RelativeLayout.class);
    target.confirmOrderIc3 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic3, "field 'confirmOrderIc3'", ImageView.class);
    target.confirmOrderDkxxLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_layout, "field 'confirmOrderDkxxLayout'", RelativeLayout.class);
    target.tv_cart_name = Utils.findRequiredViewAsType(source, R.id.tv_cart_name, "field 'tv_cart_name'", TextView.class);
    target.label_tvs = Utils.findRequiredViewAsType(source, R.id.label_tvs, "field 'label_tvs'", TextView.class);
    target.order_confirm_goods_img = Utils.findRequiredViewAsType(source, R.id.order_confirm_goods_img, "field 'order_confirm_goods_img'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.info_price = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'info_price'", TextView.class);
    target.pro_nums = Utils.findRequiredViewAsType(source, R.id.pro_nums, "field 'pro_nums'", TextView.class);
    target.goods_list = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goods_list'", RelativeLayout.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", RelativeLayout.class);
    // SwitchView is a com.bellaza.ole.view class. The cast fails if the layout puts another view type
    // at sw_integral_convert.
    target.sw_integral_convert = Utils.findRequiredViewAsType(source, R.id.sw_integral_convert, "field 'sw_integral_convert'", SwitchView.class);
    target.tv_convert_amount = Utils.findRequiredViewAsType(source, R.id.tv_convert_amount, "field 'tv_convert_amount'", TextView.class);
    target.tv_integral_amount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tv_integral_amount'", TextView.class);
    target.rl_integral_direction_container = Utils.findRequiredViewAsType(source, R.id.rl_integral_direction_container, "field 'rl_integral_direction_container'", RelativeLayout.class);
    target.tv_delivery_fee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tv_delivery_fee'", TextView.class);
    target.tv_price_amount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tv_price_amount'", TextView.class);
    // This binding attaches no listener to confirm_order_submit_btn or any other view, so a click
    // on it does nothing unless the activity sets a listener itself.
    target.confirm_order_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirm_order_amount'", TextView.class);
    target.confirm_order_yh = Utils.findRequiredViewAsType(source, R.id.confirm_order_yh, "field 'confirm_order_yh'", TextView.class);
    target.confirm_order_submit_btn = Utils.findRequiredViewAsType(source, R.id.confirm_order_submit_btn, "field 'confirm_order_submit_btn'", TextView.class);
    target.tv_hint_direction = Utils.findRequiredViewAsType(source, R.id.tv_hint_direction, "field 'tv_hint_direction'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    // ll_order_goods_layouts must be a LinearLayout at its id, unlike the RelativeLayout
    // containers around it.
    target.ll_order_goods_layouts = Utils.findRequiredViewAsType(source, R.id.ll_order_goods_layouts, "field 'll_order_goods_layouts'", LinearLayout.class);
    target.new_rl_coupon_container = Utils.findRequiredViewAsType(source, R.id.new_rl_coupon_container, "field 'new_rl_coupon_container'", RelativeLayout.class);
    target.new_tv_coupon_direction = Utils.findRequiredViewAsType(source, R.id.new_tv_coupon_direction, "field 'new_tv_coupon_direction'", TextView.class);
    target.confirm_order_dkxx_hdyj_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_amount, "field 'confirm_order_dkxx_hdyj_amount'", TextView.class);
    // The id ends in amounts, plural, so a layout that only has confirm_order_dkxx_yhq_amount
    // fails this lookup.
    target.confirm_order_dkxx_yhq_amounts = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_amounts, "field 'confirm_order_dkxx_yhq_amounts'", TextView.class);
    target.confirm_order_dkxx_lpkzf_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_amount, "field 'confirm_order_dkxx_lpkzf_amount'", TextView.class);
    target.confirm_order_dkxx_jfdx_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_amount, "field 'confirm_order_dkxx_jfdx_amount'", TextView.class);
    target.confirm_order_dkxx_yf_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_amount, "field 'confirm_order_dkxx_yf_amount'", TextView.class);
    target.tv_address_hint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tv_address_hint'", TextView.class);
    // qhLayout and qhTxt are found at qh_hint_container and qh_hint_direction, so trace them in
    // the layout by id rather than by field name.
    target.qhLayout = Utils.findRequiredViewAsType(source, R.id.qh_hint_container, "field 'qhLayout'", RelativeLayout.class);
    target.qhTxt = Utils.findRequiredViewAsType(source, R.id.qh_hint_direction, "field 'qhTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOtherConfirmOrderActivity target = this.target;
    // A second unbind call throws; nulling this.target first keeps every later call failing the
    // same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must name exactly the fields the constructor assigns; with no listeners or stored views
    // there is nothing else to release.
    target.tv_address_name = null;
    target.tv_address_mobile = null;
    target.tv_address_direction = null;
    target.car_addrress_rl = null;
    target.confirmOrderIc3 = null;
    target.confirmOrderDkxxLayout = null;
    target.tv_cart_name = null;
    target.label_tvs = null;
    target.order_confirm_goods_img = null;
    target.names = null;
    target.info_price = null;
    target.pro_nums = null;
    target.goods_list = null;
    target.goods_info = null;
    target.sw_integral_convert = null;
    target.tv_convert_amount = null;
    target.tv_integral_amount = null;
    target.rl_integral_direction_container = null;
    target.tv_delivery_fee = null;
    target.tv_price_amount = null;
    target.confirm_order_amount = null;
    target.confirm_order_yh = null;
    target.confirm_order_submit_btn = null;
    target.tv_hint_direction = null;
    target.nums = null;
    target.ll_order_goods_layouts = null;
    target.new_rl_coupon_container = null;
    target.new_tv_coupon_direction = null;
    target.confirm_order_dkxx_hdyj_amount = null;
    target.confirm_order_dkxx_yhq_amounts = null;
    target.confirm_order_dkxx_lpkzf_amount = null;
    target.confirm_order_dkxx_jfdx_amount = null;
    target.confirm_order_dkxx_yf_amount = null;
    target.tv_address_hint = null;
    target.qhLayout = null;
    target.qhTxt = null;
  }
}
