/*
 * Connects the fields of ReturnDetailActivity to views found by id under a root view, and routes
 * clicks on tvWuLiu, help_call, help_kefu and txtkdh_tv to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set. Each required lookup fails with the quoted field description when the id is missing or the
 * view has another type. unbind nulls every field and detaches the four listeners, and it can
 * succeed only once.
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

public class ReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Setting it to null in unbind marks the bindings as cleared.
   */
  private ReturnDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View wuLiuView;
  private View helpCallView;
  private View helpKefuView;
  private View txtkdhTvView;

  @UiThread
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target) {
    // Looks the views up under the decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDetailActivity_ViewBinding(final ReturnDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The view is looked up untyped first, because the same instance is cast into the field and
    // also receives the click listener. The description names both the field and the method, so a
    // failure message points to both.
    view = Utils.findRequiredView(source, R.id.tvWuLiu, "field 'tvWuLiu' and method 'onViewClicked'");
    target.tvWuLiu = Utils.castView(view, R.id.tvWuLiu, "field 'tvWuLiu'", TextView.class);
    wuLiuView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one. Each of these
    // listeners passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.help_call, "field 'helpCall' and method 'onViewClicked'");
    target.helpCall = Utils.castView(view, R.id.help_call, "field 'helpCall'", LinearLayout.class);
    helpCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up without a type check because the field is declared as a plain View.
    target.dividr = Utils.findRequiredView(source, R.id.dividr, "field 'dividr'");
    view = Utils.findRequiredView(source, R.id.help_kefu, "field 'helpKefu' and method 'onViewClicked'");
    target.helpKefu = Utils.castView(view, R.id.help_kefu, "field 'helpKefu'", LinearLayout.class);
    helpKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtkdh_tv, "field 'txtkdhTv' and method 'onViewClicked'");
    target.txtkdhTv = Utils.castView(view, R.id.txtkdh_tv, "field 'txtkdhTv'", TextView.class);
    txtkdhTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtkdhLayout = Utils.findRequiredViewAsType(source, R.id.txtkdh_layout, "field 'txtkdhLayout'", LinearLayout.class);
    target.tvThdh = Utils.findRequiredViewAsType(source, R.id.tvThdh, "field 'tvThdh'", TwoTextView.class);
    target.tvThjf = Utils.findRequiredViewAsType(source, R.id.tvThjf, "field 'tvThjf'", TwoTextView.class);
    target.tvThyhq = Utils.findRequiredViewAsType(source, R.id.tvThyhq, "field 'tvThyhq'", TwoTextView.class);
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.status_time = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'status_time'", TextView.class);
    target.tx_retrun_cash = Utils.findRequiredViewAsType(source, R.id.tx_return_cash, "field 'tx_retrun_cash'", TextView.class);
    target.tx_return_order = Utils.findRequiredViewAsType(source, R.id.tx_return_order, "field 'tx_return_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDetailActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tx_return_order = null;

    // Removing the listeners releases the references that the listener objects hold to target.
    wuLiuView.setOnClickListener(null);
    wuLiuView = null;
    helpCallView.setOnClickListener(null);
    helpCallView = null;
    helpKefuView.setOnClickListener(null);
    helpKefuView = null;
    txtkdhTvView.setOnClickListener(null);
    txtkdhTvView = null;
  }
}
