/*
 * Connects ClassifyTransitionFragment to its views for ButterKnife. The constructor finds the two
 * header views and the pager in the source view, stores them in the target's fields, and gives
 * both headers a click listener that forwards to onViewClicked. unbind undoes all of this, and the
 * two header views are kept here so their listeners can be removed after the target's fields are
 * cleared.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.CustomScrollViewPager;

public class ClassifyTransitionFragment_ViewBinding implements Unbinder {
  private ClassifyTransitionFragment target;

  /**
   * Kept separately so unbind can still reach the views after it has set the target's fields to
   * null.
   */
  private View tvOleView;
  private View tvMerchantView;

  @UiThread
  public ClassifyTransitionFragment_ViewBinding(final ClassifyTransitionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_ole, "field 'tvOle' and method 'onViewClicked'");
    target.tvOle = Utils.castView(view, R.id.tv_ole, "field 'tvOle'", TextView.class);
    tvOleView = view;
    // The debouncing listener collapses rapid repeated clicks into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant' and method 'onViewClicked'");
    target.tvMerchant = Utils.castView(view, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    tvMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
  }

  /**
   * Clears target first, so a second call to unbind throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassifyTransitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOle = null;
    target.tvMerchant = null;
    target.viewPager = null;

    tvOleView.setOnClickListener(null);
    tvOleView = null;
    tvMerchantView.setOnClickListener(null);
    tvMerchantView = null;
  }
}
