/*
 * Looks up PointSearchActivity's search, filter, sort and result views by id and assigns them to
 * its fields, then sets them back to null on unbind. The constructor assigns twenty-one fields,
 * and unbind clears the same twenty-one in the same order. The one-argument constructor uses the
 * activity's decor view as the root, so any id in its window can be found.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PointSearchActivity_ViewBinding implements Unbinder {
  private PointSearchActivity target;

  @UiThread
  public PointSearchActivity_ViewBinding(PointSearchActivity target) {
    // Passes the window's decor view as the root, so the lookup covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointSearchActivity_ViewBinding(PointSearchActivity target, View source) {
    // target is held until unbind, which also uses it to tell whether unbind has already run.
    this.target = target;

    // Each lookup throws when the id is absent or the view cannot be used as the given class, and
    // the quoted field name appears in the error message.
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.flxClassify = Utils.findRequiredViewAsType(source, R.id.flx_classify, "field 'flxClassify'", FlexboxLayout.class);
    target.rlSelectArea = Utils.findRequiredViewAsType(source, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // This field's type is PullToRefreshLayout, not a list widget; the class argument must match
    // the field's declared type.
    target.productListRecycleView = Utils.findRequiredViewAsType(source, R.id.productListRecycleView, "field 'productListRecycleView'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlexboxLayout.class);
    target.llHotRecommend = Utils.findRequiredViewAsType(source, R.id.ll_hot_recommend, "field 'llHotRecommend'", LinearLayout.class);
    target.no_product_tip = Utils.findRequiredViewAsType(source, R.id.no_product_tip, "field 'no_product_tip'", RelativeLayout.class);
    target.ll_xl = Utils.findRequiredViewAsType(source, R.id.ll_xl, "field 'll_xl'", LinearLayout.class);
    target.tx_xl = Utils.findRequiredViewAsType(source, R.id.tx_xl, "field 'tx_xl'", TextView.class);
    // findRequiredView takes no class argument, so the three tag fields receive a plain View.
    target.v_xl_tag = Utils.findRequiredView(source, R.id.v_xl_tag, "field 'v_xl_tag'");
    target.im_xl_state = Utils.findRequiredViewAsType(source, R.id.im_xl_state, "field 'im_xl_state'", ImageView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.im_price_state = Utils.findRequiredViewAsType(source, R.id.im_price_state, "field 'im_price_state'", ImageView.class);
    target.v_price_tag = Utils.findRequiredView(source, R.id.v_price_tag, "field 'v_price_tag'");
    target.tx_total = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'tx_total'", TextView.class);
    target.v_total_tag = Utils.findRequiredView(source, R.id.v_total_tag, "field 'v_total_tag'");
    target.im_total_state = Utils.findRequiredViewAsType(source, R.id.im_total_state, "field 'im_total_state'", ImageView.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.tx_cart_num = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'tx_cart_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointSearchActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the once-only check stays in place for
    // later calls.
    this.target = null;

    // After this, the activity no longer holds its view objects, and any code that still reads
    // these fields gets null.
    target.llTotal = null;
    target.flxClassify = null;
    target.rlSelectArea = null;
    target.searchEt = null;
    target.productListRecycleView = null;
    target.recyclerView = null;
    target.flHotSearch = null;
    target.llHotRecommend = null;
    target.no_product_tip = null;
    target.ll_xl = null;
    target.tx_xl = null;
    target.v_xl_tag = null;
    target.im_xl_state = null;
    target.tx_price = null;
    target.im_price_state = null;
    target.v_price_tag = null;
    target.tx_total = null;
    target.v_total_tag = null;
    target.im_total_state = null;
    target.rl_price = null;
    target.tx_cart_num = null;
  }
}
