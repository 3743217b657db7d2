/*
 * Connects the views of a ConfirmOrderActivity to its fields and click handlers, and later undoes
 * that connection. The constructor looks up each view by resource id under one root view, casts it
 * to the field's declared type and stores it on the activity. Thirteen of those views also get a
 * debounced click listener that forwards to one of two activity methods, onViewClick or
 * onViewClicked, and each of these views is kept in a field of this binder. unbind must run at
 * most once after construction: it clears the activity's fields, detaches every listener and drops
 * the binder's own references.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.ole.view.SwitchView;

/**
 * Implements Unbinder so its owner can release the bindings through the library's common
 * interface; one instance serves exactly one activity, held in target.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor before any lookup and set to null by unbind, which treats a null value
   * as the sign that the bindings were already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Each View field here holds one clickable view found in the constructor, including views that
   * have no field on the activity, so that unbind can still reach the view and remove its
   * listener.
   */
  private View view2131296923;

  private View view2131296909;

  private View view2131296868;

  private View view2131296890;

  private View view2131296929;

  private View view2131298597;

  private View view2131296896;

  private View view2131299232;

  private View view2131296886;

  private View view2131296882;

  private View view2131296853;

  private View view2131296849;

  private View view2131299245;

  /**
   * Uses the activity's whole window as the search root: every id is looked up under the decor
   * view, so the content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // Assigned first so that unbind, which starts from this field, always has the activity to
    // clear once construction has finished.
    this.target = target;

    // Scratch reference reused for every clickable view, carrying the found view from the lookup
    // to the cast, the binder field and the listener.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class;
    // the quoted description is used only in the exception message when the view is missing or has
    // another type.
    target.confirm_order_scroll = Utils.findRequiredViewAsType(source, R.id.confirm_order_scroll, "field 'confirm_order_scroll'", ScrollView.class);
    target.confirmOrderBottomLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'", LinearLayout.class);
    // A plain lookup comes first so the same View can be both cast into the activity field and
    // kept for its listener; the description names both the field and the method, so a missing
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout' and method 'onViewClick'");
    // castView checks the type separately from the lookup, so a view that exists but is not a
    // RelativeLayout fails here during binding rather than at first use in the activity.
    target.confirmOrderHjLayout = Utils.castView(view, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout'", RelativeLayout.class);
    // Kept in the binder so unbind can remove this listener; clearing the activity field alone
    // would leave the listener attached to the view.
    view2131296909 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending re-enable, shared across all views using it, until a task posted to the
    // clicked view runs; a fast double tap on this layout and the submit button therefore reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is passed through unchanged, so onViewClick has to tell this layout
        // apart from the other five views routed to it by the view itself, for instance by its id.
        target.onViewClick(v);
      }
    });
    // Display-only views like this one get no listener and no binder field, because unbind only
    // has to null the activity field for them.
    target.confirmOrderIc3 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic3, "field 'confirmOrderIc3'", ImageView.class);
    target.confirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirmOrderAmount'", TextView.class);
    target.confirmOrderYh = Utils.findRequiredViewAsType(source, R.id.confirm_order_yh, "field 'confirmOrderYh'", TextView.class);
    target.confirmOrderYf = Utils.findRequiredViewAsType(source, R.id.confirm_order_yf, "field 'confirmOrderYf'", TextView.class);
    // Second of the six views routed to onViewClick; castView verifies it is a Button before the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.confirm_order_submit_btn, "field 'confirmOrderSubmitBtn' and method 'onViewClick'");
    target.confirmOrderSubmitBtn = Utils.castView(view, R.id.confirm_order_submit_btn, "field 'confirmOrderSubmitBtn'", Button.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Same sequence as the two clickable views above: lookup, cast into the activity field, keep
    // in the binder, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout' and method 'onViewClick'");
    target.confirmOrderAddressLayout = Utils.castView(view, R.id.confirm_order_address_layout, "field 'confirmOrderAddressLayout'", RelativeLayout.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.confirmOrderIc1 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic1, "field 'confirmOrderIc1'", ImageView.class);
    target.confirmOrderIc2 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic2, "field 'confirmOrderIc2'", ImageView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressMobileTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_mobile_tv, "field 'addressMobileTv'", TextView.class);
    target.addressContentTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_address_tv, "field 'addressContentTv'", TextView.class);
    // Routed to onViewClick like the views above; only this layout receives the listener, while
    // the amount TextView bound right after gets none of its own.
    view = Utils.findRequiredView(source, R.id.confirm_order_discount_coupon_layout, "field 'confirmOrderDiscountCouponLayout' and method 'onViewClick'");
    target.confirmOrderDiscountCouponLayout = Utils.castView(view, R.id.confirm_order_discount_coupon_layout, "field 'confirmOrderDiscountCouponLayout'", RelativeLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.confirmOrderDiscountCouponAmountTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_discount_coupon_amount_txt, "field 'confirmOrderDiscountCouponAmountTxt'", TextView.class);
    // Fifth view routed to onViewClick; its two TextViews bound next are plain fields without
    // listeners.
    view = Utils.findRequiredView(source, R.id.confirm_order_sylpk_layout, "field 'confirmOrderSylpkLayout' and method 'onViewClick'");
    target.confirmOrderSylpkLayout = Utils.castView(view, R.id.confirm_order_sylpk_layout, "field 'confirmOrderSylpkLayout'", RelativeLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.confirmOrderSylpkTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_sylpk_txt, "field 'confirmOrderSylpkTxt'", TextView.class);
    target.confirmOrderSylpkAmountTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_sylpk_amount_txt, "field 'confirmOrderSylpkAmountTxt'", TextView.class);
    // Bound as a field only, with no click handling attached here, unlike the layout bound a few
    // lines below.
    target.confirmOrderFpxxLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_fpxx_layout, "field 'confirmOrderFpxxLayout'", RelativeLayout.class);
    target.confirmOrderFpxxTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_fpxx_txt, "field 'confirmOrderFpxxTxt'", TextView.class);
    // The last of the six onViewClick views; every layout and amount text bound after it up to the
    // next clickable view is a plain field.
    view = Utils.findRequiredView(source, R.id.confirm_order_dkxx_layout, "field 'confirmOrderDkxxLayout' and method 'onViewClick'");
    target.confirmOrderDkxxLayout = Utils.castView(view, R.id.confirm_order_dkxx_layout, "field 'confirmOrderDkxxLayout'", RelativeLayout.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.confirmOrderDkxxYhqLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_layout, "field 'confirmOrderDkxxYhqLayout'", RelativeLayout.class);
    target.confirmOrderDkxxYhqAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_amount, "field 'confirmOrderDkxxYhqAmount'", TextView.class);
    target.confirmOrderDkxxJfdxLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_layout, "field 'confirmOrderDkxxJfdxLayout'", RelativeLayout.class);
    target.confirmOrderDkxxJfdxAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_amount, "field 'confirmOrderDkxxJfdxAmount'", TextView.class);
    target.confirmOrderDkxxLpkzfLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_layout, "field 'confirmOrderDkxxLpkzfLayout'", RelativeLayout.class);
    target.confirmOrderDkxxLpkzfAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_amount, "field 'confirmOrderDkxxLpkzfAmount'", TextView.class);
    target.confirmOrderDkxxHdyjLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_layout, "field 'confirmOrderDkxxHdyjLayout'", RelativeLayout.class);
    target.confirmOrderDkxxHdyjAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_amount, "field 'confirmOrderDkxxHdyjAmount'", TextView.class);
    target.confirmOrderDkxxYfLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_layout, "field 'confirmOrderDkxxYfLayout'", RelativeLayout.class);
    target.confirmOrderDkxxYfAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_amount, "field 'confirmOrderDkxxYfAmount'", TextView.class);
    target.confirmOrderAddressHintTV = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_hint_tv, "field 'confirmOrderAddressHintTV'", TextView.class);
    target.confirm_order_address_msg_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_msg_layout, "field 'confirm_order_address_msg_layout'", RelativeLayout.class);
    target.ll_market = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'll_market'", LinearLayout.class);
    target.confirmOrderGoodsLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_goods_layout, "field 'confirmOrderGoodsLayout'", LinearLayout.class);
    // SwitchView and DelEditText are project view classes; castView only checks that the found
    // view is an instance of the class, so a subclass placed in the layout also passes.
    target.confirmOrderJfdxSwitch_market = Utils.findRequiredViewAsType(source, R.id.confirm_order_market_jfdx_switch, "field 'confirmOrderJfdxSwitch_market'", SwitchView.class);
    target.confirm_order_syjf_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_syjf_layout, "field 'confirm_order_syjf_layout'", RelativeLayout.class);
    target.confirmOrderSyjfTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_syjf_txt, "field 'confirmOrderSyjfTxt'", TextView.class);
    target.confirmOrderSyjfAmountTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_syjf_amount_txt, "field 'confirmOrderSyjfAmountTxt'", TextView.class);
    target.confirmOrderFpxxSwitch = Utils.findRequiredViewAsType(source, R.id.confirm_order_fpxx_switch, "field 'confirmOrderFpxxSwitch'", SwitchView.class);
    // Edit fields are bound the same way as text views; nothing here reads or listens to their
    // content.
    target.confirm_order_fpxx_et = Utils.findRequiredViewAsType(source, R.id.confirm_order_fpxx_et, "field 'confirm_order_fpxx_et'", DelEditText.class);
    target.tx_market_amount = Utils.findRequiredViewAsType(source, R.id.tx_market_amount, "field 'tx_market_amount'", TextView.class);
    target.confirm_order_desc_et = Utils.findRequiredViewAsType(source, R.id.confirm_order_desc_et, "field 'confirm_order_desc_et'", DelEditText.class);
    target.ll_preSale = Utils.findRequiredViewAsType(source, R.id.ll_preSale, "field 'll_preSale'", LinearLayout.class);
    target.confirm_order_preSale_goods_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_goods_layout, "field 'confirm_order_preSale_goods_layout'", LinearLayout.class);
    target.confirm_order_preSale_syjf_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_syjf_layout, "field 'confirm_order_preSale_syjf_layout'", RelativeLayout.class);
    target.confirm_order_preSale_jfdx_switch = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_jfdx_switch, "field 'confirm_order_preSale_jfdx_switch'", SwitchView.class);
    target.confirm_order_preSale_syjf_txt = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_syjf_txt, "field 'confirm_order_preSale_syjf_txt'", TextView.class);
    target.confirm_order_syjf_preSale_amount_txt = Utils.findRequiredViewAsType(source, R.id.confirm_order_syjf_preSale_amount_txt, "field 'confirm_order_syjf_preSale_amount_txt'", TextView.class);
    target.tx_preSale_amount = Utils.findRequiredViewAsType(source, R.id.tx_preSale_amount, "field 'tx_preSale_amount'", TextView.class);
    target.confirm_order_preSale_fpxx_switch = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_fpxx_switch, "field 'confirm_order_preSale_fpxx_switch'", SwitchView.class);
    target.confirm_order_preSale_fpxx_et = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_fpxx_et, "field 'confirm_order_preSale_fpxx_et'", DelEditText.class);
    target.confirm_order_preSale_desc_et = Utils.findRequiredViewAsType(source, R.id.confirm_order_preSale_desc_et, "field 'confirm_order_preSale_desc_et'", DelEditText.class);
    target.confirm_order_advance_dj_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_dj_layout, "field 'confirm_order_advance_dj_layout'", LinearLayout.class);
    target.confirm_order_dj_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dj_amount, "field 'confirm_order_dj_amount'", TextView.class);
    target.confirm_order_wk_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_wk_amount, "field 'confirm_order_wk_amount'", TextView.class);
    target.confirm_order_wk_time = Utils.findRequiredViewAsType(source, R.id.confirm_order_wk_time, "field 'confirm_order_wk_time'", TextView.class);
    target.confirm_order_wk_phone = Utils.findRequiredViewAsType(source, R.id.confirm_order_wk_phone, "field 'confirm_order_wk_phone'", DelEditText.class);
    target.confirm_order_advance_wk_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_wk_layout, "field 'confirm_order_advance_wk_layout'", LinearLayout.class);
    target.confirm_order_advance_wk_dj_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_wk_dj_amount, "field 'confirm_order_advance_wk_dj_amount'", TextView.class);
    target.confirm_order_advance_wk_wk_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_wk_wk_amount, "field 'confirm_order_advance_wk_wk_amount'", TextView.class);
    target.confirm_order_advance_wk_wk_time = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_wk_wk_time, "field 'confirm_order_advance_wk_wk_time'", TextView.class);
    target.confirm_order_advance_qefk_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_advance_qefk_layout, "field 'confirm_order_advance_qefk_layout'", LinearLayout.class);
    target.confirm_order_qefk_amount = Utils.findRequiredViewAsType(source, R.id.confirm_order_qefk_amount, "field 'confirm_order_qefk_amount'", TextView.class);
    target.confirmOrderDeliveryStoreTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_delivery_store_txt, "field 'confirmOrderDeliveryStoreTxt'", TextView.class);
    target.confirmOrderDeliveryDateTxt = Utils.findRequiredViewAsType(source, R.id.confirm_order_delivery_date_txt, "field 'confirmOrderDeliveryDateTxt'", TextView.class);
    target.confirmOrderDeliveryMobileEt = Utils.findRequiredViewAsType(source, R.id.confirm_order_delivery_mobile_et, "field 'confirmOrderDeliveryMobileEt'", DelEditText.class);
    target.confirmDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.confirm_delivery_layout, "field 'confirmDeliveryLayout'", LinearLayout.class);
    // viewLine is bound as a plain View through findRequiredView, so no cast is made and any view
    // type under this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.commonConfirmDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.common_confirm_delivery_layout, "field 'commonConfirmDeliveryLayout'", LinearLayout.class);
    target.commonConfirmOrderDeliveryStoreTxt = Utils.findRequiredViewAsType(source, R.id.common_confirm_order_delivery_store_txt, "field 'commonConfirmOrderDeliveryStoreTxt'", TextView.class);
    target.commonConfirmOrderDeliveryDateTxt = Utils.findRequiredViewAsType(source, R.id.common_confirm_order_delivery_date_txt, "field 'commonConfirmOrderDeliveryDateTxt'", TextView.class);
    target.commonConfirmOrderDeliveryMobileEt = Utils.findRequiredViewAsType(source, R.id.common_confirm_order_delivery_mobile_et, "field 'commonConfirmOrderDeliveryMobileEt'", DelEditText.class);
    // From here on clicks go to onViewClicked instead of onViewClick; this container is the only
    // one of those seven views that is also kept as an activity field.
    view = Utils.findRequiredView(source, R.id.rl_lbs_unsupported_post_container, "field 'rlLbsUnsupportedPostContainer' and method 'onViewClicked'");
    target.rlLbsUnsupportedPostContainer = Utils.castView(view, R.id.rl_lbs_unsupported_post_container, "field 'rlLbsUnsupportedPostContainer'", RelativeLayout.class);
    view2131298597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with onViewClick, the View is passed so onViewClicked can tell its seven sources
        // apart.
        target.onViewClicked(v);
      }
    });
    target.llLbsOrderGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_lbs_order_goods_container, "field 'llLbsOrderGoodsContainer'", LinearLayout.class);
    target.llLbs = Utils.findRequiredViewAsType(source, R.id.ll_lbs, "field 'llLbs'", LinearLayout.class);
    target.llLoseEfficacyGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_lose_efficacy_goods_container, "field 'llLoseEfficacyGoodsContainer'", LinearLayout.class);
    target.llLoseEfficacyContainer = Utils.findRequiredViewAsType(source, R.id.ll_lose_efficacy_container, "field 'llLoseEfficacyContainer'", LinearLayout.class);
    // No activity field exists for this view: the description names only the method, and the
    // binder field is the only reference kept, used by unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.confirm_order_delivery_store_layout, "method 'onViewClicked'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Date counterpart of the store layout above, with the same handler and its own binder field.
    view = Utils.findRequiredView(source, R.id.confirm_order_delivery_date_layout, "method 'onViewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Store and date layouts come in two sets, one without and one with the common_ prefix; each
    // of the four gets its own listener and binder field, all routed to the same method.
    view = Utils.findRequiredView(source, R.id.common_confirm_order_delivery_store_layout, "method 'onViewClicked'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fourth of the store and date layouts; like the others it is tracked only by its binder
    // field.
    view = Utils.findRequiredView(source, R.id.common_confirm_order_delivery_date_layout, "method 'onViewClicked'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Method-only binding; the order of registration among these listeners has no effect on
    // behaviour since each one acts on its own view.
    view = Utils.findRequiredView(source, R.id.tv_lose_efficacy_clear, "method 'onViewClicked'");
    view2131299245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; the constructor returns only after every required view has been found, and
    // findRequiredView never yields null, so every field this binder sets is non-null once
    // construction completes.
    view = Utils.findRequiredView(source, R.id.tv_lbs_post_direction, "method 'onViewClicked'");
    view2131299232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared up front while the rest of the method
    // still reaches the activity.
    ConfirmOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call is rejected by the check above even if this
    // one stops partway.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views, so any later use of
    // them in the activity throws NullPointerException; the fields cleared here match those
    // assigned in the constructor.
    target.confirm_order_scroll = null;
    target.confirmOrderBottomLayout = null;
    target.confirmOrderHjLayout = null;
    target.confirmOrderIc3 = null;
    target.confirmOrderAmount = null;
    target.confirmOrderYh = null;
    target.confirmOrderYf = null;
    target.confirmOrderSubmitBtn = null;
    target.confirmOrderAddressLayout = null;
    target.confirmOrderIc1 = null;
    target.confirmOrderIc2 = null;
    target.addressNameTv = null;
    target.addressMobileTv = null;
    target.addressContentTv = null;
    target.confirmOrderDiscountCouponLayout = null;
    target.confirmOrderDiscountCouponAmountTxt = null;
    target.confirmOrderSylpkLayout = null;
    target.confirmOrderSylpkTxt = null;
    target.confirmOrderSylpkAmountTxt = null;
    target.confirmOrderFpxxLayout = null;
    target.confirmOrderFpxxTxt = null;
    target.confirmOrderDkxxLayout = null;
    target.confirmOrderDkxxYhqLayout = null;
    target.confirmOrderDkxxYhqAmount = null;
    target.confirmOrderDkxxJfdxLayout = null;
    target.confirmOrderDkxxJfdxAmount = null;
    target.confirmOrderDkxxLpkzfLayout = null;
    target.confirmOrderDkxxLpkzfAmount = null;
    target.confirmOrderDkxxHdyjLayout = null;
    target.confirmOrderDkxxHdyjAmount = null;
    target.confirmOrderDkxxYfLayout = null;
    target.confirmOrderDkxxYfAmount = null;
    target.confirmOrderAddressHintTV = null;
    target.confirm_order_address_msg_layout = null;
    target.ll_market = null;
    target.confirmOrderGoodsLayout = null;
    target.confirmOrderJfdxSwitch_market = null;
    target.confirm_order_syjf_layout = null;
    target.confirmOrderSyjfTxt = null;
    target.confirmOrderSyjfAmountTxt = null;
    target.confirmOrderFpxxSwitch = null;
    target.confirm_order_fpxx_et = null;
    target.tx_market_amount = null;
    target.confirm_order_desc_et = null;
    target.ll_preSale = null;
    target.confirm_order_preSale_goods_layout = null;
    target.confirm_order_preSale_syjf_layout = null;
    target.confirm_order_preSale_jfdx_switch = null;
    target.confirm_order_preSale_syjf_txt = null;
    target.confirm_order_syjf_preSale_amount_txt = null;
    target.tx_preSale_amount = null;
    target.confirm_order_preSale_fpxx_switch = null;
    target.confirm_order_preSale_fpxx_et = null;
    target.confirm_order_preSale_desc_et = null;
    target.confirm_order_advance_dj_layout = null;
    target.confirm_order_dj_amount = null;
    target.confirm_order_wk_amount = null;
    target.confirm_order_wk_time = null;
    target.confirm_order_wk_phone = null;
    target.confirm_order_advance_wk_layout = null;
    target.confirm_order_advance_wk_dj_amount = null;
    target.confirm_order_advance_wk_wk_amount = null;
    target.confirm_order_advance_wk_wk_time = null;
    target.confirm_order_advance_qefk_layout = null;
    target.confirm_order_qefk_amount = null;
    target.confirmOrderDeliveryStoreTxt = null;
    target.confirmOrderDeliveryDateTxt = null;
    target.confirmOrderDeliveryMobileEt = null;
    target.confirmDeliveryLayout = null;
    target.viewLine = null;
    target.commonConfirmDeliveryLayout = null;
    target.commonConfirmOrderDeliveryStoreTxt = null;
    target.commonConfirmOrderDeliveryDateTxt = null;
    target.commonConfirmOrderDeliveryMobileEt = null;
    target.rlLbsUnsupportedPostContainer = null;
    target.llLbsOrderGoodsContainer = null;
    target.llLbs = null;
    target.llLoseEfficacyGoodsContainer = null;
    target.llLoseEfficacyContainer = null;

    // Each listener is an anonymous class holding the activity, so it is detached from its view
    // before the binder drops the view; construction guarantees none of these fields is null here.
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131298597.setOnClickListener(null);
    view2131298597 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131299245.setOnClickListener(null);
    view2131299245 = null;
    // Last of the thirteen; after this the binder holds no view and no activity, and it cannot be
    // used again.
    view2131299232.setOnClickListener(null);
    view2131299232 = null;
  }
}
