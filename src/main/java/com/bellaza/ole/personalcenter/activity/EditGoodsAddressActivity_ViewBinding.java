/*
 * Binds the views of an address-editing activity's layout to that activity's fields using
 * ButterKnife helpers. It also routes clicks on three views to the activity's single onViewClicked
 * handler, which must tell them apart by the clicked view. The two-argument constructor does every
 * lookup against a given root view; the one-argument form uses the window's decor view, so the
 * activity's content must already be set. Views with listeners are also kept in fields so unbind
 * can detach those listeners; unbind then nulls every activity field it set and may run only once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class EditGoodsAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; the null value afterwards marks the binding as cleared, which is what
   * makes a second unbind call throw.
   */
  private EditGoodsAddressActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the other two view fields follow the
   * same pattern.
   */
  private View view2131298946;

  private View view2131298714;

  private View view2131297758;

  @UiThread
  public EditGoodsAddressActivity_ViewBinding(EditGoodsAddressActivity target) {
    // Searches the whole window, so this only works once the activity has inflated its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodsAddressActivity_ViewBinding(final EditGoodsAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the given message, if the id is absent or
    // the view has another type, so a layout change fails at binding time rather than at first
    // use.
    target.tvBusinessDistrict = Utils.findRequiredViewAsType(source, R.id.tv_business_district, "field 'tvBusinessDistrict'", TextView.class);
    target.rlAddressContainer = Utils.findRequiredViewAsType(source, R.id.rl_address_container, "field 'rlAddressContainer'", RelativeLayout.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rlAddressDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_address_detail_container, "field 'rlAddressDetailContainer'", RelativeLayout.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", DelEditText.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", DelEditText.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    target.detail_et = Utils.findRequiredViewAsType(source, R.id.detail_et, "field 'detail_et'", DelEditText.class);
    target.select_cb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'select_cb'", CheckBox.class);
    // The save button is both a field and a click target: it is found once, cast to Button, and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onViewClicked'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    view2131298714 = view;
    // All three listeners call the same target.onViewClicked with the clicked view, so the
    // activity has to branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address_tip_tv = Utils.findRequiredViewAsType(source, R.id.address_tip_tv, "field 'address_tip_tv'", TextView.class);
    target.tvAreaHint = Utils.findRequiredViewAsType(source, R.id.tv_area_hint, "field 'tvAreaHint'", TextView.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
    target.tvPhoneErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_error_tip, "field 'tvPhoneErrorTip'", TextView.class);
    // The back layout and the address row below get listeners only, with no matching activity
    // field.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_container, "method 'onViewClicked'");
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGoodsAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above, even if a step below
    // throws.
    this.target = null;

    target.tvBusinessDistrict = null;
    target.rlAddressContainer = null;
    target.tvAddressDetail = null;
    target.rlAddressDetailContainer = null;
    target.name_et = null;
    target.mobile_et = null;
    target.area_tv = null;
    target.detail_et = null;
    target.select_cb = null;
    target.save_btn = null;
    target.address_tip_tv = null;
    target.tvAreaHint = null;
    target.tvAddressHint = null;
    target.tvPhoneErrorTip = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    view2131298714.setOnClickListener(null);
    view2131298714 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
  }
}
