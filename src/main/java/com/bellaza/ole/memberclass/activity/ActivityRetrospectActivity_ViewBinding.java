/*
 * Binds the pager and tab row views of ActivityRetrospectActivity by id and clears them again. The
 * constructor looks up each view under a source view, and unbind nulls both fields; a second
 * unbind throws.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ActivityRetrospectActivity_ViewBinding implements Unbinder {
  private ActivityRetrospectActivity target;

  @UiThread
  public ActivityRetrospectActivity_ViewBinding(ActivityRetrospectActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRetrospectActivity_ViewBinding(ActivityRetrospectActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once instead of leaving the field null.
    target.activityRetrospectViewPager = Utils.findRequiredViewAsType(source, R.id.activity_retrospect_view_pager, "field 'activityRetrospectViewPager'", ViewPager.class);
    target.activityRetrospectTabs = Utils.findRequiredViewAsType(source, R.id.activity_retrospect_tabs, "field 'activityRetrospectTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectActivity target = this.target;
    // target is cleared below, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRetrospectViewPager = null;
    target.activityRetrospectTabs = null;
  }
}
