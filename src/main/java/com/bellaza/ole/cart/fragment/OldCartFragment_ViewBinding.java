/*
 * Connects OldCartFragment's view fields to the views of its layout. The constructor fills each
 * field by looking up a required id in the source view and checking its type; no click listeners
 * are installed here. unbind clears every field the constructor set. It may be called only once,
 * because it nulls its own reference to the fragment first and throws when that reference is
 * already gone.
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

public class OldCartFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how a repeated unbind is detected.
   */
  private OldCartFragment target;

  @UiThread
  public OldCartFragment_ViewBinding(OldCartFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not of the
    // stated class, so binding succeeds only against a layout with all these ids.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvYiSheng = Utils.findRequiredViewAsType(source, R.id.tvYiSheng, "field 'tvYiSheng'", TextView.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tvShiFu, "field 'tvShiFu'", TextView.class);
    target.btnJieSuan = Utils.findRequiredViewAsType(source, R.id.btnJieSuan, "field 'btnJieSuan'", Button.class);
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
    // These two fields are bound from snake_case ids, while the others use ids that match their
    // field names.
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.ivTitleCancel = Utils.findRequiredViewAsType(source, R.id.iv_title_cancel, "field 'ivTitleCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null the field first and still reach the fragment to clear
    // its views.
    OldCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the fragment meets null rather than a view from the
    // released layout.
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
  }
}
