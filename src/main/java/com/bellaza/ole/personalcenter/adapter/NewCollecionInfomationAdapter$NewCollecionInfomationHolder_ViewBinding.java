/*
 * Connects a collection-list row holder to its views: the constructor looks up six views by id in
 * the source view and stores each in the matching holder field, and unbind clears those fields
 * along with the binding's own reference to the holder.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewCollecionInfomationAdapter$NewCollecionInfomationHolder_ViewBinding implements Unbinder {
  private NewCollecionInfomationAdapter.NewCollecionInfomationHolder target;

  @UiThread
  public NewCollecionInfomationAdapter$NewCollecionInfomationHolder_ViewBinding(NewCollecionInfomationAdapter.NewCollecionInfomationHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws an exception that names the
    // field if the id is absent or the view has another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.im_info = Utils.findRequiredViewAsType(source, R.id.im_info, "field 'im_info'", ImageView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_title_desc = Utils.findRequiredViewAsType(source, R.id.tx_title_desc, "field 'tx_title_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollecionInfomationAdapter.NewCollecionInfomationHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the check above catches any later call.
    this.target = null;

    target.content = null;
    target.rl_select = null;
    target.checkBox = null;
    target.im_info = null;
    target.tx_title = null;
    target.tx_title_desc = null;
  }
}
