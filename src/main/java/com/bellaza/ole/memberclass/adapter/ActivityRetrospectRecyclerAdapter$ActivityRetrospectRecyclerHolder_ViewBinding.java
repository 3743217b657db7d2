/*
 * Connects each view field of an ActivityRetrospectRecyclerHolder to the view with the matching id
 * inside the row, and clears those fields again on unbind. The constructor does one typed lookup
 * per field, ten in all. It is reached when the holder's constructor calls ButterKnife.bind. Once
 * unbind has run, the target is gone, so unbind can succeed only once per instance.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ActivityRetrospectRecyclerAdapter$ActivityRetrospectRecyclerHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityRetrospectRecyclerAdapter.ActivityRetrospectRecyclerHolder target;

  @UiThread
  public ActivityRetrospectRecyclerAdapter$ActivityRetrospectRecyclerHolder_ViewBinding(
      ActivityRetrospectRecyclerAdapter.ActivityRetrospectRecyclerHolder target, View source) {
    this.target = target;

    // Each lookup searches the row for the id and throws, naming the field, when the view is
    // absent or not of the requested class.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ViewGroup.class);
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.item_img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'item_img'", ImageView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_star_state = Utils.findRequiredViewAsType(source, R.id.item_star_state, "field 'item_star_state'", ImageView.class);
    target.item_star_num = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'item_star_num'", TextView.class);
    target.item_scan_state = Utils.findRequiredViewAsType(source, R.id.item_scan_state, "field 'item_scan_state'", ImageView.class);
    target.item_scan_num = Utils.findRequiredViewAsType(source, R.id.item_scan_num, "field 'item_scan_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectRecyclerAdapter.ActivityRetrospectRecyclerHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call sees the
    // cleared state.
    this.target = null;

    target.item = null;
    target.ll_sc = null;
    target.item_img = null;
    target.item_title = null;
    target.tv_member_level = null;
    target.item_time = null;
    target.item_star_state = null;
    target.item_star_num = null;
    target.item_scan_state = null;
    target.item_scan_num = null;
  }
}
