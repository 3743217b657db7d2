/*
 * Connects a HomeSeckillViewHolder to its views. The constructor finds the title text, the banner
 * and the title row in the given root view by id and stores them in the holder, and unbind sets
 * them back to null; ButterKnife.bind in the holder's constructor creates it.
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

public class HomeSecKillTemp32Adapter$HomeSeckillViewHolder_ViewBinding implements Unbinder {
  private HomeSecKillTemp32Adapter.HomeSeckillViewHolder target;

  @UiThread
  public HomeSecKillTemp32Adapter$HomeSeckillViewHolder_ViewBinding(
      HomeSecKillTemp32Adapter.HomeSeckillViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // this list must match the holder's @BindView fields.
    target.tv_xsms_title = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tv_xsms_title'", TextView.class);
    target.xsms_layout = Utils.findRequiredViewAsType(source, R.id.xsms_layout, "field 'xsms_layout'", ConvenientBanner.class);
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSecKillTemp32Adapter.HomeSeckillViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xsms_title = null;
    target.xsms_layout = null;
    target.rl_tite = null;
  }
}
