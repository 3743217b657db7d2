/*
 * Binds TitleListActivity's four annotated view fields by finding each id under a root view, and
 * unbind nulls them again. The one-argument constructor uses the activity's decor view as that
 * root.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TitleListActivity_ViewBinding implements Unbinder {
  private TitleListActivity target;

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted field name is used in that error message.
    target.tvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.rlInvoiceList = Utils.findRequiredViewAsType(source, R.id.rl_invoice_list, "field 'rlInvoiceList'", SwipeMenuRecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call is detected.
    this.target = null;

    target.tvAddTitle = null;
    target.refreshLayout = null;
    target.rlInvoiceList = null;
    target.layoutEmpty = null;
  }
}
