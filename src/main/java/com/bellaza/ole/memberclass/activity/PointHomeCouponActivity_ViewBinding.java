/*
 * Finds PointHomeCouponActivity's list view and back button by id in a root view and assigns them
 * to its fields. unbind clears them again. The one-argument constructor searches the activity's
 * decor view, and unbind can succeed only once.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.view.CustomHeightListView;

public class PointHomeCouponActivity_ViewBinding implements Unbinder {
  private PointHomeCouponActivity target;

  @UiThread
  public PointHomeCouponActivity_ViewBinding(PointHomeCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointHomeCouponActivity_ViewBinding(PointHomeCouponActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has a different type; the quoted field name goes
    // into the error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomHeightListView.class);
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeCouponActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.titleBackBtn = null;
  }
}
