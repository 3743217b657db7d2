/*
 * Binds the four view fields of an IntegralMakeListFragment by id from a source view and nulls
 * them on unbind. The recycler view is looked up as a GloriousRecyclerView, and no refresh layout
 * is bound.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.GloriousRecyclerView;

public class IntegralMakeListFragment_ViewBinding implements Unbinder {
  private IntegralMakeListFragment target;

  @UiThread
  public IntegralMakeListFragment_ViewBinding(IntegralMakeListFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes these lookups throw, naming the field in the
    // message.
    target.commonEmpty = Utils.findRequiredView(source, R.id.common_empty, "field 'commonEmpty'");
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.txEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tx_empty_title, "field 'txEmptyTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GloriousRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMakeListFragment target = this.target;
    // Only the first unbind clears the fields. Later calls throw because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmpty = null;
    target.rlContent = null;
    target.txEmptyTitle = null;
    target.recyclerView = null;
  }
}
