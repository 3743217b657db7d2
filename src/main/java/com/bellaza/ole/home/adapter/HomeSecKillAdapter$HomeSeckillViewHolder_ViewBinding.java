/*
 * Binds the three views of a HomeSecKillAdapter.HomeSeckillViewHolder from its inflated layout and
 * releases them again. The constructor looks up each id in source and stores the typed view in the
 * holder's field, and unbind clears those fields.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class HomeSecKillAdapter$HomeSeckillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private HomeSecKillAdapter.HomeSeckillViewHolder target;

  @UiThread
  public HomeSecKillAdapter$HomeSeckillViewHolder_ViewBinding(
      HomeSecKillAdapter.HomeSeckillViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.xsms_layout = Utils.findRequiredViewAsType(source, R.id.xsms_layout, "field 'xsms_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSecKillAdapter.HomeSeckillViewHolder target = this.target;
    // A repeated unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.xsms_layout = null;
    target.rl_tite = null;
  }
}
