/*
 * Binds the fragment's eight annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing with an error that names the field if a required view is missing. unbind drops the
 * target reference first and then nulls every field, so a second call finds no target and throws
 * IllegalStateException. For that reason the fragment clears its Unbinder after one call.
 */
package com.bellaza.ole.personalcenter.fragment;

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
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class NewCollectionGoodsFragment_ViewBinding implements Unbinder {
  private NewCollectionGoodsFragment target;

  @UiThread
  public NewCollectionGoodsFragment_ViewBinding(NewCollectionGoodsFragment target, View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.collection_information_layout = Utils.findRequiredViewAsType(source, R.id.collection_information_layout, "field 'collection_information_layout'", PullToRefreshLayout.class);
    target.collection_goods_list = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'collection_goods_list'", RecyclerView.class);
    target.ll_eidt = Utils.findRequiredViewAsType(source, R.id.ll_eidt, "field 'll_eidt'", LinearLayout.class);
    target.rl_selectAll = Utils.findRequiredViewAsType(source, R.id.rl_selectAll, "field 'rl_selectAll'", RelativeLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", CheckBox.class);
    target.tx_delete = Utils.findRequiredViewAsType(source, R.id.tx_delete, "field 'tx_delete'", TextView.class);
    target.tx_move = Utils.findRequiredViewAsType(source, R.id.tx_move, "field 'tx_move'", TextView.class);
    target.tx_empty = Utils.findRequiredViewAsType(source, R.id.tx_empty, "field 'tx_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollectionGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind call fail at once.
    this.target = null;

    target.collection_information_layout = null;
    target.collection_goods_list = null;
    target.ll_eidt = null;
    target.rl_selectAll = null;
    target.selectAll = null;
    target.tx_delete = null;
    target.tx_move = null;
    target.tx_empty = null;
  }
}
