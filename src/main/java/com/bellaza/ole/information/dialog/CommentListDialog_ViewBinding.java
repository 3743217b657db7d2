/*
 * Binds CommentListDialog's count label, list and refresh layout from the popup content view,
 * wires the close button to onViewClicked, and clears all of that in unbind. Every lookup is
 * required, so a missing id fails when ButterKnife.bind runs in onCreateContentView.
 */
package com.bellaza.ole.information.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CommentListDialog_ViewBinding implements Unbinder {
  private CommentListDialog target;

  private View viewIvClose;

  @UiThread
  public CommentListDialog_ViewBinding(final CommentListDialog target, View source) {
    this.target = target;

    View view;
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // Debounced, so rapid repeated taps on close reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListDialog target = this.target;
    // Unbinding twice throws, because target is nulled on the first call. The view fields and the
    // close listener are then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.recyclerView = null;
    target.pullToRefresher = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
