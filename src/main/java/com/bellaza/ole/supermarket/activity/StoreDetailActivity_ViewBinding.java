/*
 * Finds the six detail views in a StoreDetailActivity's view tree and assigns them to its bound
 * fields; unbind sets them back to null.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is missing or the view has another type, so
   * the layout must supply all six ids with these types. The phone id must be an ImageView.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    target.ivStoreBanner = Utils.findRequiredViewAsType(source, R.id.iv_store_banner, "field 'ivStoreBanner'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", ImageView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'tvStoreDesc'", TextView.class);
    target.tvStoreService = Utils.findRequiredViewAsType(source, R.id.tv_store_service, "field 'tvStoreService'", TextView.class);
  }

  /**
   * Works only once; after target is cleared, a second call throws IllegalStateException instead
   * of touching the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreBanner = null;
    target.tvStoreName = null;
    target.tvStorePhone = null;
    target.tvStoreAddress = null;
    target.tvStoreDesc = null;
    target.tvStoreService = null;
  }
}
