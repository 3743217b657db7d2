/*
 * Binds the detail activity's layout views to its fields and sends clicks on the share, collect
 * and apply views to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. unbind later nulls those fields and detaches the three click listeners,
 * and it may run only once per instance.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; setting it to null is what marks the bindings as
   * cleared.
   */
  private MemberClassDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views after the typed
   * fields on the target are nulled.
   */
  private View shareView;
  private View collectView;
  private View applyView;

  @UiThread
  public MemberClassDetailActivity_ViewBinding(MemberClassDetailActivity activity) {
    // The window's decor view is the search root, so any view in the activity's whole hierarchy
    // can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MemberClassDetailActivity_ViewBinding(final MemberClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error thrown for a missing id
    // points to both users of that view.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // The debouncing listener drops a second click that follows too quickly, so a double tap calls
    // onViewClicked once; the clicked view is passed on so the activity can tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectAmount = Utils.findRequiredViewAsType(source, R.id.tv_collect_amount, "field 'tvCollectAmount'", TextView.class);
    target.llActivityAddress = Utils.findRequiredViewAsType(source, R.id.ll_activity_address, "field 'llActivityAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassDetailActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.ivBanner = null;
    target.tvBannerTitle = null;
    target.tvMemberLevel = null;
    target.tvActivityDate = null;
    target.ivCollect = null;
    target.tvCollectAmount = null;
    target.llActivityAddress = null;
    target.tvApply = null;
    target.webView = null;
    target.svContent = null;

    // Removing the listeners releases the anonymous classes, each of which captures target.
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
