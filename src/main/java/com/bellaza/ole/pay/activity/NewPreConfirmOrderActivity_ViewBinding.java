/*
 * Attaches every view of the pre-order confirmation screen to the matching field of a
 * NewPreConfirmOrderActivity, then detaches them all again on unbind. The constructor looks up
 * each view by resource ID under one root view and stores it in the activity's field. unbind()
 * sets those same fields back to null, so the two lists must stay in step: a field added to one
 * and not the other either stays unbound or keeps its view after teardown. Lookups run in
 * constructor order, and the first failed one stops the rest.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.SwitchView;

public class NewPreConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which is how a second
   * unbind() detects that the bindings are already cleared.
   */
  private NewPreConfirmOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs, or the required lookups fail.
   */
  @UiThread
  public NewPreConfirmOrderActivity_ViewBinding(NewPreConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each field's view under source, with source as the root of the search, and writes it
   * straight into the activity's package-visible fields.
   */
  @UiThread
  public NewPreConfirmOrderActivity_ViewBinding(NewPreConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the ID is not found under source or the
    // view is not of the given class; the quoted text names the field in that error.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_mobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tv_address_mobile'", TextView.class);
    target.tv_address_direction = Utils.findRequiredViewAsType(source, R.id.tv_address_direction, "field 'tv_address_direction'", TextView.class);
    target.tv_convert_amount = Utils.findRequiredViewAsType(source, R.id.tv_convert_amount, "field 'tv_convert_amount'", TextView.class);
    target.tv_integral_amount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tv_integral_amount'", TextView.class);
    target.rl_integral_direction_container = Utils.findRequiredViewAsType(source, R.id.rl_integral_direction_container, "field 'rl_integral_direction_container'", RelativeLayout.class);
    target.ll_order_goods_layouts = Utils.findRequiredViewAsType(source, R.id.ll_order_goods_layouts, "field 'll_order_goods_layouts'", LinearLayout.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.info_price = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'info_price'", TextView.class);
    target.pro_nums = Utils.findRequiredViewAsType(source, R.id.pro_nums, "field 'pro_nums'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.goods_list = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goods_list'", RelativeLayout.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", RelativeLayout.class);
    // The class passed here must match the view declared in the layout for this ID, since the
    // custom SwitchView is cast like any platform widget.
    target.sw_integral_convert = Utils.findRequiredViewAsType(source, R.id.sw_integral_convert, "field 'sw_integral_convert'", SwitchView.class);
    target.tv_delivery_fee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tv_delivery_fee'", TextView.class);
    target.tv_price_amount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tv_price_amount'", TextView.class);
    target.confirm_order_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirm_order_amount'", TextView.class);
    target.confirm_order_yh = Utils.findRequiredViewAsType(source, R.id.confirm_order_yh, "field 'confirm_order_yh'", TextView.class);
    target.order_confirm_goods_img = Utils.findRequiredViewAsType(source, R.id.order_confirm_goods_img, "field 'order_confirm_goods_img'", ImageView.class);
    target.tv_cart_name = Utils.findRequiredViewAsType(source, R.id.tv_cart_name, "field 'tv_cart_name'", TextView.class);
    target.ztmd= Utils.findRequiredViewAsType(source, R.id.ztmd, "field 'ztmd'", RelativeLayout.class);
    target.ztmd_lines= Utils.findRequiredViewAsType(source, R.id.ztmd_lines, "field 'ztmd_lines'", LinearLayout.class);
    target.ztmd_content = Utils.findRequiredViewAsType(source, R.id.ztmd_content, "field 'ztmd_content'", TextView.class);
    target.ztsj_content= Utils.findRequiredViewAsType(source, R.id.ztsj_content, "field 'ztsj_content'", TextView.class);
    target.ztsj= Utils.findRequiredViewAsType(source, R.id.ztsj, "field 'ztsj'", RelativeLayout.class);
    target.ztsj_lines = Utils.findRequiredViewAsType(source, R.id.ztsj_lines, "field 'ztsj_lines'", LinearLayout.class);
    target.yf_coupon_container = Utils.findRequiredViewAsType(source, R.id.yf_coupon_container, "field 'yf_coupon_container'", RelativeLayout.class);
    target.yf_lines = Utils.findRequiredViewAsType(source, R.id.yf_lines, "field 'yf_lines'", LinearLayout.class);
    target.bzf = Utils.findRequiredViewAsType(source, R.id.bzf, "field 'bzf'", RelativeLayout.class);
    target.bzf_lines = Utils.findRequiredViewAsType(source, R.id.bzf_lines, "field 'bzf_lines'", LinearLayout.class);
    target.tv_hint_direction = Utils.findRequiredViewAsType(source, R.id.tv_hint_direction, "field 'tv_hint_direction'", TextView.class);
    target.confirm_order_submit_btn = Utils.findRequiredViewAsType(source, R.id.confirm_order_submit_btn, "field 'confirm_order_submit_btn'", Button.class);
    // For this and several later fields the resource ID differs from the field name, and the error
    // text uses the field name, so search by ID when matching a field to the layout.
    target.confirmOrderIc3 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic3, "field 'confirmOrderIc3'", ImageView.class);
    target.car_addrress_rl = Utils.findRequiredViewAsType(source, R.id.car_addrress_rl, "field 'car_addrress_rl'", RelativeLayout.class);
    target.confirmOrderDkxxLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_layout, "field 'confirmOrderDkxxLayout'", RelativeLayout.class);
    target.yj_message = Utils.findRequiredViewAsType(source, R.id.yj_message, "field 'yj_message'", LinearLayout.class);
    target.zt_message = Utils.findRequiredViewAsType(source, R.id.zt_message, "field 'zt_message'", LinearLayout.class);

      // This second group follows the same required-lookup rules, so every ID here must also be
      // present in the layout bound above.
      target.pre_address_name =Utils.findRequiredViewAsType(source, R.id.pre_address_name, "field 'pre_address_name'", EditText.class);
      // The ID pre_user_mobile fills the field pre_address_mobile; renaming either one means
      // updating this line and the quoted field name together.
      target.pre_address_mobile = Utils.findRequiredViewAsType(source, R.id.pre_user_mobile, "field 'pre_address_mobile'", EditText.class);
      target.qhLayout = Utils.findRequiredViewAsType(source, R.id.qh_hint_container, "field 'qhLayout'", RelativeLayout.class);
      target.qhTxt = Utils.findRequiredViewAsType(source, R.id.qh_hint_direction, "field 'qhTxt'", TextView.class);
      target.confirm_order_dkxx_hdyj_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_amount, "field 'confirm_order_dkxx_hdyj_amount'", TextView.class);
      target.confirm_order_dkxx_yhq_amounts = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_amounts, "field 'confirm_order_dkxx_yhq_amounts'", TextView.class);
      target.confirm_order_dkxx_lpkzf_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_amount, "field 'confirm_order_dkxx_lpkzf_amount'", TextView.class);
      target.confirm_order_dkxx_jfdx_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_amount, "field 'confirm_order_dkxx_jfdx_amount'", TextView.class);
      target.confirm_order_dkxx_yf_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_amount, "field 'confirm_order_dkxx_yf_amount'", TextView.class);
      target.tv_address_hint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tv_address_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPreConfirmOrderActivity target = this.target;
    // Calling unbind() a second time throws instead of doing nothing, so callers must make sure
    // teardown runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields marks this binding as used, so any later
    // unbind() fails at the check above.
    this.target = null;

    // Each field is set back to null so the activity holds no view references after unbinding;
    // each field assigned in the constructor needs a line here.
    target.tv_address_name = null;
    target.tv_address_mobile = null;
    target.tv_address_direction = null;
    target.tv_convert_amount = null;
    target.tv_integral_amount = null;
    target.rl_integral_direction_container = null;
    target.ll_order_goods_layouts = null;
    target.names = null;
    target.info_price = null;
    target.pro_nums = null;
    target.nums = null;
    target.goods_list = null;
    target.goods_info = null;
    target.sw_integral_convert = null;
    target.tv_delivery_fee = null;
    target.tv_price_amount = null;
    target.confirm_order_amount = null;
    target.confirm_order_yh = null;
    target.order_confirm_goods_img = null;
    target.tv_cart_name = null;
    target.ztmd= null;
    target.ztmd_lines=null;
    target.ztmd_content=null;
    target.ztsj_content=null;
    target.ztsj = null;
    target.ztsj_lines = null;
    target.yf_coupon_container = null;
    target.yf_lines = null;
    target.bzf = null;
    target.bzf_lines = null;
    target.tv_hint_direction = null;
    target.confirm_order_submit_btn = null;
    target.confirmOrderIc3 = null;
    target.car_addrress_rl = null;
    target.confirmOrderDkxxLayout = null;
    target.yj_message = null;
    target.zt_message = null;

    // This block mirrors the second lookup group in the constructor and must change along with it.
    target.pre_address_name =null;
    target.pre_address_mobile = null;
    target.qhLayout = null;
    target.qhTxt =null;
    target.confirm_order_dkxx_hdyj_amount = null;
    target.confirm_order_dkxx_yhq_amounts = null;
    target.confirm_order_dkxx_lpkzf_amount = null;
    target.confirm_order_dkxx_jfdx_amount = null;
    target.confirm_order_dkxx_yf_amount = null;
      target.tv_address_hint = null;
  }
}
