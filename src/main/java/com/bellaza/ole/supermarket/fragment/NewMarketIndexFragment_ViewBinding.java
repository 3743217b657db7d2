/*
 * Binds five view fields of the index fragment to views found by id in a layout and clears them
 * again on unbind. It uses the same lookups as the market fragment binding, without the three
 * invitation views. A missing id or a view of the wrong class makes the constructor throw, and a
 * second unbind throws as well.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.MarqueeTextView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class NewMarketIndexFragment_ViewBinding implements Unbinder {
  private NewMarketIndexFragment target;

  @UiThread
  public NewMarketIndexFragment_ViewBinding(NewMarketIndexFragment target, View source) {
    this.target = target;

    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.tx_notice = Utils.findRequiredViewAsType(source, R.id.tx_notice, "field 'tx_notice'", MarqueeTextView.class);
    target.rl_qx = Utils.findRequiredViewAsType(source, R.id.rl_qx, "field 'rl_qx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMarketIndexFragment target = this.target;
    // A second unbind finds target already null and throws, because the stored reference is
    // cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_layout = null;
    target.recycler = null;
    target.rl_notice = null;
    target.tx_notice = null;
    target.rl_qx = null;
  }
}
