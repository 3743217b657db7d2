/*
 * Binds the views of a MarketFlashSaleThreeViewHolder from its inflated layout and releases them
 * again, following ButterKnife's Unbinder contract. The holder's constructor calls
 * ButterKnife.bind, which creates this binding. The constructor then fills every holder field by
 * id and type. unbind nulls the same fields and the stored target, so a second unbind call fails.
 */
package com.bellaza.ole.home.adapter;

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

public class HomeFlashSaleThreeAdapter$MarketFlashSaleThreeViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private HomeFlashSaleThreeAdapter.MarketFlashSaleThreeViewHolder target;
  
  /**
   * Must run on the UI thread. Each lookup finds a view by id under the given view and casts it to
   * the field's type. findRequiredViewAsType throws with the quoted field description when an id
   * is absent or the type differs, so the layout must contain all seventeen ids.
   */
  @UiThread
  public HomeFlashSaleThreeAdapter$MarketFlashSaleThreeViewHolder_ViewBinding(HomeFlashSaleThreeAdapter.MarketFlashSaleThreeViewHolder target, View view)
  {
    this.target = target;
    target.rl_tite = ((RelativeLayout)Utils.findRequiredViewAsType(view, R.id.rl_tite, "field 'rl_tite'", RelativeLayout.class));
    target.rl_background = ((RelativeLayout)Utils.findRequiredViewAsType(view, R.id.rl_background, "field 'rl_background'", RelativeLayout.class));
    target.tx_title = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_title, "field 'tx_title'", TextView.class));
    target.tx_subTitle = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_subTitle, "field 'tx_subTitle'", TextView.class));
    target.ll_title_one = ((LinearLayout)Utils.findRequiredViewAsType(view, R.id.ll_title_one, "field 'll_title_one'", LinearLayout.class));
    target.ll_title_two = ((LinearLayout)Utils.findRequiredViewAsType(view, R.id.ll_title_two, "field 'll_title_two'", LinearLayout.class));
    target.ll_title_three = ((LinearLayout)Utils.findRequiredViewAsType(view, R.id.ll_title_three, "field 'll_title_three'", LinearLayout.class));
    target.tx_title_one = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_title_one, "field 'tx_title_one'", TextView.class));
    target.tx_sub_title_one = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_sub_title_one, "field 'tx_sub_title_one'", TextView.class));
    target.tx_title_two = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_title_two, "field 'tx_title_two'", TextView.class));
    target.tx_sub_title_two = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_sub_title_two, "field 'tx_sub_title_two'", TextView.class));
    target.tx_title_three = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_title_three, "field 'tx_title_three'", TextView.class));
    target.tx_sub_title_three = ((TextView)Utils.findRequiredViewAsType(view, R.id.tx_sub_title_three, "field 'tx_sub_title_three'", TextView.class));
    target.im_indication_one = ((ImageView)Utils.findRequiredViewAsType(view, R.id.im_indication_one, "field 'im_indication_one'", ImageView.class));
    target.im_indication_two = ((ImageView)Utils.findRequiredViewAsType(view, R.id.im_indication_two, "field 'im_indication_two'", ImageView.class));
    target.im_indication_three = ((ImageView)Utils.findRequiredViewAsType(view, R.id.im_indication_three, "field 'im_indication_three'", ImageView.class));
    // The viewPager field is bound to the id R.id.vierPager, matching the @BindView on that field
    // in the holder.
    target.viewPager = ((ViewPager)Utils.findRequiredViewAsType(view, R.id.vierPager, "field 'viewPager'", ViewPager.class));
  }
  
  /**
   * Overrides must call super. It clears the target first and then each view field, so the holder
   * no longer references the views; calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    HomeFlashSaleThreeAdapter.MarketFlashSaleThreeViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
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
