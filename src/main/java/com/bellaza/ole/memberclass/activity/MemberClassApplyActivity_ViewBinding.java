/*
 * Wires the apply screen's views into MemberClassApplyActivity and sends clicks on the apply
 * button and the city, store and date rows to the activity's single onViewClicked handler. The
 * constructor looks up each required view by id under a source view, casts it to the declared
 * widget type and stores it in the activity's fields. Four of those views also get a debouncing
 * click listener and are kept in this object's own fields. unbind may run only once after
 * construction: it clears the activity's fields and the four listeners, and a second call throws.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private MemberClassApplyActivity target;

  /**
   * Kept only so unbind can detach the apply button's listener, because unbind nulls the
   * activity's tvApply field before it reaches the listeners.
   */
  private View clickTvApply;

  private View clickRlCity;

  private View clickRlStore;

  private View clickRlDate;

  @UiThread
  public MemberClassApplyActivity_ViewBinding(MemberClassApplyActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassApplyActivity_ViewBinding(final MemberClassApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has the wrong type, so a broken layout fails at bind time rather than as a later null.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvConst = Utils.findRequiredViewAsType(source, R.id.tv_const, "field 'tvConst'", TextView.class);
    target.tvConstLess = Utils.findRequiredViewAsType(source, R.id.tv_const_less, "field 'tvConstLess'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The view is looked up once and used for both the field and the listener, so the error
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    clickTvApply = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    clickRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "field 'rlStore' and method 'onViewClicked'");
    target.rlStore = Utils.castView(view, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    clickRlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    clickRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCityEnter = Utils.findRequiredViewAsType(source, R.id.iv_city_enter, "field 'ivCityEnter'", ImageView.class);
    target.ivDateEnter = Utils.findRequiredViewAsType(source, R.id.iv_date_enter, "field 'ivDateEnter'", ImageView.class);
    target.ivStoreEnter = Utils.findRequiredViewAsType(source, R.id.iv_store_enter, "field 'ivStoreEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassApplyActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.tvDate = null;
    target.tvStore = null;
    target.tvAddress = null;
    target.tvConst = null;
    target.tvConstLess = null;
    target.edtName = null;
    target.edtPhone = null;
    target.tvApply = null;
    target.ivBanner = null;
    target.tvBannerTitle = null;
    target.rlCity = null;
    target.rlStore = null;
    target.rlDate = null;
    target.ivCityEnter = null;
    target.ivDateEnter = null;
    target.ivStoreEnter = null;

    // Detaching the listeners drops the anonymous classes' references to the activity that these
    // click fields would otherwise keep alive.
    clickTvApply.setOnClickListener(null);
    clickTvApply = null;
    clickRlCity.setOnClickListener(null);
    clickRlCity = null;
    clickRlStore.setOnClickListener(null);
    clickRlStore = null;
    clickRlDate.setOnClickListener(null);
    clickRlDate = null;
  }
}
