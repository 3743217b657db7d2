/*
 * Looks up views in the activity's layout, stores them in fields of a NewAfterSaleDetailActivity,
 * and wires click handling; unbind later reverses both steps. The constructor finds each required
 * view by resource ID under a root view, checks it is the expected widget class, and assigns it to
 * the matching target field. Thirteen views also get a debouncing click listener, and every one of
 * those listeners calls target.onViewClicked with the clicked view. The class keeps its own
 * reference to each clicked view so unbind can detach the listener, and a binding instance may be
 * unbound only once.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the bound activity plus one reference per view that received a listener; the owner calls
 * unbind through the Unbinder interface to release all of them together.
 */
public class NewAfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null here marks a binding that
   * has already been released.
   */
  private NewAfterSaleDetailActivity target;

  /**
   * Each private View field in this run holds one view that got a click listener in the
   * constructor; unbind uses them to remove the listener, and nothing else in this class reads
   * them.
   */
  private View view2131299054;

  private View view2131297685;

  private View view2131296472;

  private View view2131297954;

  private View view2131298565;

  private View view2131297930;

  private View view2131297784;

  private View view2131297841;

  private View view2131296474;

  private View view2131296473;

  private View view2131299146;

  private View view2131299588;

  private View view2131299578;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public NewAfterSaleDetailActivity_ViewBinding(NewAfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAfterSaleDetailActivity_ViewBinding(final NewAfterSaleDetailActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity even though the
    // listeners hold their own captured copy.
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a listener, because
    // the listener is attached to the untyped View.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the ID is absent or the view is
    // not a TextView; the quoted string only names the field in that error message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // Two steps instead of one typed lookup: the untyped view is needed for the listener and the
    // private reference, and castView then performs the class check for the field.
    view = Utils.findRequiredView(source, R.id.tvWuLiu, "field 'tvWuLiu' and method 'onViewClicked'");
    target.tvWuLiu = Utils.castView(view, R.id.tvWuLiu, "field 'tvWuLiu'", TextView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    view2131299054 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
    // then hands the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so one handler serves every clickable view bound here.
        target.onViewClicked(p0);
      }
    });
    // These views only display data: they are assigned to fields and get no listener.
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
    // The field name kfLayout differs from the resource ID kf_layout; the error text names the
    // field, so a failure message points at the Java field rather than the layout ID.
    view = Utils.findRequiredView(source, R.id.kf_layout, "field 'kfLayout' and method 'onViewClicked'");
    target.kfLayout = Utils.castView(view, R.id.kf_layout, "field 'kfLayout'", RelativeLayout.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.status_time = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
    target.tx_return_point = Utils.findRequiredViewAsType(source, R.id.tx_return_point, "field 'tx_return_point'", TextView.class);
    target.tx_return_point_unit = Utils.findRequiredViewAsType(source, R.id.tx_return_point_unit, "field 'tx_return_point_unit'", TextView.class);
    target.tx_add = Utils.findRequiredViewAsType(source, R.id.tx_add, "field 'tx_add'", TextView.class);
    target.tx_return_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_return_cash'", TextView.class);
    target.tx_return_order = Utils.findRequiredViewAsType(source, R.id.tx_return_order, "field 'tx_return_order'", TextView.class);
    target.ll_retrun_info = Utils.findRequiredViewAsType(source, R.id.ll_retrun_info, "field 'll_retrun_info'", LinearLayout.class);
    target.txtkdh_tv = Utils.findRequiredViewAsType(source, R.id.txtkdh_tv, "field 'txtkdh_tv'", TextView.class);
    // bt_copy is both a field and a click source, so it follows the find, cast, store, listen
    // sequence.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'bt_copy' and method 'onViewClicked'");
    target.bt_copy = Utils.castView(view, R.id.bt_copy, "field 'bt_copy'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_order_num = Utils.findRequiredViewAsType(source, R.id.rl_order_num, "field 'rl_order_num'", RelativeLayout.class);
    target.rl_return_order = Utils.findRequiredViewAsType(source, R.id.rl_return_order, "field 'rl_return_order'", RelativeLayout.class);
    // The whole ll_state_area container is clickable, so a tap anywhere inside it reaches
    // onViewClicked unless a child handles the click first.
    view = Utils.findRequiredView(source, R.id.ll_state_area, "field 'll_state_area' and method 'onViewClicked'");
    target.ll_state_area = Utils.castView(view, R.id.ll_state_area, "field 'll_state_area'", LinearLayout.class);
    view2131297954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class check requires this element to be a FlexboxLayout, so the layout must declare it
    // with that class or binding fails.
    target.fblAfterSalesProof = Utils.findRequiredViewAsType(source, R.id.fbl_after_sales_proof, "field 'fblAfterSalesProof'", FlexboxLayout.class);
    target.tvAfterSalesProof = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_proof, "field 'tvAfterSalesProof'", TextView.class);
    target.rlAgreeBackTime = Utils.findRequiredViewAsType(source, R.id.rl_agree_back_time, "field 'rlAgreeBackTime'", RelativeLayout.class);
    target.rlDeliveryBackTime = Utils.findRequiredViewAsType(source, R.id.rl_delivery_back_time, "field 'rlDeliveryBackTime'", RelativeLayout.class);
    target.tvDeliveryBackTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_back_time, "field 'tvDeliveryBackTime'", TextView.class);
    target.rlAgreeTime = Utils.findRequiredViewAsType(source, R.id.rl_agree_time, "field 'rlAgreeTime'", RelativeLayout.class);
    target.tvAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_agree_time, "field 'tvAgreeTime'", TextView.class);
    target.rlCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'rlCompleteTime'", RelativeLayout.class);
    target.rlRejectTime = Utils.findRequiredViewAsType(source, R.id.rl_reject_time, "field 'rlRejectTime'", RelativeLayout.class);
    target.tvRejectTime = Utils.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'tvRejectTime'", TextView.class);
    target.rlCloseTime = Utils.findRequiredViewAsType(source, R.id.rl_close_time, "field 'rlCloseTime'", RelativeLayout.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    // rl_express_trace is kept as a RelativeLayout field and also registered for clicks.
    view = Utils.findRequiredView(source, R.id.rl_express_trace, "field 'rlExpressTrace' and method 'onViewClicked'");
    target.rlExpressTrace = Utils.castView(view, R.id.rl_express_trace, "field 'rlExpressTrace'", RelativeLayout.class);
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views for the express block; no references are kept beyond the target fields.
    target.physicalBrief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physicalBrief'", TextView.class);
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tvReceiveMobile'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    // llReSubmit, llCancelAfterSales and llInputExpress are each clickable containers wired to the
    // same handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.ll_re_submit, "field 'llReSubmit' and method 'onViewClicked'");
    target.llReSubmit = Utils.castView(view, R.id.ll_re_submit, "field 'llReSubmit'", LinearLayout.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_after_sales, "field 'llCancelAfterSales' and method 'onViewClicked'");
    target.llCancelAfterSales = Utils.castView(view, R.id.ll_cancel_after_sales, "field 'llCancelAfterSales'", LinearLayout.class);
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_express, "field 'llInputExpress' and method 'onViewClicked'");
    target.llInputExpress = Utils.castView(view, R.id.ll_input_express, "field 'llInputExpress'", LinearLayout.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is bound like any other view; it gets no listener here.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The two copy buttons and tv_copy_express_info below all route to onViewClicked, which
    // receives the clicked view as its only argument.
    view = Utils.findRequiredView(source, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num' and method 'onViewClicked'");
    target.bt_copy_refund_order_num = Utils.castView(view, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num'", TextView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy_order_num, "field 'bt_copy_order_num' and method 'onViewClicked'");
    target.bt_copy_order_num = Utils.castView(view, R.id.bt_copy_order_num, "field 'bt_copy_order_num'", TextView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_express_info, "field 'tv_copy_express_info' and method 'onViewClicked'");
    target.tv_copy_express_info = Utils.castView(view, R.id.tv_copy_express_info, "field 'tv_copy_express_info'", TextView.class);
    view2131299146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only title text.
    target.tx_refund_title = Utils.findRequiredViewAsType(source, R.id.tx_refund_title, "field 'tx_refund_title'", TextView.class);
    // tx_phone has no target field; its only reference is view2131299588, held so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tx_phone, "method 'onViewClicked'");
    view2131299588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tx_online is likewise listener-only, with its reference kept in view2131299578.
    view = Utils.findRequiredView(source, R.id.tx_online, "method 'onViewClicked'");
    view2131299578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on a binding that has not yet been released; it clears the view fields on the
   * activity, then detaches every listener attached in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewAfterSaleDetailActivity target = this.target;
    // A second call throws, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Resetting each field leaves the activity with no references to its bound views; code in the
    // activity that reads these fields after unbind will see null.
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
    target.tx_return_point = null;
    target.tx_return_point_unit = null;
    target.tx_add = null;
    target.tx_return_cash = null;
    target.tx_return_order = null;
    target.ll_retrun_info = null;
    target.txtkdh_tv = null;
    target.bt_copy = null;
    target.rl_order_num = null;
    target.rl_return_order = null;
    target.ll_state_area = null;
    target.fblAfterSalesProof = null;
    target.tvAfterSalesProof = null;
    target.rlAgreeBackTime = null;
    target.rlDeliveryBackTime = null;
    target.tvDeliveryBackTime = null;
    target.rlAgreeTime = null;
    target.tvAgreeTime = null;
    target.rlCompleteTime = null;
    target.rlRejectTime = null;
    target.tvRejectTime = null;
    target.rlCloseTime = null;
    target.tvCloseTime = null;
    target.rlExpressTrace = null;
    target.physicalBrief = null;
    target.physicalTime = null;
    target.llExpress = null;
    target.tvExpressNo = null;
    target.tvExpressName = null;
    target.llReceive = null;
    target.tvReceiveName = null;
    target.tvReceiveMobile = null;
    target.tvReceiveAddress = null;
    target.llReSubmit = null;
    target.llCancelAfterSales = null;
    target.llInputExpress = null;
    target.nestedScrollView = null;
    target.bt_copy_refund_order_num = null;
    target.bt_copy_order_num = null;
    target.tv_copy_express_info = null;
    target.tx_refund_title = null;

    // Each anonymous listener captures the activity, so removing it means the view no longer
    // reaches the activity; the stored reference is then dropped as well.
    view2131299054.setOnClickListener(null);
    view2131299054 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131297954.setOnClickListener(null);
    view2131297954 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131299146.setOnClickListener(null);
    view2131299146 = null;
    view2131299588.setOnClickListener(null);
    view2131299588 = null;
    // Last of the thirteen listener views; after this, neither the binding nor any of those views
    // references the activity.
    view2131299578.setOnClickListener(null);
    view2131299578 = null;
  }
}
