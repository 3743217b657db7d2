/*
 * Connects AfterSaleDetailActivity's view fields and its click handler to the views of its layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * target. Each clickable view gets a DebouncingOnClickListener that forwards to onViewClicked and
 * is also kept here. unbind clears every target field, removes those listeners, and may run only
 * once per binding.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which sets it to null and so marks the binding as cleared.
   */
  private AfterSaleDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners; tx_phone and tx_online have no field in the
   * activity and are reached only through txPhoneView and txOnlineView.
   */
  private View tvWuLiuView;
  private View kfLayoutView;
  private View txtkdhTvView;
  private View btCopyView;
  private View llStateAreaView;
  private View btCopyRefundOrderNumView;
  private View btCopyOrderNumView;
  private View txPhoneView;
  private View txOnlineView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast, stored and given its listener before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view is not of
    // the given class; the quoted text names the field in that message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // Clickable views are found untyped and cast in a separate step, so the same reference can
    // take the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvWuLiu, "field 'tvWuLiu' and method 'onViewClicked'");
    target.tvWuLiu = Utils.castView(view, R.id.tvWuLiu, "field 'tvWuLiu'", TextView.class);
    tvWuLiuView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a rapid repeat on any bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTkyy = Utils.findRequiredViewAsType(source, R.id.tvTkyy, "field 'tvTkyy'", TextView.class);
    target.tvTksm = Utils.findRequiredViewAsType(source, R.id.tvTksm, "field 'tvTksm'", TextView.class);
    target.tvDdh = Utils.findRequiredViewAsType(source, R.id.tvDdh, "field 'tvDdh'", TextView.class);
    target.tvTkdh = Utils.findRequiredViewAsType(source, R.id.tvTkdh, "field 'tvTkdh'", TextView.class);
    target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tvSqsj, "field 'tvSqsj'", TextView.class);
    target.tvShtgsj = Utils.findRequiredViewAsType(source, R.id.tvShtgsj, "field 'tvShtgsj'", TextView.class);
    target.tvTksj = Utils.findRequiredViewAsType(source, R.id.tvTksj, "field 'tvTksj'", TextView.class);
    target.tvThdh = Utils.findRequiredViewAsType(source, R.id.tvThdh, "field 'tvThdh'", TextView.class);
    target.tvThjf = Utils.findRequiredViewAsType(source, R.id.tvThjf, "field 'tvThjf'", TextView.class);
    target.tvThyhq = Utils.findRequiredViewAsType(source, R.id.tvThyhq, "field 'tvThyhq'", TextView.class);
    target.txtkdhLayout = Utils.findRequiredViewAsType(source, R.id.txtkdhLayout, "field 'txtkdhLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.kf_layout, "field 'kfLayout' and method 'onViewClicked'");
    target.kfLayout = Utils.castView(view, R.id.kf_layout, "field 'kfLayout'", RelativeLayout.class);
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.status_time = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
    target.tx_retrun_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_retrun_cash'", TextView.class);
    target.tx_return_order = Utils.findRequiredViewAsType(source, R.id.tx_return_order, "field 'tx_return_order'", TextView.class);
    target.ll_retrun_info = Utils.findRequiredViewAsType(source, R.id.ll_retrun_info, "field 'll_retrun_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtkdh_tv, "field 'txtkdh_tv' and method 'onViewClicked'");
    target.txtkdh_tv = Utils.castView(view, R.id.txtkdh_tv, "field 'txtkdh_tv'", TextView.class);
    txtkdhTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'bt_copy' and method 'onViewClicked'");
    target.bt_copy = Utils.castView(view, R.id.bt_copy, "field 'bt_copy'", TextView.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_order_num = Utils.findRequiredViewAsType(source, R.id.rl_order_num, "field 'rl_order_num'", RelativeLayout.class);
    target.rl_return_order = Utils.findRequiredViewAsType(source, R.id.rl_return_order, "field 'rl_return_order'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_state_area, "field 'll_state_area' and method 'onViewClicked'");
    target.ll_state_area = Utils.castView(view, R.id.ll_state_area, "field 'll_state_area'", LinearLayout.class);
    llStateAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num' and method 'onViewClicked'");
    target.bt_copy_refund_order_num = Utils.castView(view, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num'", TextView.class);
    btCopyRefundOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy_order_num, "field 'bt_copy_order_num' and method 'onViewClicked'");
    target.bt_copy_order_num = Utils.castView(view, R.id.bt_copy_order_num, "field 'bt_copy_order_num'", TextView.class);
    btCopyOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up only to attach the listener, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tx_phone, "method 'onViewClicked'");
    txPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clicked view is passed through unchanged, so onViewClicked can tell this source from the
    // others by its id.
    view = Utils.findRequiredView(source, R.id.tx_online, "method 'onViewClicked'");
    txOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, so the cleanup below can still reach the
    // activity.
    AfterSaleDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that touches them, such as
    // updateView, must not run after unbind.
    target.tvState = null;
    target.tvWuLiu = null;
    target.tvTkyy = null;
    target.tvTksm = null;
    target.tvDdh = null;
    target.tvTkdh = null;
    target.tvSqsj = null;
    target.tvShtgsj = null;
    target.tvTksj = null;
    target.tvThdh = null;
    target.tvThjf = null;
    target.tvThyhq = null;
    target.txtkdhLayout = null;
    target.kfLayout = null;
    target.status_icon = null;
    target.ll_product_list = null;
    target.status_time = null;
    target.tx_retrun_cash = null;
    target.tx_return_order = null;
    target.ll_retrun_info = null;
    target.txtkdh_tv = null;
    target.bt_copy = null;
    target.rl_order_num = null;
    target.rl_return_order = null;
    target.ll_state_area = null;
    target.bt_copy_refund_order_num = null;
    target.bt_copy_order_num = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // callback into the activity.
    tvWuLiuView.setOnClickListener(null);
    tvWuLiuView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    txtkdhTvView.setOnClickListener(null);
    txtkdhTvView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    llStateAreaView.setOnClickListener(null);
    llStateAreaView = null;
    btCopyRefundOrderNumView.setOnClickListener(null);
    btCopyRefundOrderNumView = null;
    btCopyOrderNumView.setOnClickListener(null);
    btCopyOrderNumView = null;
    txPhoneView.setOnClickListener(null);
    txPhoneView = null;
    txOnlineView.setOnClickListener(null);
    txOnlineView = null;
  }
}
