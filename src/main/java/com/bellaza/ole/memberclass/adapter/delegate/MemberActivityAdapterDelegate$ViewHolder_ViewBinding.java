/*
 * Binds the content container, title bar and title text a MemberActivityAdapterDelegate.ViewHolder
 * uses from its item view, and nulls them again on unbind. Each view is found by id in source and
 * cast to its class. A second unbind throws.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberActivityAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MemberActivityAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberActivityAdapterDelegate$ViewHolder_ViewBinding(MemberActivityAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_member_activity lacks the id or the view has another class, naming the field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivityAdapterDelegate.ViewHolder target = this.target;
    // The saved target doubles as the "bound" flag; once nulled, further unbinds fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rlTitle = null;
    target.tvTitle = null;
  }
}
