/*
 * Connects VipRegistActivity's fields and click handling to its layout through ButterKnife: the
 * constructor looks up the five bound fields in a root view, then gives each of the seven
 * clickable views a debouncing listener that forwards to the activity's single onClick. Each
 * clickable view is kept in its own field so unbind can detach its listener later; unbind may run
 * only once per binding.
 */
package com.bellaza.ole.login.activity;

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

/**
 * Provides unbinding capabilities for <code>VipRegistActivity.java</code>
 */
public class VipRegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private VipRegistActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners attached in the constructor.
   */
  private View view2131299795;

  private View view2131299791;

  private View view2131299796;

  private View view2131299789;

  private View view2131299577;

  private View view2131299688;

  private View view2131299670;

  @UiThread
  public VipRegistActivity_ViewBinding(VipRegistActivity target) {
    // The window's decor view is used as the root, so lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRegistActivity_ViewBinding(final VipRegistActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail; the quoted description
    // names the field in that error.
    target.vipRegist_agree_tv = Utils.findRequiredViewAsType(source, R.id.vipRegist_agree_tv, "field 'vipRegist_agree_tv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.vipRegist_name_et, "field 'nameEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.vipRegist_area_tv, "field 'areaTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.vipRegist_shop_tv, "field 'shopTv'", TextView.class);
    // The register button is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.vipRegist_regist_btn, "field 'registBtn' and method 'onClick'");
    target.registBtn = Utils.castView(view, R.id.vipRegist_regist_btn, "field 'registBtn'", Button.class);
    view2131299795 = view;
    // The debouncing listener suppresses rapid repeated clicks before handing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area, shop, agreement and link views are bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.vipRegist_area_layout, "method 'onClick'");
    view2131299791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipRegist_shop_layout, "method 'onClick'");
    view2131299796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipRegist_agree_layout, "method 'onClick'");
    view2131299789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_one, "method 'onClick'");
    view2131299577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_two, "method 'onClick'");
    view2131299688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_three, "method 'onClick'");
    view2131299670 = view;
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
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; they read as null
    // afterwards.
    target.vipRegist_agree_tv = null;
    target.nameEt = null;
    target.areaTv = null;
    target.shopTv = null;
    target.registBtn = null;

    // Each listener captures target, so detaching them releases the activity from the views.
    view2131299795.setOnClickListener(null);
    view2131299795 = null;
    view2131299791.setOnClickListener(null);
    view2131299791 = null;
    view2131299796.setOnClickListener(null);
    view2131299796 = null;
    view2131299789.setOnClickListener(null);
    view2131299789 = null;
    view2131299577.setOnClickListener(null);
    view2131299577 = null;
    view2131299688.setOnClickListener(null);
    view2131299688 = null;
    view2131299670.setOnClickListener(null);
    view2131299670 = null;
  }
}
