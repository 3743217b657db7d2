/*
 * Connects IntegralConsumeListFragment's view fields and the tv_more click handler to its inflated
 * layout, and removes them again. The constructor looks up the required views and sets a click
 * listener that forwards to onViewClicked; unbind nulls the fields and removes that listener.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class IntegralConsumeListFragment_ViewBinding implements Unbinder {
  private IntegralConsumeListFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View tvMoreView;

  @UiThread
  public IntegralConsumeListFragment_ViewBinding(final IntegralConsumeListFragment target, View source) {
    this.target = target;
    target.commonEmpty = Utils.findRequiredView(source, R.id.common_empty, "field 'commonEmpty'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.txEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tx_empty_title, "field 'txEmptyTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_more must exist in the layout even though no field holds it, because the click handler is
    // attached to it.
    tvMoreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a double tap opens the points screen only once.
    tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralConsumeListFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmpty = null;
    target.scrollView = null;
    target.txEmptyTitle = null;
    target.recyclerView = null;

    // Removing the listener stops a later click from reaching a fragment whose fields have already
    // been cleared.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
