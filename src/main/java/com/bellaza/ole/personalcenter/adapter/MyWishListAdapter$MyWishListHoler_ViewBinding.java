/*
 * Looks up the six views of a wish-list row in a source view and stores them in the row holder's
 * fields, then releases them on unbind. The constructor must run before the holder's fields are
 * read, and unbind may run only once per binding.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MyWishListAdapter$MyWishListHoler_ViewBinding implements Unbinder {
  private MyWishListAdapter.MyWishListHoler target;

  @UiThread
  public MyWishListAdapter$MyWishListHoler_ViewBinding(MyWishListAdapter.MyWishListHoler target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found in source or the
    // view is not of the requested class.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_num = Utils.findRequiredViewAsType(source, R.id.tx_num, "field 'tx_num'", TextView.class);
    target.rl_wish_product = Utils.findRequiredViewAsType(source, R.id.rl_wish_product, "field 'rl_wish_product'", RecyclerView.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishListAdapter.MyWishListHoler target = this.target;
    // A second unbind call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tx_name = null;
    target.tx_num = null;
    target.rl_wish_product = null;
    target.ll_images = null;
    target.select = null;
  }
}
