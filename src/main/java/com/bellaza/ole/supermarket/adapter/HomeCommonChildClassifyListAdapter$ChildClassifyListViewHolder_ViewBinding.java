/*
 * Binds a ChildClassifyListViewHolder to its inflated row by finding the name text, the icon and
 * the clickable container by id. Unbind releases those three references again.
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

public class HomeCommonChildClassifyListAdapter$ChildClassifyListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call is rejected.
   */
  private HomeCommonChildClassifyListAdapter.ChildClassifyListViewHolder target;

  @UiThread
  public HomeCommonChildClassifyListAdapter$ChildClassifyListViewHolder_ViewBinding(
      HomeCommonChildClassifyListAdapter.ChildClassifyListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // is of another type.
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommonChildClassifyListAdapter.ChildClassifyListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menu = null;
    target.iv_menu = null;
    target.content = null;
  }
}
