/*
 * Wires an after-sale detail screen's views to fields on HistoryAfterSaleDetailActivity and routes
 * taps on thirteen of them to that activity's onViewClicked. The two-argument constructor looks up
 * every view by resource id under a root view, casts it and stores it in the activity. For
 * clickable views it also keeps its own reference so the listener can be removed later. unbind()
 * reverses this: it nulls every activity field, detaches each listener and drops the binding's
 * references, and it may run only once per binding.
 */
package com.bellaza.ole.historyorder.activity;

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
 * Holds the link between one activity instance and its views, as a ButterKnife Unbinder, from
 * construction until unbind() is called.
 */
public class HistoryAfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled by unbind(), so a null value here means
   * the bindings are already cleared.
   */
  private HistoryAfterSaleDetailActivity target;

  /**
   * These fields hold every view given a click listener, including tx_phone and tx_online, which
   * have no field on the activity. Without them, unbind() would have no handle on those two views
   * and could not detach their listeners.
   */
  private View tvWuLiuView;
  private View kfLayoutView;
  private View btCopyView;
  private View llStateAreaView;
  private View rlExpressTraceView;
  private View llReSubmitView;
  private View llCancelAfterSalesView;
  private View llInputExpressView;
  private View btCopyRefundOrderNumView;
  private View btCopyOrderNumView;
  private View tvCopyExpressInfoView;
  private View txPhoneView;
  private View txOnlineView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found; the content view must already be set when this runs, or the required lookups below
   * fail.
   */
  @UiThread
  public HistoryAfterSaleDetailActivity_ViewBinding(HistoryAfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and binds in a fixed order: plain display fields are looked up and cast
   * in one step, and clickable views go through find, cast, store and listener. Every lookup is
   * required, so a layout that lacks any of these ids, or has one with a different view type, ends
   * construction with an error that names the field or method from the description string.
   */
  @UiThread
  public HistoryAfterSaleDetailActivity_ViewBinding(final HistoryAfterSaleDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same found instance is cast into
    // the activity field, kept for unbind() and given the listener.
    View view;
    // The description string names the field only, because this view gets no listener.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The description names both the field and onViewClicked, because this id feeds a field and a
    // click handler; the view is found once and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tvWuLiu, "field 'tvWuLiu' and method 'onViewClicked'");
    target.tvWuLiu = Utils.castView(view, R.id.tvWuLiu, "field 'tvWuLiu'", TextView.class);
    tvWuLiuView = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops rapid repeat taps
    // before they reach the activity. Every listener calls the same onViewClicked with the tapped
    // view, so the activity must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to txtkdhLayout the views are display-only: bound to fields with no listener, and
    // so not tracked for detaching.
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
    // Bound as a RelativeLayout, so the layout element for this id must be that type or a subclass
    // of it for the cast check to pass.
    target.txtkdhLayout = Utils.findRequiredViewAsType(source, R.id.txtkdhLayout, "field 'txtkdhLayout'", RelativeLayout.class);
    // The XML id uses underscores (kf_layout) while the activity field is kfLayout; the mapping
    // lives only in this line and in unbind(), so a rename on either side must update both.
    view = Utils.findRequiredView(source, R.id.kf_layout, "field 'kfLayout' and method 'onViewClicked'");
    target.kfLayout = Utils.castView(view, R.id.kf_layout, "field 'kfLayout'", RelativeLayout.class);
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // An ImageView in the layout; the other views here are text or layout containers.
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    // A LinearLayout container bound for the activity's own use; this class adds no children to
    // it.
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.status_time = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
    target.tx_return_point = Utils.findRequiredViewAsType(source, R.id.tx_return_point, "field 'tx_return_point'", TextView.class);
    target.tx_return_point_unit = Utils.findRequiredViewAsType(source, R.id.tx_return_point_unit, "field 'tx_return_point_unit'", TextView.class);
    target.tx_add = Utils.findRequiredViewAsType(source, R.id.tx_add, "field 'tx_add'", TextView.class);
    target.tx_return_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_return_cash'", TextView.class);
    target.tx_return_order = Utils.findRequiredViewAsType(source, R.id.tx_return_order, "field 'tx_return_order'", TextView.class);
    target.ll_retrun_info = Utils.findRequiredViewAsType(source, R.id.ll_retrun_info, "field 'll_retrun_info'", LinearLayout.class);
    target.txtkdh_tv = Utils.findRequiredViewAsType(source, R.id.txtkdh_tv, "field 'txtkdh_tv'", TextView.class);
    // Field bt_copy keeps its XML-style name; it is both a TextView field and a click source,
    // tracked by btCopyView.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'bt_copy' and method 'onViewClicked'");
    target.bt_copy = Utils.castView(view, R.id.bt_copy, "field 'bt_copy'", TextView.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_order_num = Utils.findRequiredViewAsType(source, R.id.rl_order_num, "field 'rl_order_num'", RelativeLayout.class);
    target.rl_return_order = Utils.findRequiredViewAsType(source, R.id.rl_return_order, "field 'rl_return_order'", RelativeLayout.class);
    // A whole LinearLayout area is the click target here rather than a single text view, so a tap
    // anywhere inside it that a child does not consume reaches onViewClicked with this container
    // as clickedView.
    view = Utils.findRequiredView(source, R.id.ll_state_area, "field 'll_state_area' and method 'onViewClicked'");
    target.ll_state_area = Utils.castView(view, R.id.ll_state_area, "field 'll_state_area'", LinearLayout.class);
    llStateAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // FlexboxLayout comes from the Google flexbox library, so that dependency must stay on the
    // classpath for this cast and for unbind() to compile.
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
    // The express-trace row is a clickable RelativeLayout, handled by the same shared callback as
    // the other click sources.
    view = Utils.findRequiredView(source, R.id.rl_express_trace, "field 'rlExpressTrace' and method 'onViewClicked'");
    target.rlExpressTrace = Utils.castView(view, R.id.rl_express_trace, "field 'rlExpressTrace'", RelativeLayout.class);
    rlExpressTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only text and container views for the express and receive sections, bound in
    // layout-id order with no listeners.
    target.physicalBrief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physicalBrief'", TextView.class);
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tvReceiveMobile'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    // The next three views are LinearLayouts that act as clickable areas; each goes through find,
    // cast, store and listener as described above.
    view = Utils.findRequiredView(source, R.id.ll_re_submit, "field 'llReSubmit' and method 'onViewClicked'");
    target.llReSubmit = Utils.castView(view, R.id.ll_re_submit, "field 'llReSubmit'", LinearLayout.class);
    llReSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_after_sales, "field 'llCancelAfterSales' and method 'onViewClicked'");
    target.llCancelAfterSales = Utils.castView(view, R.id.ll_cancel_after_sales, "field 'llCancelAfterSales'", LinearLayout.class);
    llCancelAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_express, "field 'llInputExpress' and method 'onViewClicked'");
    target.llInputExpress = Utils.castView(view, R.id.ll_input_express, "field 'llInputExpress'", LinearLayout.class);
    llInputExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound with the support-library NestedScrollView type, so the layout must use that class (or
    // a subclass) for the cast to succeed.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The two order-number copy buttons and the copy-express-info view are TextViews that also act
    // as click sources.
    view = Utils.findRequiredView(source, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num' and method 'onViewClicked'");
    target.bt_copy_refund_order_num = Utils.castView(view, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num'", TextView.class);
    btCopyRefundOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy_order_num, "field 'bt_copy_order_num' and method 'onViewClicked'");
    target.bt_copy_order_num = Utils.castView(view, R.id.bt_copy_order_num, "field 'bt_copy_order_num'", TextView.class);
    btCopyOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_express_info, "field 'tv_copy_express_info' and method 'onViewClicked'");
    target.tv_copy_express_info = Utils.castView(view, R.id.tv_copy_express_info, "field 'tv_copy_express_info'", TextView.class);
    tvCopyExpressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last display-only field.
    target.tx_refund_title = Utils.findRequiredViewAsType(source, R.id.tx_refund_title, "field 'tx_refund_title'", TextView.class);
    // Here the description names only the method: the activity has no field for this view, and its
    // only reference is txPhoneView, which is what lets unbind() remove its listener.
    view = Utils.findRequiredView(source, R.id.tx_phone, "method 'onViewClicked'");
    txPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same click-only pattern as tx_phone: no activity field, only the reference kept here.
    view = Utils.findRequiredView(source, R.id.tx_online, "method 'onViewClicked'");
    txOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Any subclass that overrides this must call super, or the activity fields and listeners set up
   * here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can keep using the
    // activity while this binding already reports itself as cleared.
    HistoryAfterSaleDetailActivity target = this.target;
    // A second call finds target null and throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity no longer refers to
    // these views; code in the activity that reads them after unbind() will see null.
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

    // Each tracked click source first gets its listener removed, since each listener holds the
    // activity; then the binding drops its own reference to the view. These fields are set
    // whenever construction completed, so the calls here assume a binding that finished building.
    tvWuLiuView.setOnClickListener(null);
    tvWuLiuView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    llStateAreaView.setOnClickListener(null);
    llStateAreaView = null;
    rlExpressTraceView.setOnClickListener(null);
    rlExpressTraceView = null;
    llReSubmitView.setOnClickListener(null);
    llReSubmitView = null;
    llCancelAfterSalesView.setOnClickListener(null);
    llCancelAfterSalesView = null;
    llInputExpressView.setOnClickListener(null);
    llInputExpressView = null;
    btCopyRefundOrderNumView.setOnClickListener(null);
    btCopyRefundOrderNumView = null;
    btCopyOrderNumView.setOnClickListener(null);
    btCopyOrderNumView = null;
    tvCopyExpressInfoView.setOnClickListener(null);
    tvCopyExpressInfoView = null;
    // These two views exist only here, so skipping these lines would leave their listeners
    // attached with no other handle to remove them.
    txPhoneView.setOnClickListener(null);
    txPhoneView = null;
    txOnlineView.setOnClickListener(null);
    txOnlineView = null;
  }
}
