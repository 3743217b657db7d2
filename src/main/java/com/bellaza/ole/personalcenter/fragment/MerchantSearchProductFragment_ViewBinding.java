/*
 * ButterKnife view binding for MerchantSearchProductFragment. The constructor finds each view in
 * the given source by its resource id and stores it in the matching field of the fragment.
 * unbind() later sets those same fields to null, so the fragment stops holding views after its
 * layout is gone. The constructor must run before the fragment reads any of these fields, and
 * unbind() can succeed only once per binding.
 */
package com.bellaza.ole.personalcenter.fragment;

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

public class MerchantSearchProductFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is null once unbind() has run, and unbind() uses
   * that null to detect a second call.
   */
  private MerchantSearchProductFragment target;

  /**
   * Binding is all-or-nothing: findRequiredViewAsType fails with an IllegalStateException naming
   * the quoted field if an id is missing or the view has the wrong class. Either case stops the
   * constructor before the later fields are assigned.
   */
  @UiThread
  public MerchantSearchProductFragment_ViewBinding(MerchantSearchProductFragment target,
      View source) {
    this.target = target;

    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.no_product_tip = Utils.findRequiredViewAsType(source, R.id.no_product_tip, "field 'no_product_tip'", RelativeLayout.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tx_total = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'tx_total'", TextView.class);
    // findRequiredView casts nothing, so any view class is accepted for the tag views.
    target.v_total_tag = Utils.findRequiredView(source, R.id.v_total_tag, "field 'v_total_tag'");
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.tx_new = Utils.findRequiredViewAsType(source, R.id.tx_new, "field 'tx_new'", TextView.class);
    target.v_new_tag = Utils.findRequiredView(source, R.id.v_new_tag, "field 'v_new_tag'");
    target.rl_xl = Utils.findRequiredViewAsType(source, R.id.rl_xl, "field 'rl_xl'", RelativeLayout.class);
    target.ll_xl = Utils.findRequiredViewAsType(source, R.id.ll_xl, "field 'll_xl'", LinearLayout.class);
    target.tx_xl = Utils.findRequiredViewAsType(source, R.id.tx_xl, "field 'tx_xl'", TextView.class);
    target.im_xl_state = Utils.findRequiredViewAsType(source, R.id.im_xl_state, "field 'im_xl_state'", ImageView.class);
    target.v_xl_tag = Utils.findRequiredView(source, R.id.v_xl_tag, "field 'v_xl_tag'");
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.im_price_state = Utils.findRequiredViewAsType(source, R.id.im_price_state, "field 'im_price_state'", ImageView.class);
    target.v_price_tag = Utils.findRequiredView(source, R.id.v_price_tag, "field 'v_price_tag'");
    // The field named productListRecycleView holds the pull-to-refresh container, not a
    // RecyclerView; the list inside it is bound separately just below.
    target.productListRecycleView = Utils.findRequiredViewAsType(source, R.id.productListRecycleView, "field 'productListRecycleView'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recycler_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recycler_recommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSearchProductFragment target = this.target;
    // Guards against a second unbind, which would otherwise pass silently with nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees null and
    // throws.
    this.target = null;

    target.ll_date = null;
    target.no_product_tip = null;
    target.llTotal = null;
    target.tx_total = null;
    target.v_total_tag = null;
    target.ll_new = null;
    target.tx_new = null;
    target.v_new_tag = null;
    target.rl_xl = null;
    target.ll_xl = null;
    target.tx_xl = null;
    target.im_xl_state = null;
    target.v_xl_tag = null;
    target.rl_price = null;
    target.ll_price = null;
    target.tx_price = null;
    target.im_price_state = null;
    target.v_price_tag = null;
    target.productListRecycleView = null;
    target.recyclerView = null;
    target.recycler_recommend = null;
  }
}
