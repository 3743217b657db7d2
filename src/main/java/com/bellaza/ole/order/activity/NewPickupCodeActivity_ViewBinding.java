/*
 * Connects NewPickupCodeActivity's annotated fields to views in a layout, sends clicks on the
 * share, back and refresh views to its onViewClicked, and undoes all of this in unbind.
 * Construction belongs on the UI thread after the layout is set, and unbind may be called only
 * once.
 */
package com.bellaza.ole.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewPickupCodeActivity_ViewBinding implements Unbinder {
  private NewPickupCodeActivity target;

  /**
   * The three click views are kept here so unbind can detach their listeners.
   */
  private View tvShareView;
  private View titleBackLayoutView;
  private View ivRefreshView;

  @UiThread
  public NewPickupCodeActivity_ViewBinding(NewPickupCodeActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPickupCodeActivity_ViewBinding(final NewPickupCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type, instead of leaving the field null.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.ivBarCorde = Utils.findRequiredViewAsType(source, R.id.iv_bar_corde, "field 'ivBarCorde'", ImageView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    // The share view is both a field and a click target: it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_desc, "field 'tvDeliveryDesc'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
    target.llShareContent = Utils.findRequiredViewAsType(source, R.id.ll_share_content, "field 'llShareContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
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
    NewPickupCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvCode = null;
    target.tvStatue = null;
    target.ivBarCorde = null;
    target.tvPickTime = null;
    target.tvShare = null;
    target.tvDeliveryDesc = null;
    target.tvOrderNum = null;
    target.llGoodsContainer = null;
    target.llShareContent = null;

    // Removing the listeners means these views no longer keep a reference to the activity after
    // unbinding.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
