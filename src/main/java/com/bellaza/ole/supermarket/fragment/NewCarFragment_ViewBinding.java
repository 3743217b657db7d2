/*
 * Connects NewCarFragment to its layout by finding sixteen views by id, among them toolbar texts,
 * several buttons, a SwipeMenuRecyclerView and a SwipeRefreshLayout. Each view is written into the
 * fragment field of the same name, and unbind resets all sixteen fields to null.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class NewCarFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws IllegalStateException.
   */
  private NewCarFragment target;

  @UiThread
  public NewCarFragment_ViewBinding(NewCarFragment target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field description, if its id is absent or the view
    // cannot be cast to the requested class, so the layout must contain all sixteen ids.
    target.tvYiSheng = Utils.findRequiredViewAsType(source, R.id.tvYiSheng, "field 'tvYiSheng'", TextView.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tvShiFu, "field 'tvShiFu'", TextView.class);
    target.btnJieSuan = Utils.findRequiredViewAsType(source, R.id.btnJieSuan, "field 'btnJieSuan'", Button.class);
    // Both views are requested only as TextView, and the cast accepts any subclass of it, so the
    // layout may declare a more specific widget for them.
    target.rbQuanXuan = Utils.findRequiredViewAsType(source, R.id.rbQuanXuan, "field 'rbQuanXuan'", TextView.class);
    target.rbQuanXuans = Utils.findRequiredViewAsType(source, R.id.rbQuanXuans, "field 'rbQuanXuans'", TextView.class);
    target.rlJieSuan = Utils.findRequiredViewAsType(source, R.id.rlJieSuan, "field 'rlJieSuan'", RelativeLayout.class);
    target.shopGcLl = Utils.findRequiredViewAsType(source, R.id.shopGcLl, "field 'shopGcLl'", LinearLayout.class);
    target.rlBianJi = Utils.findRequiredViewAsType(source, R.id.rlBianJi, "field 'rlBianJi'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btnCollection, "field 'btnCollection'", Button.class);
    // SwipeMenuRecyclerView comes from the yanzhenjie swipe library, so the layout must use that
    // class under this id.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Field names need not follow the id spelling: rl_title_container binds to rlTitleContainer.
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.ivTitleCancel = Utils.findRequiredViewAsType(source, R.id.iv_title_cancel, "field 'ivTitleCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which is what makes a
    // repeated unbind fail fast.
    NewCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
