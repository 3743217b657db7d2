/*
 * Binds the detail screen's list, pull-to-refresh layout, two counters and thumb icon onto the
 * activity. It also routes clicks on the comment and thumb containers to onViewClicked. The
 * clicked views are kept in fields so that unbind() can detach their listeners after nulling the
 * bound fields.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MemberClassVideoDetailActivity_ViewBinding implements Unbinder {
  private MemberClassVideoDetailActivity target;

  /**
   * Held only so unbind() can remove the click listener from this view.
   */
  private View view2131297794;

  private View view2131297812;

  @UiThread
  public MemberClassVideoDetailActivity_ViewBinding(MemberClassVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time rather than
   * later on first use.
   */
  @UiThread
  public MemberClassVideoDetailActivity_ViewBinding(
      final MemberClassVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
    target.tx_comment_count = Utils.findRequiredViewAsType(source, R.id.tx_comment_count, "field 'tx_comment_count'", TextView.class);
    target.tx_collect_num = Utils.findRequiredViewAsType(source, R.id.tx_collect_num, "field 'tx_collect_num'", TextView.class);
    target.im_dz = Utils.findRequiredViewAsType(source, R.id.im_dz, "field 'im_dz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    view2131297794 = view;
    // DebouncingOnClickListener lets only one click through at a time and drops rapid repeats.
    // Both containers share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dz, "method 'onViewClicked'");
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls the bound fields and removes both click listeners,
   * so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberClassVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresher = null;
    target.tx_comment_count = null;
    target.tx_collect_num = null;
    target.im_dz = null;

    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
  }
}
