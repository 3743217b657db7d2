/*
 * Connects CartFragment's view fields to the views of its layout and routes their clicks. The
 * constructor looks up each required view by id and stores it in the matching fragment field. For
 * the checkout, delete and two select-all controls it also keeps its own reference and installs a
 * debounced listener that calls the fragment's onViewClicked. unbind may run only once after
 * binding: it clears the fragment's fields and removes those listeners, and a second call throws.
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

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Own references to the clickable views, kept so unbind can still detach their listeners after
   * the fragment's fields are cleared.
   */
  private View btnJieSuanView;
  private View rbQuanXuanView;
  private View btnDelView;
  private View rbQuanXuansView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the source view or the
    // view is not of the given class.
    target.rlJieSuan = Utils.findRequiredViewAsType(source, R.id.rlJieSuan, "field 'rlJieSuan'", RelativeLayout.class);
    target.rlBianJi = Utils.findRequiredViewAsType(source, R.id.rlBianJi, "field 'rlBianJi'", RelativeLayout.class);
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is found and cast in two steps because the same instance is also kept for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.btnJieSuan, "field 'btnJieSuan' and method 'onViewClicked'");
    target.btnJieSuan = Utils.castView(view, R.id.btnJieSuan, "field 'btnJieSuan'", Button.class);
    btnJieSuanView = view;
    // All four listeners call the single onViewClicked, which has to tell the controls apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbQuanXuan, "field 'rbQuanXuan' and method 'onViewClicked'");
    target.rbQuanXuan = Utils.castView(view, R.id.rbQuanXuan, "field 'rbQuanXuan'", TextView.class);
    rbQuanXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCollection and tvShiFu are only looked up; they get no click handling here.
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btnCollection, "field 'btnCollection'", Button.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tvShiFu, "field 'tvShiFu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbQuanXuans, "field 'rbQuanXuans' and method 'onViewClicked'");
    target.rbQuanXuans = Utils.castView(view, R.id.rbQuanXuans, "field 'rbQuanXuans'", TextView.class);
    rbQuanXuansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // target is cleared before the fields, so any later call reaches this check and throws.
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

    // Removing the listeners drops their captured reference to the fragment once unbinding is
    // done.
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
