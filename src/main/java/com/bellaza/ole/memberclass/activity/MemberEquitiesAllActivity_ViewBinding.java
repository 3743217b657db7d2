/*
 * Connects the fourteen clickable views of MemberEquitiesAllActivity's layout to its onViewClicked
 * method and later disconnects them. The constructor looks up each id under a root view, keeps the
 * view in a field and installs a debouncing click listener that forwards the clicked view to the
 * activity. unbind clears the target, removes every listener and drops every view reference. One
 * instance serves one binding, so a second unbind call throws IllegalStateException.
 * ButterKnife.bind(this) in the activity's onCreate is what creates this object.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberEquitiesAllActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the clicks. unbind sets it to null, and that null value marks the binding
   * as already cleared.
   */
  private MemberEquitiesAllActivity target;

  /**
   * Each view field is kept only so that unbind can detach the listener installed on it; the
   * fields are not read anywhere else here.
   */
  private View titleIv1View;
  private View llConstIntegralV3View;
  private View llMemberSaleV3View;
  private View llMemberDayV3View;
  private View llMemberClassV3View;
  private View llBirthdayGiftV3View;
  private View llMemberDiscountV3View;
  private View llConstIntegralV2View;
  private View llMemberSaleV2View;
  private View llMemberDayV2View;
  private View llMemberClassV2View;
  private View llBirthdayGiftV2View;
  private View llConstIntegralView;
  private View llMemberSaleView;

  @UiThread
  public MemberEquitiesAllActivity_ViewBinding(MemberEquitiesAllActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberEquitiesAllActivity_ViewBinding(final MemberEquitiesAllActivity target,
      View source) {
    // target is also a final parameter captured by every listener below. The listeners therefore
    // keep calling the activity even after this field is cleared, and only removing them in unbind
    // stops the calls.
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description names the
    // method that needed it, so the error identifies which binding failed. The same find, store
    // and listen sequence repeats for every id that follows.
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    titleIv1View = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // re-enables click handling, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_const_integral_v3, "method 'onViewClicked'");
    llConstIntegralV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_sale_v3, "method 'onViewClicked'");
    llMemberSaleV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_day_v3, "method 'onViewClicked'");
    llMemberDayV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_class_v3, "method 'onViewClicked'");
    llMemberClassV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_gift_v3, "method 'onViewClicked'");
    llBirthdayGiftV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_discount_v3, "method 'onViewClicked'");
    llMemberDiscountV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_const_integral_v2, "method 'onViewClicked'");
    llConstIntegralV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_sale_v2, "method 'onViewClicked'");
    llMemberSaleV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_day_v2, "method 'onViewClicked'");
    llMemberDayV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_class_v2, "method 'onViewClicked'");
    llMemberClassV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_gift_v2, "method 'onViewClicked'");
    llBirthdayGiftV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_const_integral, "method 'onViewClicked'");
    llConstIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each id in the activity's @OnClick list has exactly one block here; a view without a block
    // would get no click handling from this class.
    view = Utils.findRequiredView(source, R.id.ll_member_sale, "method 'onViewClicked'");
    llMemberSaleView = view;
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
    // The target check comes before any view is touched, so a repeated unbind fails at once
    // instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases that listener's hold on the activity, and nulling the field
    // then releases the view itself; every bound view follows this same two-step pattern.
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
    llConstIntegralV3View.setOnClickListener(null);
    llConstIntegralV3View = null;
    llMemberSaleV3View.setOnClickListener(null);
    llMemberSaleV3View = null;
    llMemberDayV3View.setOnClickListener(null);
    llMemberDayV3View = null;
    llMemberClassV3View.setOnClickListener(null);
    llMemberClassV3View = null;
    llBirthdayGiftV3View.setOnClickListener(null);
    llBirthdayGiftV3View = null;
    llMemberDiscountV3View.setOnClickListener(null);
    llMemberDiscountV3View = null;
    llConstIntegralV2View.setOnClickListener(null);
    llConstIntegralV2View = null;
    llMemberSaleV2View.setOnClickListener(null);
    llMemberSaleV2View = null;
    llMemberDayV2View.setOnClickListener(null);
    llMemberDayV2View = null;
    llMemberClassV2View.setOnClickListener(null);
    llMemberClassV2View = null;
    llBirthdayGiftV2View.setOnClickListener(null);
    llBirthdayGiftV2View = null;
    llConstIntegralView.setOnClickListener(null);
    llConstIntegralView = null;
    llMemberSaleView.setOnClickListener(null);
    llMemberSaleView = null;
  }
}
