/*
 * Assigns the row container and name text of a ClassifyItemAdapter.ClassifyItemViewHolder to its
 * fields by id, and nulls them on unbind. A missing or wrongly typed view makes construction
 * throw, and a second unbind throws because target is already cleared.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ClassifyItemAdapter$ClassifyItemViewHolder_ViewBinding implements Unbinder {
  private ClassifyItemAdapter.ClassifyItemViewHolder target;

  @UiThread
  public ClassifyItemAdapter$ClassifyItemViewHolder_ViewBinding(
      ClassifyItemAdapter.ClassifyItemViewHolder target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyItemAdapter.ClassifyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, which is what the null check above
    // relies on.
    this.target = null;

    target.rl_content = null;
    target.tx_name = null;
  }
}
