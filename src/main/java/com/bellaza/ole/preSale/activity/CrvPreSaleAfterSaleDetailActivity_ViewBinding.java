/*
 * Binds the views of the after-sale detail screen to fields of CrvPreSaleAfterSaleDetailActivity
 * and sends clicks on ten of them to its single onViewClicked method, which gets the tapped view
 * and must tell the targets apart by it. The two-argument constructor does every lookup against
 * one root view, and unbind reverses it by nulling the same fields and detaching the same
 * listeners. The bound* fields keep the clickable views only so unbind can remove their listeners,
 * including the two clickable views that have no field on the activity. The target field also
 * serves as the "still bound" flag, so a binding can be cleared only once.
 */
package com.bellaza.ole.preSale.activity;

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

public class CrvPreSaleAfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a null value marks the
   * binding as already cleared.
   */
  private CrvPreSaleAfterSaleDetailActivity target;

  /**
   * Each bound*View holds a view that was given a click listener, so unbind can detach it; all ten
   * are set in the constructor and cleared in unbind.
   */
  private View boundCopyRefundOrderNumView;
  private View boundCopyOrderNumView;
  private View boundKfLayoutView;
  private View boundTxTxwlView;
  private View boundTxQxsqView;
  private View boundTxCxtjView;
  private View boundLlLogicInfoView;
  private View boundThTitleCopyView;
  private View boundTxPhoneView;
  private View boundTxOnlineView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; any required view missing from that layout makes the lookup throw.
   */
  @UiThread
  public CrvPreSaleAfterSaleDetailActivity_ViewBinding(CrvPreSaleAfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by its id. findRequiredViewAsType and castView throw
   * IllegalStateException if the id is absent or the view has another type, naming the field in
   * the message; a throw partway through leaves the fields assigned before it set.
   */
  @UiThread
  public CrvPreSaleAfterSaleDetailActivity_ViewBinding(final CrvPreSaleAfterSaleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.status_time = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
    target.tx_return_order = Utils.findRequiredViewAsType(source, R.id.tx_return_order, "field 'tx_return_order'", TextView.class);
    // When a view is both a field and a click target, the raw view is found first so the same
    // instance can be cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num' and method 'onViewClicked'");
    target.bt_copy_refund_order_num = Utils.castView(view, R.id.bt_copy_refund_order_num, "field 'bt_copy_refund_order_num'", TextView.class);
    boundCopyRefundOrderNumView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession after a
    // handled one, so a double tap reaches onViewClicked once; every listener here forwards the
    // tapped view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.tvTkyy = Utils.findRequiredViewAsType(source, R.id.tvTkyy, "field 'tvTkyy'", TextView.class);
    target.tvTksm = Utils.findRequiredViewAsType(source, R.id.tvTksm, "field 'tvTksm'", TextView.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    // The field name and the view id are spelled differently; the lookup goes only by the id, so
    // renaming the field does not change which view is found.
    target.tx_retrun_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_retrun_cash'", TextView.class);
    target.tvDdh = Utils.findRequiredViewAsType(source, R.id.tvDdh, "field 'tvDdh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_order_num, "field 'bt_copy_order_num' and method 'onViewClicked'");
    target.bt_copy_order_num = Utils.castView(view, R.id.bt_copy_order_num, "field 'bt_copy_order_num'", TextView.class);
    boundCopyOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tvSqsj, "field 'tvSqsj'", TextView.class);
    target.ll_return_info = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'll_return_info'", LinearLayout.class);
    // Here the click target is a whole RelativeLayout container rather than a text view, so a tap
    // anywhere inside it that no child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.kf_layout, "field 'kf_layout' and method 'onViewClicked'");
    target.kf_layout = Utils.castView(view, R.id.kf_layout, "field 'kf_layout'", RelativeLayout.class);
    boundKfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_txwl, "field 'tx_txwl' and method 'onViewClicked'");
    target.tx_txwl = Utils.castView(view, R.id.tx_txwl, "field 'tx_txwl'", LinearLayout.class);
    boundTxTxwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_qxsq, "field 'tx_qxsq' and method 'onViewClicked'");
    target.tx_qxsq = Utils.castView(view, R.id.tx_qxsq, "field 'tx_qxsq'", LinearLayout.class);
    boundTxQxsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cxtj, "field 'tx_cxtj' and method 'onViewClicked'");
    target.tx_cxtj = Utils.castView(view, R.id.tx_cxtj, "field 'tx_cxtj'", LinearLayout.class);
    boundTxCxtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_th_address = Utils.findRequiredViewAsType(source, R.id.rl_th_address, "field 'rl_th_address'", RelativeLayout.class);
    target.tx_th_receiver = Utils.findRequiredViewAsType(source, R.id.tx_th_receiver, "field 'tx_th_receiver'", TextView.class);
    target.tx_th_phone = Utils.findRequiredViewAsType(source, R.id.tx_th_phone, "field 'tx_th_phone'", TextView.class);
    target.tx_th_address = Utils.findRequiredViewAsType(source, R.id.tx_th_address, "field 'tx_th_address'", TextView.class);
    target.rl_express_info = Utils.findRequiredViewAsType(source, R.id.rl_express_info, "field 'rl_express_info'", RelativeLayout.class);
    target.tx_express_mum = Utils.findRequiredViewAsType(source, R.id.tx_express_mum, "field 'tx_express_mum'", TextView.class);
    target.tx_express_company = Utils.findRequiredViewAsType(source, R.id.tx_express_company, "field 'tx_express_company'", TextView.class);
    target.physical_brief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physical_brief'", TextView.class);
    target.physical_time = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physical_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_logic_info, "field 'll_logic_info' and method 'onViewClicked'");
    target.ll_logic_info = Utils.castView(view, R.id.ll_logic_info, "field 'll_logic_info'", LinearLayout.class);
    boundLlLogicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each time row (rl_*) and the text inside it (tx_*) are bound as separate fields by distinct
    // ids, seven of each.
    target.rl_refund_time = Utils.findRequiredViewAsType(source, R.id.rl_refund_time, "field 'rl_refund_time'", RelativeLayout.class);
    target.rl_close_time = Utils.findRequiredViewAsType(source, R.id.rl_close_time, "field 'rl_close_time'", RelativeLayout.class);
    target.rl_rejection_time = Utils.findRequiredViewAsType(source, R.id.rl_rejection_time, "field 'rl_rejection_time'", RelativeLayout.class);
    target.rl_sh_success_time = Utils.findRequiredViewAsType(source, R.id.rl_sh_success_time, "field 'rl_sh_success_time'", RelativeLayout.class);
    target.rl_send_time = Utils.findRequiredViewAsType(source, R.id.rl_send_time, "field 'rl_send_time'", RelativeLayout.class);
    target.rl_check_reject_time = Utils.findRequiredViewAsType(source, R.id.rl_check_reject_time, "field 'rl_check_reject_time'", RelativeLayout.class);
    target.rl_check_success_time = Utils.findRequiredViewAsType(source, R.id.rl_check_success_time, "field 'rl_check_success_time'", RelativeLayout.class);
    target.tx_close_time = Utils.findRequiredViewAsType(source, R.id.tx_close_time, "field 'tx_close_time'", TextView.class);
    target.tx_refund_time = Utils.findRequiredViewAsType(source, R.id.tx_refund_time, "field 'tx_refund_time'", TextView.class);
    target.tx_rejection_time = Utils.findRequiredViewAsType(source, R.id.tx_rejection_time, "field 'tx_rejection_time'", TextView.class);
    target.tx_sh_success_time = Utils.findRequiredViewAsType(source, R.id.tx_sh_success_time, "field 'tx_sh_success_time'", TextView.class);
    target.tx_send_time = Utils.findRequiredViewAsType(source, R.id.tx_send_time, "field 'tx_send_time'", TextView.class);
    target.tx_check_reject_time = Utils.findRequiredViewAsType(source, R.id.tx_check_reject_time, "field 'tx_check_reject_time'", TextView.class);
    target.tx_check_success_time = Utils.findRequiredViewAsType(source, R.id.tx_check_success_time, "field 'tx_check_success_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.th_title_copy, "field 'th_title_copy' and method 'onViewClicked'");
    target.th_title_copy = Utils.castView(view, R.id.th_title_copy, "field 'th_title_copy'", TextView.class);
    boundThTitleCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tx_phone and tx_online are bound only for clicks: the activity has no field for them, so
    // boundTxPhoneView and boundTxOnlineView are the only references that let unbind reach them.
    view = Utils.findRequiredView(source, R.id.tx_phone, "method 'onViewClicked'");
    boundTxPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_online, "method 'onViewClicked'");
    boundTxOnlineView = view;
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
    CrvPreSaleAfterSaleDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity stops
    // referencing the views after unbinding.
    target.status_icon = null;
    target.tvState = null;
    target.status_time = null;
    target.tx_return_order = null;
    target.bt_copy_refund_order_num = null;
    target.ll_product_list = null;
    target.tvTkyy = null;
    target.tvTksm = null;
    target.ll_imgs = null;
    target.tx_retrun_cash = null;
    target.tvDdh = null;
    target.bt_copy_order_num = null;
    target.tvSqsj = null;
    target.ll_return_info = null;
    target.kf_layout = null;
    target.tx_txwl = null;
    target.tx_qxsq = null;
    target.tx_cxtj = null;
    target.rl_th_address = null;
    target.tx_th_receiver = null;
    target.tx_th_phone = null;
    target.tx_th_address = null;
    target.rl_express_info = null;
    target.tx_express_mum = null;
    target.tx_express_company = null;
    target.physical_brief = null;
    target.physical_time = null;
    target.ll_logic_info = null;
    target.rl_refund_time = null;
    target.rl_close_time = null;
    target.rl_rejection_time = null;
    target.rl_sh_success_time = null;
    target.rl_send_time = null;
    target.rl_check_reject_time = null;
    target.rl_check_success_time = null;
    target.tx_close_time = null;
    target.tx_refund_time = null;
    target.tx_rejection_time = null;
    target.tx_sh_success_time = null;
    target.tx_send_time = null;
    target.tx_check_reject_time = null;
    target.tx_check_success_time = null;
    target.th_title_copy = null;

    // Removing each listener drops the anonymous listener, and with it its reference to the
    // activity, from the view; the bound* field is then nulled as well.
    boundCopyRefundOrderNumView.setOnClickListener(null);
    boundCopyRefundOrderNumView = null;
    boundCopyOrderNumView.setOnClickListener(null);
    boundCopyOrderNumView = null;
    boundKfLayoutView.setOnClickListener(null);
    boundKfLayoutView = null;
    boundTxTxwlView.setOnClickListener(null);
    boundTxTxwlView = null;
    boundTxQxsqView.setOnClickListener(null);
    boundTxQxsqView = null;
    boundTxCxtjView.setOnClickListener(null);
    boundTxCxtjView = null;
    boundLlLogicInfoView.setOnClickListener(null);
    boundLlLogicInfoView = null;
    boundThTitleCopyView.setOnClickListener(null);
    boundThTitleCopyView = null;
    boundTxPhoneView.setOnClickListener(null);
    boundTxPhoneView = null;
    boundTxOnlineView.setOnClickListener(null);
    boundTxOnlineView = null;
  }
}
