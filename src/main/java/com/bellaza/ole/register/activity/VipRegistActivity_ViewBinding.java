/*
 * Looks up the views of a VipRegistActivity by resource id under a source view, stores them in the
 * activity's fields, and routes clicks from seven of them to the activity's onClick. The
 * constructor does all the binding, and unbind reverses it. The views that got listeners are kept
 * in this object's own fields, because three of them (the area, shop and agree layouts) are never
 * stored on the activity, and unbind needs every one to remove its listener. Each required lookup
 * throws if the id is missing, so a layout change can break binding as soon as the activity is
 * created.
 */
package com.bellaza.ole.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class VipRegistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private VipRegistActivity target;

  /**
   * Each of these seven fields holds a view with a click listener, so unbind can detach it; nulled
   * in unbind.
   */
  private View sirBtnView;
  private View mrBtnView;
  private View registBtnView;
  private View txOneView;
  private View areaLayoutView;
  private View shopLayoutView;
  private View agreeLayoutView;

  @UiThread
  public VipRegistActivity_ViewBinding(VipRegistActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRegistActivity_ViewBinding(final VipRegistActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is only used in the exception message when the id is missing or the view has
    // the wrong type.
    target.vipRegist_agree_tv = Utils.findRequiredViewAsType(source, R.id.vipRegist_agree_tv, "field 'vipRegist_agree_tv'", TextView.class);
    // The view is looked up once, then cast for the field and also used for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.vipRegist_sir_btn, "field 'sirBtn' and method 'onClick'");
    target.sirBtn = Utils.castView(view, R.id.vipRegist_sir_btn, "field 'sirBtn'", Button.class);
    sirBtnView = view;
    // The debouncing listener can drop a click that comes too soon after another. Every bound view
    // calls the same onClick, so the activity must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipRegist_mr_btn, "field 'mrBtn' and method 'onClick'");
    target.mrBtn = Utils.castView(view, R.id.vipRegist_mr_btn, "field 'mrBtn'", Button.class);
    mrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.vipRegist_name_et, "field 'nameEt'", EditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.vipRegist_card_et, "field 'cardEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.vipRegist_area_tv, "field 'areaTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.vipRegist_shop_tv, "field 'shopTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.vipRegist_address_Et, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vipRegist_regist_btn, "field 'registBtn' and method 'onClick'");
    target.registBtn = Utils.castView(view, R.id.vipRegist_regist_btn, "field 'registBtn'", Button.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_one, "field 'tx_one' and method 'onClick'");
    target.tx_one = Utils.castView(view, R.id.tx_one, "field 'tx_one'", TextView.class);
    txOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tx_two = Utils.findRequiredViewAsType(source, R.id.tx_two, "field 'tx_two'", TextView.class);
    target.tx_three = Utils.findRequiredViewAsType(source, R.id.tx_three, "field 'tx_three'", TextView.class);
    target.tx_four = Utils.findRequiredViewAsType(source, R.id.tx_four, "field 'tx_four'", TextView.class);
    target.tx_five = Utils.findRequiredViewAsType(source, R.id.tx_five, "field 'tx_five'", TextView.class);
    // This layout only gets a click handler. No activity field receives it, so only areaLayoutView
    // keeps the reference.
    view = Utils.findRequiredView(source, R.id.vipRegist_area_layout, "method 'onClick'");
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipRegist_shop_layout, "method 'onClick'");
    shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipRegist_agree_layout, "method 'onClick'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRegistActivity target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on the view fields
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call to unbind fails at the check
    // above.
    this.target = null;

    target.vipRegist_agree_tv = null;
    target.sirBtn = null;
    target.mrBtn = null;
    target.nameEt = null;
    target.cardEt = null;
    target.areaTv = null;
    target.shopTv = null;
    target.addressEt = null;
    target.registBtn = null;
    target.tx_one = null;
    target.tx_two = null;
    target.tx_three = null;
    target.tx_four = null;
    target.tx_five = null;

    // Removing each listener drops its hold on the activity; nulling the field drops this object's
    // hold on the view.
    sirBtnView.setOnClickListener(null);
    sirBtnView = null;
    mrBtnView.setOnClickListener(null);
    mrBtnView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    txOneView.setOnClickListener(null);
    txOneView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
  }
}
