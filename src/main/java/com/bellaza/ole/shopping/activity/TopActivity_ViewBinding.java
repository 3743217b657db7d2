/*
 * Binds TopActivity's seven view fields by resource id and later clears them. The one-argument
 * constructor searches the activity's window decor view. Each Utils.findRequiredViewAsType call
 * needs the id to be present with the stated type, and the quoted field name labels the error if
 * it is not. unbind works once and throws IllegalStateException on a second call.
 */
package com.bellaza.ole.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TopActivity_ViewBinding implements Unbinder {
  private TopActivity target;

  @UiThread
  public TopActivity_ViewBinding(TopActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopActivity_ViewBinding(TopActivity target, View source) {
    // The target is kept so that unbind can null the fields of this same instance.
    this.target = target;

    target.fragment_market_special_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_special_layout, "field 'fragment_market_special_layout'", PullToRefreshLayout.class);
    target.fragment_market_special_list = Utils.findRequiredViewAsType(source, R.id.fragment_market_special_list, "field 'fragment_market_special_list'", ListView.class);
    target.title_back_btn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'title_back_btn'", ImageView.class);
    target.rl_cart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rl_cart'", RelativeLayout.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.addCar_numTv, "field 'num'", TextView.class);
    target.addCar_numLayout = Utils.findRequiredViewAsType(source, R.id.addCar_numLayout, "field 'addCar_numLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopActivity target = this.target;
    // target becomes null after the first unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.fragment_market_special_layout = null;
    target.fragment_market_special_list = null;
    target.title_back_btn = null;
    target.rl_cart = null;
    target.titles = null;
    target.num = null;
    target.addCar_numLayout = null;
  }
}
