/*
 * Finds nine views of the product-list activity by id under a root view, writes them into its
 * fields, and nulls them again in unbind. Most lookups also check the view's type. v_new_tag and
 * v_price_tag are fetched as plain views with no cast. A missing id or a wrong type throws
 * straight away, naming the field. unbind can run only once per instance.
 */
package com.bellaza.ole.preSale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CrvPreSaleProductListActivity_ViewBinding implements Unbinder {
  private CrvPreSaleProductListActivity target;

  @UiThread
  public CrvPreSaleProductListActivity_ViewBinding(CrvPreSaleProductListActivity target) {
    // The window's decor view is the root of the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrvPreSaleProductListActivity_ViewBinding(CrvPreSaleProductListActivity target,
      View source) {
    this.target = target;

    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.tx_new = Utils.findRequiredViewAsType(source, R.id.tx_new, "field 'tx_new'", TextView.class);
    // The field is a plain View, so only presence is checked here, not type.
    target.v_new_tag = Utils.findRequiredView(source, R.id.v_new_tag, "field 'v_new_tag'");
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.v_price_tag = Utils.findRequiredView(source, R.id.v_price_tag, "field 'v_price_tag'");
    target.im_price_state = Utils.findRequiredViewAsType(source, R.id.im_price_state, "field 'im_price_state'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrvPreSaleProductListActivity target = this.target;
    // A repeated unbind finds no target and throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.ll_new = null;
    target.tx_new = null;
    target.v_new_tag = null;
    target.rl_price = null;
    target.tx_price = null;
    target.v_price_tag = null;
    target.im_price_state = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
