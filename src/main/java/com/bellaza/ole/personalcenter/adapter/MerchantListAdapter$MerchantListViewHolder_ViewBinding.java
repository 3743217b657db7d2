/*
 * Fills the six view fields of a MerchantListAdapter.MerchantListViewHolder from an inflated
 * merchant row, and empties them again on unbind. The constructor looks up each id under the
 * source view and casts it to the field's type. unbind nulls the same six fields and drops the
 * holder, so it can run only once per binding.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MerchantListAdapter$MerchantListViewHolder_ViewBinding implements Unbinder {
  private MerchantListAdapter.MerchantListViewHolder target;

  @UiThread
  public MerchantListAdapter$MerchantListViewHolder_ViewBinding(MerchantListAdapter.MerchantListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another class.
    target.iv_merchant_logo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_logo, "field 'iv_merchant_logo'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tx_type = Utils.findRequiredViewAsType(source, R.id.tx_type, "field 'tx_type'", TextView.class);
    target.tv_collect_count = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tv_collect_count'", TextView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantListAdapter.MerchantListViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_merchant_logo = null;
    target.ll_content = null;
    target.tv_merchant_name = null;
    target.tx_type = null;
    target.tv_collect_count = null;
    target.ll_product_list = null;
  }
}
