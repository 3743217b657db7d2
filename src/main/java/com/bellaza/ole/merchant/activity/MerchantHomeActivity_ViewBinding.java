/*
 * Connects MerchantHomeActivity's annotated fields and its click handler to the views of its
 * layout through ButterKnife. Each id is looked up under the source view and cast to the field
 * type, and a missing or mistyped view fails the bind. Six views route clicks to onViewClicked
 * through debouncing listeners. References to those views are kept so unbind can detach the
 * listeners after clearing the fields.
 */
package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantHomeActivity_ViewBinding implements Unbinder {
  private MerchantHomeActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity holds no fields for the back
   * button or the cart area.
   */
  private View tvCategoryView;
  private View tvClassifyView;
  private View tvCollectView;
  private View ivMenuView;
  private View titleBackBtnView;
  private View rlCartView;

  @UiThread
  public MerchantHomeActivity_ViewBinding(MerchantHomeActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantHomeActivity_ViewBinding(final MerchantHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    // The debouncing listener ignores a repeat click until the main thread has processed the first
    // one. It then passes the clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets no listener here; the activity adds its own in initLister.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txCartNum = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'txCartNum'", TextView.class);
    // Bound as a plain View with no cast, matching the field's type.
    target.rlMerchantInfo = Utils.findRequiredView(source, R.id.rl_merchant_info, "field 'rlMerchantInfo'");
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_logo, "field 'ivMerchantLogo'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    // Bound only for clicks; no field in the activity receives this view.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    rlCartView = view;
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
    MerchantHomeActivity target = this.target;
    // A second unbind fails here because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvClassify = null;
    target.searchEt = null;
    target.tvCollect = null;
    target.ivMenu = null;
    target.txCartNum = null;
    target.rlMerchantInfo = null;
    target.ivMerchantLogo = null;
    target.tvMerchantName = null;
    target.tvStoreType = null;
    target.tvCollectCount = null;

    // Removing the listeners drops their reference to the activity through the captured target.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
  }
}
