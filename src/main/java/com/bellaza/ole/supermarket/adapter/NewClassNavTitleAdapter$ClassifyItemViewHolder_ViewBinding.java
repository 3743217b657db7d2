/*
 * Wires the three views of one navigation title row into a ClassifyItemViewHolder and later
 * releases them. The constructor looks each view up by id in the row and stores it in the holder's
 * matching field, and unbind nulls those same fields.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewClassNavTitleAdapter$ClassifyItemViewHolder_ViewBinding implements Unbinder {
  private NewClassNavTitleAdapter.ClassifyItemViewHolder target;

  @UiThread
  public NewClassNavTitleAdapter$ClassifyItemViewHolder_ViewBinding(NewClassNavTitleAdapter.ClassifyItemViewHolder target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassNavTitleAdapter.ClassifyItemViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.tx_name = null;
    target.hint = null;
  }
}
