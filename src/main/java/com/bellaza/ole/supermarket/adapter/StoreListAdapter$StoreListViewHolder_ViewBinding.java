/*
 * Attaches the five view fields of a StoreListAdapter.StoreListViewHolder to views found by id in
 * an inflated row, and later detaches them. The constructor looks each view up by id and expected
 * class, and unbind reverses that exactly once.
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

public class StoreListAdapter$StoreListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled; unbind sets it to null to mark the binding as
   * released.
   */
  private StoreListAdapter.StoreListViewHolder target;

  @UiThread
  public StoreListAdapter$StoreListViewHolder_ViewBinding(StoreListAdapter.StoreListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view is
    // of another class.
    target.ivStoreListItem = Utils.findRequiredViewAsType(source, R.id.iv_store_list_item, "field 'ivStoreListItem'", ImageView.class);
    target.tvStoreListItemName = Utils.findRequiredViewAsType(source, R.id.tv_store_list_item_name, "field 'tvStoreListItemName'", TextView.class);
    target.tvStoreListItemPhone = Utils.findRequiredViewAsType(source, R.id.tv_store_list_item_phone, "field 'tvStoreListItemPhone'", TextView.class);
    target.tvStoreListItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_list_item_address, "field 'tvStoreListItemAddress'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.StoreListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields are nulled, a second unbind call reaches the
    // exception above.
    this.target = null;

    target.ivStoreListItem = null;
    target.tvStoreListItemName = null;
    target.tvStoreListItemPhone = null;
    target.tvStoreListItemAddress = null;
    target.content = null;
  }
}
