/*
 * Connects MemberEquitiesActivity's annotated fields and its single click handler to views in the
 * inflated layout. The constructor looks up each view by id and assigns it to the activity field.
 * For clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it nulls the
 * activity's fields and detaches every listener it added, and it can run only once per binding.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.SlideScrollView;

public class MemberEquitiesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MemberEquitiesActivity target;

  /**
   * Views that got a click listener are kept here so unbind can detach them. The four _v2 rows and
   * title_iv_1 are held only here, because the activity has no fields for them.
   */
  private View llConstIntegralView;
  private View llMemberSaleView;
  private View llMemberDayView;
  private View llMemberClassView;
  private View llBirthdayGiftView;
  private View llMemberDiscountView;
  private View tvAllEquitiesView;
  private View titleIv1View;
  private View llMemberClassV2View;
  private View llBirthdayGiftV2View;
  private View llMemberDayV2View;
  private View llMemberDiscountV2View;

  @UiThread
  public MemberEquitiesActivity_ViewBinding(MemberEquitiesActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberEquitiesActivity_ViewBinding(final MemberEquitiesActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout and use the
    // description string in the message. A layout without one of these ids therefore fails at bind
    // time, not at first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_const_integral, "field 'llConstIntegral' and method 'onViewClicked'");
    target.llConstIntegral = Utils.castView(view, R.id.ll_const_integral, "field 'llConstIntegral'", LinearLayout.class);
    llConstIntegralView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on a row starts one document request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_sale, "field 'llMemberSale' and method 'onViewClicked'");
    target.llMemberSale = Utils.castView(view, R.id.ll_member_sale, "field 'llMemberSale'", LinearLayout.class);
    llMemberSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_day, "field 'llMemberDay' and method 'onViewClicked'");
    target.llMemberDay = Utils.castView(view, R.id.ll_member_day, "field 'llMemberDay'", LinearLayout.class);
    llMemberDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_class, "field 'llMemberClass' and method 'onViewClicked'");
    target.llMemberClass = Utils.castView(view, R.id.ll_member_class, "field 'llMemberClass'", LinearLayout.class);
    llMemberClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_gift, "field 'llBirthdayGift' and method 'onViewClicked'");
    target.llBirthdayGift = Utils.castView(view, R.id.ll_birthday_gift, "field 'llBirthdayGift'", LinearLayout.class);
    llBirthdayGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_discount, "field 'llMemberDiscount' and method 'onViewClicked'");
    target.llMemberDiscount = Utils.castView(view, R.id.ll_member_discount, "field 'llMemberDiscount'", LinearLayout.class);
    llMemberDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or changed by refreshUi, so they are bound without listeners.
    target.llV2 = Utils.findRequiredViewAsType(source, R.id.ll_v2, "field 'llV2'", LinearLayout.class);
    target.llV3 = Utils.findRequiredViewAsType(source, R.id.ll_v3, "field 'llV3'", LinearLayout.class);
    target.slideSv = Utils.findRequiredViewAsType(source, R.id.slide_sv, "field 'slideSv'", SlideScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMemberDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_desc, "field 'tvMemberDesc'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.ivCurrentVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_current_vip_level, "field 'ivCurrentVipLevel'", ImageView.class);
    target.ivNextVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_next_vip_level, "field 'ivNextVipLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_equities, "field 'tvAllEquities' and method 'onViewClicked'");
    target.tvAllEquities = Utils.castView(view, R.id.tv_all_equities, "field 'tvAllEquities'", TextView.class);
    tvAllEquitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    // No field is bound for the title icon; it only gets the click route that fetches the
    // levelDescKey document.
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
    titleIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The _v2 rows share onViewClicked cases with their main rows, so both open the same document.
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
    view = Utils.findRequiredView(source, R.id.ll_member_day_v2, "method 'onViewClicked'");
    llMemberDayV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_discount_v2, "method 'onViewClicked'");
    llMemberDiscountV2View = view;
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
    MemberEquitiesActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the activity.
    this.target = null;

    // After this, code that reads these activity fields, such as refreshUi called from a late
    // network callback, sees null.
    target.progressBar = null;
    target.llConstIntegral = null;
    target.llMemberSale = null;
    target.llMemberDay = null;
    target.llMemberClass = null;
    target.llBirthdayGift = null;
    target.llMemberDiscount = null;
    target.llV2 = null;
    target.llV3 = null;
    target.slideSv = null;
    target.tvTime = null;
    target.tvTip = null;
    target.tvMemberDesc = null;
    target.ivVipLevel = null;
    target.ivCurrentVipLevel = null;
    target.ivNextVipLevel = null;
    target.tvAllEquities = null;
    target.tvIndicator = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // the activity as its target.
    llConstIntegralView.setOnClickListener(null);
    llConstIntegralView = null;
    llMemberSaleView.setOnClickListener(null);
    llMemberSaleView = null;
    llMemberDayView.setOnClickListener(null);
    llMemberDayView = null;
    llMemberClassView.setOnClickListener(null);
    llMemberClassView = null;
    llBirthdayGiftView.setOnClickListener(null);
    llBirthdayGiftView = null;
    llMemberDiscountView.setOnClickListener(null);
    llMemberDiscountView = null;
    tvAllEquitiesView.setOnClickListener(null);
    tvAllEquitiesView = null;
    titleIv1View.setOnClickListener(null);
    titleIv1View = null;
    llMemberClassV2View.setOnClickListener(null);
    llMemberClassV2View = null;
    llBirthdayGiftV2View.setOnClickListener(null);
    llBirthdayGiftV2View = null;
    llMemberDayV2View.setOnClickListener(null);
    llMemberDayV2View = null;
    llMemberDiscountV2View.setOnClickListener(null);
    llMemberDiscountV2View = null;
  }
}
