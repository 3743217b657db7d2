/*
 * Wires AfterOrderWLActivity's fields to its after-sale logistics views and sends clicks on four
 * of them to the activity's onViewClicked. The constructor finds each view by id, casts it to the
 * field's type and stores it. It also keeps each clickable view in its own field so unbind can
 * remove the listener later. unbind clears every field and detaches the listeners, and a second
 * call throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * 售后物流页面
 *
 */
public class AfterOrderWLActivity_ViewBinding implements Unbinder {
  private AfterOrderWLActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can detach them.
   */
  private View view2131298203;

  private View view2131298198;

  private View view2131298205;

  private View view2131298191;

  @UiThread
  public AfterOrderWLActivity_ViewBinding(AfterOrderWLActivity target) {
    // Searches from the decor view, so the whole window is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterOrderWLActivity_ViewBinding(final AfterOrderWLActivity target, View source) {
    this.target = target;

    View view;
    // The find and the cast are two steps because this view is needed both as a field and as a
    // listener host. The description string appears in ButterKnife's error if the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.order_scan, "field 'orderScan' and method 'onViewClicked'");
    target.orderScan = Utils.castView(view, R.id.order_scan, "field 'orderScan'", ImageView.class);
    view2131298203 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely. It then
    // passes the clicked view on to onViewClicked as p0, which all four views share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order id input is an EditText, yet it also gets a click listener routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_id_edt, "field 'orderIdEdt' and method 'onViewClicked'");
    target.orderIdEdt = Utils.castView(view, R.id.order_id_edt, "field 'orderIdEdt'", EditText.class);
    view2131298198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get a view but no listener, so unbind only nulls them.
    target.orderWls = Utils.findRequiredViewAsType(source, R.id.order_wls, "field 'orderWls'", TextView.class);
    target.orderWl = Utils.findRequiredViewAsType(source, R.id.order_wl, "field 'orderWl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_wl_layout, "field 'orderWlLayout' and method 'onViewClicked'");
    target.orderWlLayout = Utils.castView(view, R.id.order_wl_layout, "field 'orderWlLayout'", RelativeLayout.class);
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_comment, "field 'orderComment' and method 'onViewClicked'");
    target.orderComment = Utils.castView(view, R.id.order_comment, "field 'orderComment'", TextView.class);
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the title-bar views, bound without any listeners.
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", TextView.class);
    target.titleBackLayout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'titleBackLayout'", RelativeLayout.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.titleIv1 = Utils.findRequiredViewAsType(source, R.id.title_iv_1, "field 'titleIv1'", TextView.class);
    target.titleIv2 = Utils.findRequiredViewAsType(source, R.id.title_iv_2, "field 'titleIv2'", TextView.class);
    target.navigationbarRl = Utils.findRequiredViewAsType(source, R.id.navigationbar_rl, "field 'navigationbarRl'", LinearLayout.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.wlContents = Utils.findRequiredViewAsType(source, R.id.wl_contents, "field 'wlContents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterOrderWLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call hits the guard above.
    this.target = null;

    target.orderScan = null;
    target.orderIdEdt = null;
    target.orderWls = null;
    target.orderWl = null;
    target.orderWlLayout = null;
    target.orderComment = null;
    target.titleBackBtn = null;
    target.titleBackLayout = null;
    target.titleNameTv = null;
    target.titleIv1 = null;
    target.titleIv2 = null;
    target.navigationbarRl = null;
    target.orderId = null;
    target.wlContents = null;

    // Each anonymous listener holds the activity as target. Removing the listeners stops these
    // views from keeping the activity reachable after unbind.
    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131298198.setOnClickListener(null);
    view2131298198 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
  }
}
