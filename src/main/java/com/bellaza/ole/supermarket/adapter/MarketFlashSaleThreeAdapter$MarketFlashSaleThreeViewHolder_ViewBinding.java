/*
 * Connects a MarketFlashSaleThreeViewHolder to the views inside its inflated item view, and later
 * detaches them. ButterKnife.bind(this, itemView) in the holder's constructor builds this object,
 * and the constructor looks up each view by its resource ID and stores it in the matching
 * package-private holder field. unbind() reverses this by nulling every field, and it works only
 * once per instance. The holder cannot use any view field until the constructor has run.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MarketFlashSaleThreeAdapter$MarketFlashSaleThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind(); a null value marks the bindings as already
   * cleared.
   */
  private MarketFlashSaleThreeAdapter.MarketFlashSaleThreeViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws if the ID is missing from the item view or the
   * view has a different type, so a layout that lacks any of these views fails when the holder is
   * created, not later during binding.
   */
  @UiThread
  public MarketFlashSaleThreeAdapter$MarketFlashSaleThreeViewHolder_ViewBinding(MarketFlashSaleThreeAdapter.MarketFlashSaleThreeViewHolder target,
      View source) {
    this.target = target;

    // The quoted "field '...'" text only names the field in the error message when the lookup
    // fails.
    target.rl_tite = Utils.findRequiredViewAsType(source, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class);
    target.ll_title_one = Utils.findRequiredViewAsType(source, R.id.ll_title_one, "field 'll_title_one'", LinearLayout.class);
    target.ll_title_two = Utils.findRequiredViewAsType(source, R.id.ll_title_two, "field 'll_title_two'", LinearLayout.class);
    target.ll_title_three = Utils.findRequiredViewAsType(source, R.id.ll_title_three, "field 'll_title_three'", LinearLayout.class);
    target.tx_title_one = Utils.findRequiredViewAsType(source, R.id.tx_title_one, "field 'tx_title_one'", TextView.class);
    target.tx_sub_title_one = Utils.findRequiredViewAsType(source, R.id.tx_sub_title_one, "field 'tx_sub_title_one'", TextView.class);
    target.tx_title_two = Utils.findRequiredViewAsType(source, R.id.tx_title_two, "field 'tx_title_two'", TextView.class);
    target.tx_sub_title_two = Utils.findRequiredViewAsType(source, R.id.tx_sub_title_two, "field 'tx_sub_title_two'", TextView.class);
    target.tx_title_three = Utils.findRequiredViewAsType(source, R.id.tx_title_three, "field 'tx_title_three'", TextView.class);
    target.tx_sub_title_three = Utils.findRequiredViewAsType(source, R.id.tx_sub_title_three, "field 'tx_sub_title_three'", TextView.class);
    target.im_indication_one = Utils.findRequiredViewAsType(source, R.id.im_indication_one, "field 'im_indication_one'", ImageView.class);
    target.im_indication_two = Utils.findRequiredViewAsType(source, R.id.im_indication_two, "field 'im_indication_two'", ImageView.class);
    target.im_indication_three = Utils.findRequiredViewAsType(source, R.id.im_indication_three, "field 'im_indication_three'", ImageView.class);
    // The layout ID vierPager is bound to the field viewPager, so the error text uses the field
    // name rather than the ID.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vierPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFlashSaleThreeAdapter.MarketFlashSaleThreeViewHolder target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first makes the guard above reject any later call, even though
    // the local copy is still used to null the fields.
    this.target = null;

    // Nulling each field leaves the holder with no references to the item's views after unbinding.
    target.rl_tite = null;
    target.rl_background = null;
    target.tx_title = null;
    target.tx_subTitle = null;
    target.ll_title_one = null;
    target.ll_title_two = null;
    target.ll_title_three = null;
    target.tx_title_one = null;
    target.tx_sub_title_one = null;
    target.tx_title_two = null;
    target.tx_sub_title_two = null;
    target.tx_title_three = null;
    target.tx_sub_title_three = null;
    target.im_indication_one = null;
    target.im_indication_two = null;
    target.im_indication_three = null;
    target.viewPager = null;
  }
}
