/*
 * Connects PickupCodeActivity's view fields and click handler to its inflated views. The
 * constructor looks up each view by id under a source view, casts it to the field's type, and
 * throws if a view is missing or has the wrong type. The refresh and share views also get click
 * listeners that call onViewClicked, and both are kept in fields so unbind can detach them later.
 * unbind clears every field and listener and may run only once.
 */
package com.bellaza.ole.personalcenter.activity;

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

public class PickupCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value is how a second unbind is detected.
   */
  private PickupCodeActivity target;

  /**
   * Holds the share view so that unbind can remove its click listener.
   */
  private View view2131299361;

  /**
   * Holds the refresh view so that unbind can remove its click listener.
   */
  private View view2131299324;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public PickupCodeActivity_ViewBinding(PickupCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupCodeActivity_ViewBinding(final PickupCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source. The quoted text names the field in that
    // error message.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvPickState = Utils.findRequiredViewAsType(source, R.id.tv_pick_state, "field 'tvPickState'", TextView.class);
    target.llStateContainer = Utils.findRequiredViewAsType(source, R.id.ll_state_container, "field 'llStateContainer'", LinearLayout.class);
    // Refresh and share are first fetched as plain View and then cast, because the same object
    // also receives the click listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view2131299324 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131299361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvStateDes = Utils.findRequiredViewAsType(source, R.id.tv_state_des, "field 'tvStateDes'", TextView.class);
    target.rlSateContainer = Utils.findRequiredViewAsType(source, R.id.rl_sate_container, "field 'rlSateContainer'", RelativeLayout.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.rlCodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'rlCodeContainer'", RelativeLayout.class);
    target.rlOuterContainer = Utils.findRequiredViewAsType(source, R.id.rl_outer_container, "field 'rlOuterContainer'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlGoodsContainer = Utils.findRequiredViewAsType(source, R.id.rl_goods_container, "field 'rlGoodsContainer'", RelativeLayout.class);
    target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_desc, "field 'tvDeliveryDesc'", TextView.class);
  }

  /**
   * target is cleared before anything else, so a later call throws IllegalStateException instead
   * of clearing the fields twice. Nulling the fields drops the activity's view references, and
   * removing the listeners stops the views from calling back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PickupCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ivCode = null;
    target.tvPickTime = null;
    target.ivUserHead = null;
    target.tvPickState = null;
    target.llStateContainer = null;
    target.tvRefresh = null;
    target.tvShare = null;
    target.tvOrderNum = null;
    target.ivGoodsImage = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvTotalPrice = null;
    target.ivMask = null;
    target.ivState = null;
    target.tvStateDes = null;
    target.rlSateContainer = null;
    target.tvProductDesc = null;
    target.rlCodeContainer = null;
    target.rlOuterContainer = null;
    target.tvTips = null;
    target.rlGoodsContainer = null;
    target.tvDeliveryDesc = null;

    // Both stored views are assigned in the constructor, so they are non-null on the first unbind.
    view2131299361.setOnClickListener(null);
    view2131299361 = null;
    view2131299324.setOnClickListener(null);
    view2131299324 = null;
  }
}
