/*
 * Connects the pickup-code activity's fields and click handler to its layout. The constructor
 * looks up each view by id under a root view, stores it in the matching activity field, and gives
 * share, back and refresh a debounced click listener that calls onViewClicked. unbind reverses
 * this by nulling the fields and removing those listeners, and a second call throws.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class OlePickupCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what detects a second unbind.
   */
  private OlePickupCodeActivity target;

  /**
   * Kept only so that unbind can remove the share view's listener.
   */
  private View view2131299361;

  /**
   * Kept only so that unbind can remove the back layout's listener.
   */
  private View view2131298946;

  /**
   * Kept only so that unbind can remove the refresh view's listener.
   */
  private View view2131297620;

  @UiThread
  public OlePickupCodeActivity_ViewBinding(OlePickupCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OlePickupCodeActivity_ViewBinding(final OlePickupCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or has the wrong type; the quoted text names the
    // field in that error.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.ivBarCorde = Utils.findRequiredViewAsType(source, R.id.iv_bar_corde, "field 'ivBarCorde'", ImageView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    // The share view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131299361 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled.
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // The back layout is bound for its click only and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    view2131297620 = view;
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
    OlePickupCodeActivity target = this.target;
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
    target.scrollView = null;
    target.llError = null;

    // Removing the listeners drops the references from these views back to the activity.
    view2131299361.setOnClickListener(null);
    view2131299361 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
  }
}
