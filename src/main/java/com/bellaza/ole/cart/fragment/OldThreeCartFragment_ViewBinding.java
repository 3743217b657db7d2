/*
 * Looks up twenty views in the fragment's inflated layout and stores each one directly in a
 * package-visible field of OldThreeCartFragment, then clears them all again in unbind. Each lookup
 * goes through Butter Knife's required-view helpers, which check that the id exists in the source
 * tree and that the view has the declared class. The quoted "field '...'" text names the field in
 * the error that is raised when a check fails. No click listeners are attached, so the fragment
 * must wire its own input handling. The constructor must run first; unbind then works once,
 * because it clears the stored target.
 */
package com.bellaza.ole.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OldThreeCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; null means unbind has already run, and the guard
   * in unbind relies on that.
   */
  private OldThreeCartFragment target;

  /**
   * Needs the root view that was inflated for the fragment, because every id is resolved inside
   * that tree only.
   */
  @UiThread
  public OldThreeCartFragment_ViewBinding(OldThreeCartFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvYiSheng = Utils.findRequiredViewAsType(source, R.id.tvYiSheng, "field 'tvYiSheng'", TextView.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tvShiFu, "field 'tvShiFu'", TextView.class);
    target.btnJieSuan = Utils.findRequiredViewAsType(source, R.id.btnJieSuan, "field 'btnJieSuan'", Button.class);
    // rbQuanXuan and rbQuanXuans are typed as plain TextView, so the layout may use any TextView
    // subclass for them.
    target.rbQuanXuan = Utils.findRequiredViewAsType(source, R.id.rbQuanXuan, "field 'rbQuanXuan'", TextView.class);
    target.rbQuanXuans = Utils.findRequiredViewAsType(source, R.id.rbQuanXuans, "field 'rbQuanXuans'", TextView.class);
    target.rlJieSuan = Utils.findRequiredViewAsType(source, R.id.rlJieSuan, "field 'rlJieSuan'", RelativeLayout.class);
    target.shopGcLl = Utils.findRequiredViewAsType(source, R.id.shopGcLl, "field 'shopGcLl'", LinearLayout.class);
    target.rlBianJi = Utils.findRequiredViewAsType(source, R.id.rlBianJi, "field 'rlBianJi'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btnCollection, "field 'btnCollection'", Button.class);
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The layout ids use underscores while the field names use camel case; the id and the field
    // are matched explicitly here, not by name.
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.ivTitleCancel = Utils.findRequiredViewAsType(source, R.id.iv_title_cancel, "field 'ivTitleCancel'", ImageView.class);
    // The three point_units fields keep their underscore names, so the fragment's field names must
    // stay exactly as written here.
    target.point_units_amount = Utils.findRequiredViewAsType(source, R.id.point_units_amount, "field 'point_units_amount'", TextView.class);
    target.point_units = Utils.findRequiredViewAsType(source, R.id.point_units, "field 'point_units'", TextView.class);
    target.point_units_add = Utils.findRequiredViewAsType(source, R.id.point_units_add, "field 'point_units_add'", TextView.class);
  }

  /**
   * Drops the fragment's view references so a destroyed view hierarchy is not kept alive through
   * the fragment's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldThreeCartFragment target = this.target;
    // A second call has no target left to clear and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so even an exception part way through
    // the nulling still blocks a repeat call.
    this.target = null;

    target.toolBar = null;
    target.tvYiSheng = null;
    target.tvShiFu = null;
    target.btnJieSuan = null;
    target.rbQuanXuan = null;
    target.rbQuanXuans = null;
    target.rlJieSuan = null;
    target.shopGcLl = null;
    target.rlBianJi = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.btnDel = null;
    target.btnCollection = null;
    target.swipeMenuRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.rlTitleContainer = null;
    target.ivTitleCancel = null;
    target.point_units_amount = null;
    target.point_units = null;
    target.point_units_add = null;
  }
}
