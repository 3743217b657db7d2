/*
 * Assigns the five bound view fields of `ColumnManagerActivity`: the hint text, the edit label,
 * the edit row and the two column grids. Each lookup goes by id through ButterKnife's
 * `Utils.findRequiredViewAsType`, which fails with the quoted field name if a view is missing or
 * has the wrong type. The one-argument constructor searches the window's decor view. `unbind` sets
 * all five fields back to null.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ColumnManagerActivity_ViewBinding implements Unbinder {
  private ColumnManagerActivity target;

  @UiThread
  public ColumnManagerActivity_ViewBinding(ColumnManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnManagerActivity_ViewBinding(ColumnManagerActivity target, View source) {
    this.target = target;

    // The hint, edit label and edit row are later driven by `onClick` and `isEdit`; the two
    // `RecyclerView`s get their grid layouts and adapters in `initView`.
    target.tx_my_column_hint = Utils.findRequiredViewAsType(source, R.id.tx_my_column_hint, "field 'tx_my_column_hint'", TextView.class);
    target.tx_edit_my_column = Utils.findRequiredViewAsType(source, R.id.tx_edit_my_column, "field 'tx_edit_my_column'", TextView.class);
    target.rl_edit_my_column = Utils.findRequiredViewAsType(source, R.id.rl_edit_my_column, "field 'rl_edit_my_column'", RelativeLayout.class);
    target.rl_my_colunm = Utils.findRequiredViewAsType(source, R.id.rl_my_colunm, "field 'rl_my_colunm'", RecyclerView.class);
    target.rl_all_colunm = Utils.findRequiredViewAsType(source, R.id.rl_all_colunm, "field 'rl_all_colunm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnManagerActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast with
    // `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_my_column_hint = null;
    target.tx_edit_my_column = null;
    target.rl_edit_my_column = null;
    target.rl_my_colunm = null;
    target.rl_all_colunm = null;
  }
}
