/*
 * Binds the refund detail screen's views to fields on RefundDetailActivity, wires two click
 * handlers, and later clears all of it. The one-argument constructor takes the activity's decor
 * view as the root and passes it to the two-argument constructor. That constructor looks up each
 * id, stores the view on the target, and keeps the two clickable views so their listeners can be
 * removed. unbind can run only once per binding, because a second call throws
 * IllegalStateException. Both click targets call the same target.onViewClicked, which must tell
 * them apart by the view it receives.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.TwoTextView;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null marks the bindings as already cleared.
   */
  private RefundDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View helpCallView;
  private View helpKefuView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need both a typed field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvWuLiu = Utils.findRequiredViewAsType(source, R.id.tvWuLiu, "field 'tvWuLiu'", TextView.class);
    target.tvTklx = Utils.findRequiredViewAsType(source, R.id.tvTklx, "field 'tvTklx'", TwoTextView.class);
    target.tvTkje = Utils.findRequiredViewAsType(source, R.id.tvTkje, "field 'tvTkje'", TwoTextView.class);
    target.tvTkyy = Utils.findRequiredViewAsType(source, R.id.tvTkyy, "field 'tvTkyy'", TwoTextView.class);
    target.tvTksm = Utils.findRequiredViewAsType(source, R.id.tvTksm, "field 'tvTksm'", TwoTextView.class);
    target.tvDdh = Utils.findRequiredViewAsType(source, R.id.tvDdh, "field 'tvDdh'", TwoTextView.class);
    target.tvTkdh = Utils.findRequiredViewAsType(source, R.id.tvTkdh, "field 'tvTkdh'", TwoTextView.class);
    target.tvThydh = Utils.findRequiredViewAsType(source, R.id.tvThydh, "field 'tvThydh'", TwoTextView.class);
    target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tvSqsj, "field 'tvSqsj'", TwoTextView.class);
    target.tvShtgsj = Utils.findRequiredViewAsType(source, R.id.tvShtgsj, "field 'tvShtgsj'", TwoTextView.class);
    target.tvYdhlrsj = Utils.findRequiredViewAsType(source, R.id.tvYdhlrsj, "field 'tvYdhlrsj'", TwoTextView.class);
    target.tvTkdscsj = Utils.findRequiredViewAsType(source, R.id.tvTkdscsj, "field 'tvTkdscsj'", TwoTextView.class);
    target.tvTksj = Utils.findRequiredViewAsType(source, R.id.tvTksj, "field 'tvTksj'", TwoTextView.class);
    // The lookup and the cast are separate steps because the untyped view is also kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.help_call, "field 'helpCall' and method 'onViewClicked'");
    target.helpCall = Utils.castView(view, R.id.help_call, "field 'helpCall'", LinearLayout.class);
    helpCallView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View, so no type check is made.
    target.dividr = Utils.findRequiredView(source, R.id.dividr, "field 'dividr'");
    view = Utils.findRequiredView(source, R.id.help_kefu, "field 'helpKefu' and method 'onViewClicked'");
    target.helpKefu = Utils.castView(view, R.id.help_kefu, "field 'helpKefu'", LinearLayout.class);
    helpKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtkdhTv = Utils.findRequiredViewAsType(source, R.id.txtkdh_tv, "field 'txtkdhTv'", TextView.class);
    target.txtkdhLayout = Utils.findRequiredViewAsType(source, R.id.txtkdh_layout, "field 'txtkdhLayout'", LinearLayout.class);
    target.tvThdh = Utils.findRequiredViewAsType(source, R.id.tvThdh, "field 'tvThdh'", TwoTextView.class);
    target.tvThjf = Utils.findRequiredViewAsType(source, R.id.tvThjf, "field 'tvThjf'", TwoTextView.class);
    target.tvThyhq = Utils.findRequiredViewAsType(source, R.id.tvThyhq, "field 'tvThyhq'", TwoTextView.class);
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.status_time= Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
    // The lookup uses only the id, so the field name and the id name can differ.
    target.tx_retrun_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_retrun_cash'", TextView.class);
    target.tx_refund_order = Utils.findRequiredViewAsType(source, R.id.tx_refund_order, "field 'tx_refund_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the guard above.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolBar = null;
    target.tvState = null;
    target.tvWuLiu = null;
    target.tvTklx = null;
    target.tvTkje = null;
    target.tvTkyy = null;
    target.tvTksm = null;
    target.tvDdh = null;
    target.tvTkdh = null;
    target.tvThydh = null;
    target.tvSqsj = null;
    target.tvShtgsj = null;
    target.tvYdhlrsj = null;
    target.tvTkdscsj = null;
    target.tvTksj = null;
    target.helpCall = null;
    target.dividr = null;
    target.helpKefu = null;
    target.txtkdhTv = null;
    target.txtkdhLayout = null;
    target.tvThdh = null;
    target.tvThjf = null;
    target.tvThyhq = null;
    target.status_icon = null;
    target.ll_product_list = null;
    target.status_time = null;
    target.tx_retrun_cash = null;
    target.tx_refund_order = null;

    // The constructor sets both views, so they are non-null on the first unbind; removing the
    // listeners releases the anonymous listeners, which hold the activity.
    helpCallView.setOnClickListener(null);
    helpCallView = null;
    helpKefuView.setOnClickListener(null);
    helpKefuView = null;
  }
}
