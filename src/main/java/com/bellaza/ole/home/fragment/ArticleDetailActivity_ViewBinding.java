/*
 * Holds the ButterKnife bindings of ArticleDetailActivity. The one-argument constructor searches
 * the activity's whole decor view, so it only works once the content view is set. Every required
 * view missing from the tree makes the constructor throw. Five clickable views are stored on the
 * activity, and tv_commend, iv_commend and iv_menu have no field and are kept here only so unbind
 * can remove their listeners. unbind is valid once.
 */
package com.bellaza.ole.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * Finds the views ArticleDetailActivity binds and sends taps on the share, comment, like, menu,
 * cart, apply and bag views to onViewClicked. unbind clears both.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;
  /**
   * Kept only so unbind can remove the listeners; each one matches a view whose tap reaches
   * onViewClicked.
   */
  private View ivShareView;
  private View tvCommendView;
  private View ivCommendView;
  private View ivThumbRecordView;
  private View ivMenuView;
  private View rlCartView;
  private View tvApplyView;
  private View rlBagView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // The decor view covers the whole window, so views from the content layout are found only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // If iv_share is missing, the quoted field and method names appear in the thrown exception's
    // message.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the type differs.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Debouncing drops further taps until the next main-thread frame, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step for views that only need a field.
    target.tvCommendCount = Utils.findRequiredViewAsType(source, R.id.tv_commend_count, "field 'tvCommendCount'", TextView.class);
    target.tvThumbCount = Utils.findRequiredViewAsType(source, R.id.tv_thumb_count, "field 'tvThumbCount'", TextView.class);
    target.llTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container, "field 'llTabContainer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rlCommend = Utils.findRequiredViewAsType(source, R.id.rl_commend, "field 'rlCommend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_thumb_record, "field 'ivThumbRecord' and method 'onViewClicked'");
    target.ivThumbRecord = Utils.castView(view, R.id.iv_thumb_record, "field 'ivThumbRecord'", ImageView.class);
    ivThumbRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlThumbRecord = Utils.findRequiredViewAsType(source, R.id.rl_thumb_record, "field 'rlThumbRecord'", RelativeLayout.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    // viewDot is stored as a plain View, so no cast is checked.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bag, "field 'rlBag' and method 'onViewClicked'");
    target.rlBag = Utils.castView(view, R.id.rl_bag, "field 'rlBag'", RelativeLayout.class);
    rlBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // tv_commend has no field; the view is held only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_commend, "method 'onViewClicked'");
    tvCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commend, "method 'onViewClicked'");
    ivCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click goes to iv_menu, while rlMenu above holds its surrounding layout, separately from
    // this listener.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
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
    ArticleDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.ivShare = null;
    target.tvCommendCount = null;
    target.tvThumbCount = null;
    target.llTabContainer = null;
    target.webView = null;
    target.rlCommend = null;
    target.ivThumbRecord = null;
    target.rlThumbRecord = null;
    target.rlMenu = null;
    target.viewDot = null;
    target.rlCart = null;
    target.rlBag = null;
    target.tvApply = null;
    target.svContent = null;

    // Each listener captures the activity, so the listeners are removed to drop that reference
    // from the views.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCommendView.setOnClickListener(null);
    tvCommendView = null;
    ivCommendView.setOnClickListener(null);
    ivCommendView = null;
    ivThumbRecordView.setOnClickListener(null);
    ivThumbRecordView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    rlBagView.setOnClickListener(null);
    rlBagView = null;
  }
}
