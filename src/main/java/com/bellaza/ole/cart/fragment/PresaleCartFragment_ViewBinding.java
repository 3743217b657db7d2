/*
 * Binds ten views of PresaleCartFragment's layout into its fields and gives four of them a click
 * listener. The listener on btnJieSuan, rbQuanXuan, btnDel and rbQuanXuans always calls the
 * fragment's single onViewClicked with the clicked view. Those four views are also kept in this
 * object's own fields, so unbind can detach the listeners after it nulls the fragment's fields.
 * The constructor must run before unbind, and unbind works only once.
 */
package com.bellaza.ole.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PresaleCartFragment_ViewBinding implements Unbinder {
  private PresaleCartFragment target;

  /**
   * Private copies of the clickable views; unbind needs them because the fragment's fields are
   * already null by the time the listeners are removed.
   */
  private View btnJieSuanView;
  private View rbQuanXuanView;
  private View btnDelView;
  private View rbQuanXuansView;

  @UiThread
  public PresaleCartFragment_ViewBinding(final PresaleCartFragment target, View source) {
    this.target = target;

    target.rlJieSuan = Utils.findRequiredViewAsType(source, R.id.rlJieSuan, "field 'rlJieSuan'", RelativeLayout.class);
    target.rlBianJi = Utils.findRequiredViewAsType(source, R.id.rlBianJi, "field 'rlBianJi'", RelativeLayout.class);
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view variable is reused for each clickable id: first it is looked up, then cast into the
    // fragment field, then kept here, then given a listener.
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which of the two needed it.
    view = Utils.findRequiredView(source, R.id.btnJieSuan, "field 'btnJieSuan' and method 'onViewClicked'");
    target.btnJieSuan = Utils.castView(view, R.id.btnJieSuan, "field 'btnJieSuan'", Button.class);
    btnJieSuanView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap on this
    // button does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, so onViewClicked must branch on clicked.getId()
        // to tell the buttons apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbQuanXuan, "field 'rbQuanXuan' and method 'onViewClicked'");
    target.rbQuanXuan = Utils.castView(view, R.id.rbQuanXuan, "field 'rbQuanXuan'", TextView.class);
    rbQuanXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnCollection and tvShiFu are bound as fields only; any click handling for them has to be
    // set up in the fragment itself.
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btnCollection, "field 'btnCollection'", Button.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tvShiFu, "field 'tvShiFu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbQuanXuans, "field 'rbQuanXuans' and method 'onViewClicked'");
    target.rbQuanXuans = Utils.castView(view, R.id.rbQuanXuans, "field 'rbQuanXuans'", TextView.class);
    rbQuanXuansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleCartFragment target = this.target;
    // Same once-only guard as in the other bindings; the target is cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlJieSuan = null;
    target.rlBianJi = null;
    target.swipeMenuRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.btnJieSuan = null;
    target.rbQuanXuan = null;
    target.btnDel = null;
    target.btnCollection = null;
    target.tvShiFu = null;
    target.rbQuanXuans = null;

    // Each listener is removed from its saved view so the view stops pointing back to the
    // fragment, and then the saved reference is dropped.
    btnJieSuanView.setOnClickListener(null);
    btnJieSuanView = null;
    rbQuanXuanView.setOnClickListener(null);
    rbQuanXuanView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    rbQuanXuansView.setOnClickListener(null);
    rbQuanXuansView = null;
  }
}
