/*
 * Connects the thirteen view fields of a MemberClassProductListViewHolder to the views with the
 * matching ids in the product row, and clears them again on unbind. The constructor performs one
 * typed lookup per field against the given source view. It is reached when the holder's
 * constructor calls ButterKnife.bind. unbind nulls every field it set and forgets the target, so a
 * second call fails instead of clearing twice.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassProductListAdapter$MemberClassProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder until unbind runs; null afterwards signals that the bindings are cleared.
   */
  private MemberClassProductListAdapter.MemberClassProductListViewHolder target;

  @UiThread
  public MemberClassProductListAdapter$MemberClassProductListViewHolder_ViewBinding(
      MemberClassProductListAdapter.MemberClassProductListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row or the view is not
    // of the given class.
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.rl_pre_sale = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale, "field 'rl_pre_sale'", RelativeLayout.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    target.tx_num = Utils.findRequiredViewAsType(source, R.id.tx_num, "field 'tx_num'", TextView.class);
    target.ll_appoint_tag = Utils.findRequiredViewAsType(source, R.id.ll_appoint_tag, "field 'll_appoint_tag'", LinearLayout.class);
    target.ll_promotion_tags = Utils.findRequiredViewAsType(source, R.id.ll_promotion_tags, "field 'll_promotion_tags'", LinearLayout.class);
    target.im_tcps = Utils.findRequiredViewAsType(source, R.id.im_tcps, "field 'im_tcps'", ImageView.class);
    target.tx_pre_sale = Utils.findRequiredViewAsType(source, R.id.tx_pre_sale, "field 'tx_pre_sale'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.im_sale_out = Utils.findRequiredViewAsType(source, R.id.im_sale_out, "field 'im_sale_out'", ImageView.class);
    // The field names tvAdd and tvPriceSecond differ from their ids tv_add and tv_price_second;
    // the quoted text names the field, not the id.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvPriceSecond = Utils.findRequiredViewAsType(source, R.id.tv_price_second, "field 'tvPriceSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassProductListAdapter.MemberClassProductListViewHolder target = this.target;
    // Guards against a repeated unbind, which would find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the check above.
    this.target = null;

    target.im_product = null;
    target.rl_pre_sale = null;
    target.tx_name = null;
    target.tx_price = null;
    target.tx_num = null;
    target.ll_appoint_tag = null;
    target.ll_promotion_tags = null;
    target.im_tcps = null;
    target.tx_pre_sale = null;
    target.ll_content = null;
    target.im_sale_out = null;
    target.tvAdd = null;
    target.tvPriceSecond = null;
  }
}
