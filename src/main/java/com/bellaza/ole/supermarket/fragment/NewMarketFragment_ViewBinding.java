/*
 * Connects the fragment's view fields to views in an inflated layout and releases them again. The
 * constructor looks up each view by resource id inside source and assigns it, already cast, to the
 * matching field on the target fragment. unbind clears those fields and the stored target.
 * Construction must come first, and unbind can succeed only once per instance, because the second
 * call finds no target and throws.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.MarqueeTextView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class NewMarketFragment_ViewBinding implements Unbinder {
  private NewMarketFragment target;

  @UiThread
  public NewMarketFragment_ViewBinding(NewMarketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class, so binding fails unless the layout
    // contains all eight ids.
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.tx_notice = Utils.findRequiredViewAsType(source, R.id.tx_notice, "field 'tx_notice'", MarqueeTextView.class);
    target.rl_qx = Utils.findRequiredViewAsType(source, R.id.rl_qx, "field 'rl_qx'", RelativeLayout.class);
    target.rl_invitation = Utils.findRequiredViewAsType(source, R.id.rl_invitation, "field 'rl_invitation'", RelativeLayout.class);
    target.im_invitation = Utils.findRequiredViewAsType(source, R.id.im_invitation, "field 'im_invitation'", ImageView.class);
    target.im_invitation_close = Utils.findRequiredViewAsType(source, R.id.im_invitation_close, "field 'im_invitation_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMarketFragment target = this.target;
    // this.target is cleared before the fields, so a repeated unbind call reaches this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy; the fragment
    // must not read these fields after unbind.
    target.pull_layout = null;
    target.recycler = null;
    target.rl_notice = null;
    target.tx_notice = null;
    target.rl_qx = null;
    target.rl_invitation = null;
    target.im_invitation = null;
    target.im_invitation_close = null;
  }
}
