/*
 * Assigns `ClassifyProductListActivity`'s three bound view fields by id through ButterKnife's
 * `Utils.findRequiredViewAsType`, which fails with the quoted field name if a view is missing or
 * has the wrong type. The one-argument constructor searches the activity window's decor view.
 * `unbind` clears the fields.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ClassifyProductListActivity_ViewBinding implements Unbinder {
  private ClassifyProductListActivity target;

  @UiThread
  public ClassifyProductListActivity_ViewBinding(ClassifyProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyProductListActivity_ViewBinding(ClassifyProductListActivity target, View source) {
    this.target = target;

    target.tabTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'tabTitleLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyProductListActivity target = this.target;
    // Unbinding works once. The target is cleared first, so a second call throws
    // `IllegalStateException` instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitleLayout = null;
    target.viewpager = null;
    target.ivTitleSearch = null;
  }
}
