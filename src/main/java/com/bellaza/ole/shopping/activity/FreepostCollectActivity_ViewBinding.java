/*
 * Connects FreepostCollectActivity's tab strip and pager fields to views found by id under a root
 * view; by default that root is the window's decor view. A view that cannot be found fails the
 * bind, and the field name is in the message. unbind nulls both fields and its stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FreepostCollectActivity_ViewBinding implements Unbinder {
  private FreepostCollectActivity target;

  @UiThread
  public FreepostCollectActivity_ViewBinding(FreepostCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreepostCollectActivity_ViewBinding(FreepostCollectActivity target, View source) {
    this.target = target;

    target.tabTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'tabTitleLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreepostCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitleLayout = null;
    target.viewpager = null;
  }
}
