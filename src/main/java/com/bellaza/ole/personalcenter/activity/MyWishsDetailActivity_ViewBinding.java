/*
 * Connects MyWishsDetailActivity's annotated view fields to the views in its layout, and clears
 * them again. Construction looks up each view by id and assigns it to the matching field, and
 * unbind() nulls every field it set.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MyWishsDetailActivity_ViewBinding implements Unbinder {
  private MyWishsDetailActivity target;

  @UiThread
  public MyWishsDetailActivity_ViewBinding(MyWishsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWishsDetailActivity_ViewBinding(MyWishsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type; the quoted field
    // name is used in that error message.
    target.recycler_product = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recycler_product'", RecyclerView.class);
    target.ll_empty_layoutl = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layoutl'", LinearLayout.class);
    target.bt_add_product = Utils.findRequiredViewAsType(source, R.id.bt_add_product, "field 'bt_add_product'", TextView.class);
    target.rl_selectAll = Utils.findRequiredViewAsType(source, R.id.rl_selectAll, "field 'rl_selectAll'", RelativeLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", CheckBox.class);
    target.tx_delete = Utils.findRequiredViewAsType(source, R.id.tx_delete, "field 'tx_delete'", TextView.class);
    target.tx_move = Utils.findRequiredViewAsType(source, R.id.tx_move, "field 'tx_move'", TextView.class);
    target.ll_eidt = Utils.findRequiredViewAsType(source, R.id.ll_eidt, "field 'll_eidt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishsDetailActivity target = this.target;
    // A second unbind() call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_product = null;
    target.ll_empty_layoutl = null;
    target.bt_add_product = null;
    target.rl_selectAll = null;
    target.selectAll = null;
    target.tx_delete = null;
    target.tx_move = null;
    target.ll_eidt = null;
  }
}
