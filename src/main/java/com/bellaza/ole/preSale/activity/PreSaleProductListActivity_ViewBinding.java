/*
 * Fills the listed view fields of a PreSaleProductListActivity with views looked up by id under a
 * root view, and sets them back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as that root and passes it to the two-argument constructor. Every lookup is
 * required, so construction throws if any id is missing from the layout or has the wrong view
 * class. unbind may run once per binding; a second call throws IllegalStateException.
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

public class PreSaleProductListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * later unbind call detects that the bindings are already cleared.
   */
  private PreSaleProductListActivity target;

  @UiThread
  public PreSaleProductListActivity_ViewBinding(PreSaleProductListActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSaleProductListActivity_ViewBinding(PreSaleProductListActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws with the quoted field name in its message if the id
    // is absent under source or the view is not of the given class, so renaming or retyping one of
    // these views in the layout breaks binding here.
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.tx_total = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'tx_total'", TextView.class);
    // The tag views are bound as plain View with no cast, so any view type is accepted for these
    // ids.
    target.v_total_tag = Utils.findRequiredView(source, R.id.v_total_tag, "field 'v_total_tag'");
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.tx_new = Utils.findRequiredViewAsType(source, R.id.tx_new, "field 'tx_new'", TextView.class);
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
    PreSaleProductListActivity target = this.target;
    // Makes unbind one-shot: the first call clears target, and any later call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled; the local copy above still gives access to
    // the activity for the lines below.
    this.target = null;

    // Dropping each reference lets the activity stop holding its views after unbinding.
    target.ll_total = null;
    target.tx_total = null;
    target.v_total_tag = null;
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
